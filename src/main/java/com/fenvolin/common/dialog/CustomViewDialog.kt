package com.fenvolin.common.dialog

import android.view.View
import android.view.ViewGroup
import com.fenvolin.common.R
import com.fenvolin.common.databinding.DialogCommonCustomBinding

/** A dialog that shows any view the caller hands it. */
class CustomViewDialog : BaseDialog<DialogCommonCustomBinding>() {

    var contentView: View? = null

    override fun getLayout(): Int = R.layout.dialog_common_custom

    override fun getFragmentTag(): String = "CustomViewDialog"

    override fun bindView(view: View) {
        super.bindView(view)
        val content = contentView ?: return
        (content.parent as? ViewGroup)?.removeView(content)
        mBinding?.frContainer?.addView(content)
    }

    class Builder : BaseBuilder<CustomViewDialog, Builder>() {
        private var mContentView: View? = null

        fun setContentView(view: View): Builder {
            mContentView = view
            return this
        }

        override fun create(): CustomViewDialog {
            val dialog = CustomViewDialog()
            dialog.contentView = mContentView
            return dialog
        }
    }
}
