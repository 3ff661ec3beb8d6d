package com.fenvolin.common.extension;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvolin.common.dialog.CommonAlertDialog;
import com.fenvolin.common.dialog.CustomViewDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** @noinspection unused*/
public final class DialogExtensionKt {
    /**
     * Only builds and configures the dialog. The caller must show it.
     */
    public static final CustomViewDialog buildCustomViewDialog(AppCompatActivity receiver, Function1<? super CustomViewDialog, Unit> block) {
        CustomViewDialog customViewDialog = new CustomViewDialog();
        block.invoke(customViewDialog);
        return customViewDialog;
    }

    /**
     * The block runs first and the fixed width is applied after it, so any width set inside the
     * block is overwritten.
     */
    public static final CommonAlertDialog showAlertDialog(AppCompatActivity receiver, Function1<? super CommonAlertDialog, Unit> block) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        block.invoke(commonAlertDialog);

        //固定的
        commonAlertDialog.setWidth(CommonExtensionKt.getPx(280));
        // Activity variants use the support FragmentManager, so the dialog belongs to the
        // activity.
        FragmentManager supportFragmentManager = receiver.getSupportFragmentManager();
        commonAlertDialog.show(supportFragmentManager);

        return commonAlertDialog;
    }

    /**
     * The width is left as the block set it, unlike showAlertDialog.
     */
    public static final CustomViewDialog showCustomViewDialog(AppCompatActivity receiver, Function1<? super CustomViewDialog, Unit> block) {
        CustomViewDialog customViewDialog = new CustomViewDialog();
        block.invoke(customViewDialog);

        FragmentManager supportFragmentManager = receiver.getSupportFragmentManager();
        customViewDialog.show(supportFragmentManager);
        return customViewDialog;
    }

    public static final CustomViewDialog buildCustomViewDialog(Fragment receiver, Function1<? super CustomViewDialog, Unit> block) {

        CustomViewDialog customViewDialog = new CustomViewDialog();
        block.invoke(customViewDialog);
        return customViewDialog;
    }

    public static final CustomViewDialog showCustomViewDialog(Fragment receiver, Function1<? super CustomViewDialog, Unit> block) {

        CustomViewDialog customViewDialog = new CustomViewDialog();
        block.invoke(customViewDialog);

        // Fragment variants use the child FragmentManager, so the dialog is tied to that
        // fragment's lifecycle.
        FragmentManager fm = receiver.getChildFragmentManager();
        customViewDialog.show(fm);
        return customViewDialog;
    }

    /**
     * Same order as the activity version: block, then fixed width, then show.
     */
    public static final CommonAlertDialog showAlertDialog(Fragment receiver, Function1<? super CommonAlertDialog, Unit> block) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        block.invoke(commonAlertDialog);

        //固定的
        commonAlertDialog.setWidth(CommonExtensionKt.getPx(280));

        FragmentManager fm = receiver.getChildFragmentManager();
        commonAlertDialog.show(fm);
        return commonAlertDialog;
    }
}
