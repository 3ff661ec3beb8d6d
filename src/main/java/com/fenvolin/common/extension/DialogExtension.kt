@file:JvmName("DialogExtensionKt")
package com.fenvolin.common.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.CustomViewDialog

/**
 * Only builds and configures the dialog. The caller must show it.
 */
fun AppCompatActivity.buildCustomViewDialog(block: CustomViewDialog.() -> Unit): CustomViewDialog {
    val customViewDialog = CustomViewDialog()
    customViewDialog.block()
    return customViewDialog
}

/**
 * The block runs first and the fixed width is applied after it, so any width set inside the
 * block is overwritten.
 */
fun AppCompatActivity.showAlertDialog(block: CommonAlertDialog.() -> Unit): CommonAlertDialog {
    val commonAlertDialog = CommonAlertDialog()
    commonAlertDialog.block()
    //固定的
    commonAlertDialog.width = 280.getPx()
    // Activity variants use the support FragmentManager, so the dialog belongs to the
    // activity.
    commonAlertDialog.show(supportFragmentManager)
    return commonAlertDialog
}

/**
 * The width is left as the block set it, unlike showAlertDialog.
 */
fun AppCompatActivity.showCustomViewDialog(block: CustomViewDialog.() -> Unit): CustomViewDialog {
    val customViewDialog = CustomViewDialog()
    customViewDialog.block()
    customViewDialog.show(supportFragmentManager)
    return customViewDialog
}

fun Fragment.buildCustomViewDialog(block: CustomViewDialog.() -> Unit): CustomViewDialog {
    val customViewDialog = CustomViewDialog()
    customViewDialog.block()
    return customViewDialog
}

fun Fragment.showCustomViewDialog(block: CustomViewDialog.() -> Unit): CustomViewDialog {
    val customViewDialog = CustomViewDialog()
    customViewDialog.block()
    // Fragment variants use the child FragmentManager, so the dialog is tied to that
    // fragment's lifecycle.
    customViewDialog.show(childFragmentManager)
    return customViewDialog
}

/**
 * Same order as the activity version: block, then fixed width, then show.
 */
fun Fragment.showAlertDialog(block: CommonAlertDialog.() -> Unit): CommonAlertDialog {
    val commonAlertDialog = CommonAlertDialog()
    commonAlertDialog.block()
    //固定的
    commonAlertDialog.width = 280.getPx()
    commonAlertDialog.show(childFragmentManager)
    return commonAlertDialog
}
