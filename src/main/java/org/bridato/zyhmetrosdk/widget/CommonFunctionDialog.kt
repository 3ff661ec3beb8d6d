/*
 * Bottom sheet of extra functions. It has a header with either a welcome text or a masked
 * certificate name, plus entries for service management, the FAQ web page, system settings and
 * cancel. All setup happens in initView, which BaseBottomDialog calls after inflating
 * zyh_layout_function_dialog. The entries shown depend on UserManager.userInfo at that moment.
 * Each navigation entry starts its screen from the host activity and then dismisses the sheet.
 */
package org.bridato.zyhmetrosdk.widget

import android.content.Intent
import android.view.View
import android.widget.TextView
import metro.MetroUtils
import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.mvvm.view.ServiceManageActivity
import org.bridato.zyhmetrosdk.mvvm.view.SystemSettingActivity
import org.bridato.zyhmetrosdk.mvvm.view.WebActivity
import org.bridato.zyhmetrosdk.utils.UserManager

/**
 *
 * 描述： 更多功能 底部弹框
 **/
class CommonFunctionDialog : BaseBottomDialog() {

    override fun initView() {
        super.initView()
        mDialogView.findViewById<TextView>(R.id.tv_name_function_dialog).apply {
            // Login state is read once, when the dialog is built; logging in while it is open does
            // not change the header or entries.
            if (UserManager.userInfo == null) { // 没登录
                text = getString(R.string.welcome_ride)
                // Logged-out users get no service-management entry, so both its icon and its label
                // are hidden.
                mDialogView.findViewById<View>(R.id.iv_function_dialog_metro).visibility =
                    View.GONE
                mDialogView.findViewById<View>(R.id.tv_function_dialog_metro).visibility =
                    View.GONE
            } else { // 已登录
                // The header shows the SDK config's certName passed through MetroUtils.maskString.
                text = MetroUtils.maskString(AppConstants.SDK_CONFIG.certName)
                mDialogView.findViewById<View>(R.id.iv_function_dialog_metro).let {
                    it.setOnClickListener {
                        // activity is null once the fragment is detached; in that case nothing
                        // starts, but the sheet is still dismissed.
                        activity?.let { con ->
                            con.startActivity(
                                Intent(con, ServiceManageActivity::class.java).apply {
                                    // NEW_TASK with CLEAR_TOP means that if ServiceManageActivity
                                    // is already in the task, the activities above it are finished
                                    // instead of a second copy being opened.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }
                            )
                        }
                        dismiss()
                    }
                }
            }
        }

        mDialogView.findViewById<View>(R.id.iv_function_dialog_faq).let {
            it.setOnClickListener {
                // Opens WebActivity with a localized FAQ title and the URL from
                // MetroUtils.getFaqUrl.
                activity?.let { con ->
                    WebActivity.goActivity(
                        con,
                        getString(R.string.function_dialog_faq),
                        MetroUtils.getFaqUrl()
                    )
                }
                dismiss()
            }
        }

        mDialogView.findViewById<View>(R.id.iv_function_dialog_set).let {
            it.setOnClickListener {
                activity?.let { con ->
                    con.startActivity(
                        Intent(con, SystemSettingActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    )
                }
                dismiss()
            }
        }

        mDialogView.findViewById<View>(R.id.cancel_function_dialog).setOnClickListener {
            dismiss()
        }
    }

    override fun providerLayout(): Int = R.layout.zyh_layout_function_dialog
}
