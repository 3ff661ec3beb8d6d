package textspan

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Colours the first occurrence of part inside text; text is returned uncoloured when part is
 * null, empty or absent.
 */
fun highlight(text: String, part: String?, color: Int): CharSequence {
    val start = if (part.isNullOrEmpty()) -1 else text.indexOf(part)
    if (start < 0) return text
    return SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), start, start + part!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
