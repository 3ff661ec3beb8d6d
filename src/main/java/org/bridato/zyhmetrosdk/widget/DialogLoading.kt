/*
 * Non-cancelable loading dialog with a single message line, inflated from zyh_dialog_loading.
 */
package org.bridato.zyhmetrosdk.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import org.bridato.zyhmetrosdk.R

class DialogLoading(context: Context) : Dialog(context, R.style.Theme_Light_NoTitle_Dialog) {
    private var mContentView: View = LayoutInflater.from(context).inflate(R.layout.zyh_dialog_loading, null)
    private val mMsg: TextView = mContentView.findViewById(R.id.tv_loading_content)

    init {
        setContentView(mContentView)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Any negative id shows R.string.loading instead; returns this for chaining, e.g.
     * DialogLoading(ctx).setContent(-1).show().
     */
    fun setContent(messageId: Int): DialogLoading {
        mMsg.setText(if (messageId < 0) R.string.loading else messageId)
        return this
    }
}
