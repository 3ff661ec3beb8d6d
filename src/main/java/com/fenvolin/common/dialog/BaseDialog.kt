package com.fenvolin.common.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's dialogs: a DialogFragment that inflates getLayout(), binds it to its
 * ViewBinding type VB (through VB.bind) and applies size, position (1 centre, 2 top, 3 bottom,
 * else a Gravity), margins, dim and cancel settings.
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    var mBinding: VB? = null

    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
    var position = 1
    private var mHorizontalMargin = 0
    private var mVerticalMargin = 0
    private var mDimAmount = 0.5f
    private var mCanCancel = true
    private var mTouchOutSideCancel = true
    private var mOnDismissListener: OnDismissListener? = null
    private var mOnCancelListener: OnCancelListener? = null

    abstract fun getLayout(): Int

    open fun getFragmentTag(): String = javaClass.simpleName

    open fun bindView(view: View) {
        mBinding = createBinding(view)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createBinding(view: View): VB? {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseDialog::class.java) {
                val vbClass = superType.actualTypeArguments[0] as Class<*>
                return vbClass.getMethod("bind", View::class.java).invoke(null, view) as VB
            }
            type = type.superclass
        }
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayout(), container, false)
        bindView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        isCancelable = mCanCancel
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(mCanCancel && mTouchOutSideCancel)
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin)
        val params = window.attributes
        params.width = width
        params.height = height
        params.dimAmount = mDimAmount
        params.gravity = when (position) {
            1 -> Gravity.CENTER
            2 -> Gravity.TOP
            3 -> Gravity.BOTTOM
            else -> position
        }
        window.attributes = params
    }

    fun show(fm: FragmentManager) {
        if (isAdded || fm.isStateSaved) {
            return
        }
        show(fm, getFragmentTag())
    }

    fun isShowing(): Boolean = dialog?.isShowing == true && isAdded

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mOnCancelListener?.onCancel()
    }

    fun setHorizontalMargin(margin: Int) { mHorizontalMargin = margin }
    fun setVerticalMargin(margin: Int) { mVerticalMargin = margin }
    fun setDimAmout(dimAmount: Float) { mDimAmount = dimAmount }
    fun setCanCancel(canCancel: Boolean) { mCanCancel = canCancel }
    fun setTouchOutSideCancel(cancel: Boolean) { mTouchOutSideCancel = cancel }
    fun setOnDismissListener(listener: OnDismissListener?) { mOnDismissListener = listener }
    fun setOnCancelListener(listener: OnCancelListener?) { mOnCancelListener = listener }

    interface OnDismissListener {
        fun onDismiss()
    }

    interface OnCancelListener {
        fun onCancel()
    }

    /** Collects the window settings; build() makes the dialog with create() and hands them over. */
    @Suppress("UNCHECKED_CAST")
    abstract class BaseBuilder<D : BaseDialog<*>, B : BaseBuilder<D, B>> {
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var position = 1
        private var horizontalMargin = 0
        private var verticalMargin = 0
        private var dimAmount = 0.5f
        private var canCancel = true
        private var touchOutSideCancel = true
        private var onDismissListener: OnDismissListener? = null
        private var onCancelListener: OnCancelListener? = null

        init {
            setDefaultAttrs()
        }

        open fun setDefaultAttrs() {}

        abstract fun create(): D

        fun setWidth(width: Int): B { this.width = width; return this as B }
        fun setHeight(height: Int): B { this.height = height; return this as B }
        fun setPosition(position: Int): B { this.position = position; return this as B }
        fun setHorizontalMargin(margin: Int): B { horizontalMargin = margin; return this as B }
        fun setVerticalMargin(margin: Int): B { verticalMargin = margin; return this as B }
        fun setDimAmout(dimAmount: Float): B { this.dimAmount = dimAmount; return this as B }
        fun setCanCancel(canCancel: Boolean): B { this.canCancel = canCancel; return this as B }
        fun setTouchOutSideCancel(cancel: Boolean): B { touchOutSideCancel = cancel; return this as B }
        fun setOnDismissListener(listener: OnDismissListener?): B { onDismissListener = listener; return this as B }
        fun setOnCancelListener(listener: OnCancelListener?): B { onCancelListener = listener; return this as B }

        fun build(): D {
            val dialog = create()
            dialog.width = width
            dialog.height = height
            dialog.position = position
            dialog.setHorizontalMargin(horizontalMargin)
            dialog.setVerticalMargin(verticalMargin)
            dialog.setDimAmout(dimAmount)
            dialog.setCanCancel(canCancel)
            dialog.setTouchOutSideCancel(touchOutSideCancel)
            dialog.setOnDismissListener(onDismissListener)
            dialog.setOnCancelListener(onCancelListener)
            return dialog
        }
    }
}
