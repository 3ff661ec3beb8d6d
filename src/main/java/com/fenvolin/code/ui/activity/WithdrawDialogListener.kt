/*
 * Handles the withdraw confirmation dialog's buttons: confirming opens the withdraw-index route,
 * while declining does nothing here.
 */
package com.fenvolin.code.ui.activity

import android.view.View
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.utils.SchemeUtils

class WithdrawDialogListener
    : CommonAlertDialog.OnButtonClickListener {
    override fun onPositiveClick(v: View?) {
        SchemeUtils.startCommonJump("/code/withdrawIndex")
    }

    override fun onNegativeClick(v: View?) {}
}
