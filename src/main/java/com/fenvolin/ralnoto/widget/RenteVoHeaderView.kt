/*
 * A route-planning header with a start field, an end field, a swap button and a back button. The
 * location setters wrap a place name in a fixed phrase, highlight the name in the theme color and
 * unlock text callbacks. The view listens to both fields itself and forwards focus, text,
 * search-key, swap and back events to lambdas registered through configure. Events name the active
 * field as 1 for start or 2 for end. onReverseClick moves the user's own location to the other
 * field and flips startIsOrigin.
 */
package com.fenvolin.ralnoto.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenvolin.ralnoto.R
import com.fenvolin.common.extension.click
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.spannableString

class RenteVoHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener,TextWatcher,TextView.OnEditorActionListener {
    private lateinit var startEditText: EditText
    private lateinit var endEditText: EditText
    private lateinit var reverseButton: ImageView
    private lateinit var backButton: ImageView
    /**
     * Receives focusIndex and the trimmed text, or null when the field is empty.
     */
    private var afterTextChangedListener: ((Int,String?) -> Unit)? = null
    private var reverseListener: ((Boolean) -> Unit)? = null
    private var focusChangeListener: ((EditText, Int, Boolean) -> Unit)? = null
    private var editorActionListener: ((String) -> Unit)? = null
    private var focusGoneListener: ((EditText, Int) -> Unit)? = null
    private var focusListener: ((EditText, Int) -> Unit)? = null
    private var backListener: (() -> Unit)? = null

    /**
     * Exposes the back button so callers can reach it directly.
     */
    val mIvBack: ImageView
        get() = backButton

    init {
        inflate(context,R.layout.layout_line_plan_header,this)
        setBackgroundResource(R.drawable.bg_white_bottom_round)
        setPadding(0,12.getPx(),0,0)
        startEditText = findViewById(R.id.et_start)
        endEditText = findViewById(R.id.et_end)
        startEditText.isSelected = true
        endEditText.isSelected = true
        reverseButton = findViewById(R.id.iv_reverse)
        backButton = findViewById(R.id.iv_back)
        reverseButton.setOnClickListener {
            onReverseClick(it)
        }

        backButton.click {
            backListener?.invoke()
        }

        // This view is the single listener for both fields; the callbacks tell the fields apart by
        // comparing identity.
        startEditText.onFocusChangeListener = this
        startEditText.addTextChangedListener(this)
        startEditText.setOnEditorActionListener(this)
        endEditText.onFocusChangeListener = this
        endEditText.addTextChangedListener(this)
        endEditText.setOnEditorActionListener(this)
    }

    private fun onReverseClick(view: View?) {
        // Focus is cleared first, so the setText calls below reach afterTextChanged with neither
        // field focused and are ignored there.
        clearFocus()
        // The user's location goes to the other field, and that field's full previous text, phrase
        // included, is copied over unchanged.
        if (startIsOrigin){
            val endString = endEditText.text.toString()
            this.setEndLocation(myLocation)
            startEditText.setText(endString)
        }else{
            val startString = startEditText.text.toString()
            this.setStartLocation(myLocation)
            endEditText.setText(startString)
        }
        startIsOrigin = !startIsOrigin
        reverseListener?.invoke(startIsOrigin)
    }

    // true while the start field holds myLocation, false after it was swapped to the end field
    private var startIsOrigin = true
    // text callbacks stay quiet until a location has been written into one of the fields
    private var suppressTextCallback = true
    private var myLocation = ""

    /**
     * A null location leaves the field unchanged, and an empty one becomes the default label. For
     * example, "Park" gives "到Park去" with range 1..5, which covers just the name after the
     * one-character prefix.
     */
    fun setEndLocation(location:String?){
        location?:return
        val endLocation = location.ifEmpty { "我的位置" }
        val text = "到${endLocation}去"
        endEditText.setText(text.spannableString(resources.getColor(R.color.theme, null),1,endLocation.length+1))
        // The flag is cleared only after setText, so the very first write still happens while
        // callbacks are suppressed.
        suppressTextCallback = false
    }
    fun setStartLocation(location: String?){
        location?:return
        // Unlike setEndLocation, this also stores the name in myLocation, which onReverseClick
        // later moves between the fields.
        myLocation = location.ifEmpty { "我的位置" }
        val text = "从${myLocation}出发"
        startEditText.setText(text.spannableString(resources.getColor(R.color.theme, null),1,myLocation.length+1))
        suppressTextCallback = false
    }

    /**
     * Stays -1 until a field first gains focus. After focus is lost, it keeps the index of the
     * field that lost it.
     */
    private var focusIndex = -1
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        if (suppressTextCallback) return
        if (!startEditText.hasFocus() && !endEditText.hasFocus()) return
        // An empty field sends null. Otherwise the text is trimmed, so "  Park " sends "Park" and
        // a field holding only spaces sends an empty string.
        afterTextChangedListener?.invoke(focusIndex, if (editable.isNullOrEmpty()) null else editable.toString().trim())
    }

    override fun clearFocus() {
        super.clearFocus()
        // The fields, not this layout, hold focus, so each one is cleared explicitly.
        startEditText.clearFocus()
        endEditText.clearFocus()
    }

    fun configure(block: (ListenerBuilder.() -> Unit)) {
        // Each call uses a new builder whose setters write straight into this view, so a later
        // call only replaces the listeners it sets.
        ListenerBuilder().apply(block)
    }
    inner class ListenerBuilder{

        fun setAfterTextChangedListener(afterTextChangedListener: (Int, String?) -> Unit) {
            this@RenteVoHeaderView.afterTextChangedListener = afterTextChangedListener
        }

        fun setFocusGoneListener(focusGoneListener: (EditText, Int) -> Unit) {
            this@RenteVoHeaderView.focusGoneListener = focusGoneListener
        }

        fun setFocusListener(focusListener: (EditText, Int) -> Unit) {
            this@RenteVoHeaderView.focusListener = focusListener
        }

        fun setEditorActionListener(editorActionListener: (String) -> Unit) {
            this@RenteVoHeaderView.editorActionListener = editorActionListener
        }

        fun setReverseListener(reverseListener: (Boolean) -> Unit) {
            this@RenteVoHeaderView.reverseListener = reverseListener
        }

        fun setBackListener(backListener: () -> Unit) {
            this@RenteVoHeaderView.backListener = backListener
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val view = v as EditText
        if (hasFocus){
            // Any EditText other than the start field counts as the end field, index 2.
            focusIndex = when(view){
                startEditText -> 1
                else -> 2
            }
            if (view.text != null) {
                // Selecting all lets the first keystroke replace the current text.
                view.selectAll()
            }
            focusListener?.invoke(view,focusIndex)
            // While the start field shows this fixed placeholder, text callbacks are muted again
            // until a location setter clears the flag.
            if (startEditText.text.toString() == "定位中..."){
                suppressTextCallback = true
            }
        }else {
            if (view == startEditText){
                focusIndex = 1
                focusGoneListener?.invoke(view,1)
            }else if (view == endEditText){
                        focusIndex = 2
                        focusGoneListener?.invoke(view,2)
            }
        }
        focusChangeListener?.invoke(view,focusIndex,hasFocus)

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed. It sends the start text if that field has focus,
        // otherwise the end text. Returning false leaves other actions to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val start = startEditText.text.toString().trim()
            val end = endEditText.text.toString().trim()
            editorActionListener?.invoke(if (startEditText.hasFocus()) start else end)
            return true
        }
        return false
    }

}
