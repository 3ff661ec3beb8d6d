package util

import com.fenvolin.common.extension.removeParenthesesContent

/** How a line name is shown: a bare number such as "1" reads "1路"; other names stay as they are. */
fun String?.toDisplayName(): String? {
    if (this == null) return null
    return if (!contains("路") && isNotEmpty() && last().isDigit()) this + "路" else this
}

/** The line name as the map search expects it, with any bracketed note removed when asked. */
fun toSearchName(name: String?, removeBrackets: Boolean): String {
    val base = if (removeBrackets) name?.removeParenthesesContent()?.trim() else name
    return base.toDisplayName() ?: ""
}
