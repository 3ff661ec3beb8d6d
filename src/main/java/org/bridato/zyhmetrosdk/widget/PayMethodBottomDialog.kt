/*
 * Bottom sheet of actions for one pay method: set it as default, unbind it, or revoke an unbind
 * request. The three actions come in as constructor callbacks. The Boolean arguments
 * isDefaultPayMethod and isRevoke decide which entries show when BaseBottomDialog calls initView.
 * Each shown entry runs its callback and then dismisses the sheet.
 */
package org.bridato.zyhmetrosdk.widget

import android.view.View
import org.bridato.zyhmetrosdk.R

/**
 *
 * 描述：支付列表上的更多动作 底部弹框
 **/
class PayMethodBottomDialog(private val onSetDefault: () -> Unit = {},
                            private val onUnbind: () -> Unit = {},
                            private val onRevokeUnbind: () -> Unit = {}) : BaseBottomDialog() {

    override fun initView() {
        super.initView()
        // A missing arguments bundle or key reads as false, which shows set-default and unbind and
        // hides revocation.
        val isDefaultPayMethod = arguments?.getBoolean("isDefaultPayMethod") ?: false
        val isRevoke = arguments?.getBoolean("isRevoke") ?: false

        mDialogView.findViewById<View>(R.id.tv_method_dialog_set_default).let {
            if (isDefaultPayMethod || isRevoke) { // 1、如果是默认的支付方式；2、申请解约的支付方式，不能设置为默认主动的支付
                it.visibility = View.GONE
                // The divider is hidden together with the set-default entry.
                mDialogView.findViewById<View>(R.id.view_method_dialog_divider).visibility = View.GONE
            } else {
                it.setOnClickListener {
                    onSetDefault.invoke()
                    dismiss()
                }
            }
        }

        mDialogView.findViewById<View>(R.id.tv_method_dialog_unbind).let { unbindView ->
            mDialogView.findViewById<View>(R.id.tv_method_dialog_revocation).let { revokeView ->
                if (isRevoke) {
                    unbindView.visibility = View.GONE
                    revokeView.setOnClickListener {
                        onRevokeUnbind.invoke()
                        dismiss()
                    }
                } else {
                    revokeView.visibility = View.GONE
                    unbindView.setOnClickListener {
                        onUnbind.invoke()
                        dismiss()
                    }
                }
            }
        }
    }

    override fun providerLayout(): Int = R.layout.zyh_layout_pay_method_dialog
}
