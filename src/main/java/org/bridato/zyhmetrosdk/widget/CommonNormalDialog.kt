/*
 * Modal confirm dialog with a content text, a confirm button and an optional cancel button. Back
 * and outside touches don't close it, so it closes only through its buttons or from code. The
 * constructor binds the texts and listeners, and setContent can later replace any of the three
 * texts.
 */
package org.bridato.zyhmetrosdk.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import org.bridato.zyhmetrosdk.R

/**
 *  支持setContent进行重赋值 文案 和按钮文案
 */
class CommonNormalDialog(
    context: Context,
    content: CharSequence,
    @StringRes confirmId: Int,
    private val onConfirm: () -> Unit,

    @StringRes cancelId: Int? = null,
    private val onCancel: (() -> Unit)? = null,
    private val isHideCancel: Boolean = false
) : Dialog(context, R.style.Theme_Light_NoTitle_Dialog) {
    private val mContentView: View = LayoutInflater.from(context).inflate(R.layout.zyh_dialog_normal, null)
    private val mContent: TextView = mContentView.findViewById(R.id.tv_content)
    private val mTvCancel: TextView = mContentView.findViewById(R.id.tv_cancel)
    private val mTvSure: TextView = mContentView.findViewById(R.id.tv_sure)

    init {
        setContentView(mContentView)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // With isHideCancel set, cancelId and onCancel are ignored and no cancel listener is
        // attached.
        if (isHideCancel) {
            mTvCancel.visibility = View.GONE
        } else {
            // Without cancelId the layout's own cancel text stays.
            cancelId?.let { mTvCancel.setText(it) }
            // The callback runs before dismiss, so it still sees the dialog showing.
            mTvCancel.setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }
        }
        mTvSure.setText(confirmId)
        mTvSure.setOnClickListener {
            onConfirm.invoke()
            dismiss()
        }
        mContent.text = content
    }
    /**
     * Each argument is applied only when it is usable: null or empty content, or a null or
     * non-positive id, leaves the current text unchanged. For example, setContent(cancelId = 0)
     * changes nothing.
     */
    fun setContent(content: CharSequence? = null, @StringRes cancelId: Int? = null, @StringRes confirmId: Int? = null) {
        content?.let {
            if (it.isNotEmpty()) mContent.text = it
        }
        cancelId?.let {
            if (it > 0) mTvCancel.setText(it)
        }
        confirmId?.let {
            if (confirmId > 0) mTvSure.setText(confirmId)
        }
    }
}
