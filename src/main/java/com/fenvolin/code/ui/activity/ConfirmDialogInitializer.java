/*
 * Sets up the card-loss confirmation dialog. It is handed to buildCustomViewDialog as a
 * one-argument Kotlin function. When invoked, it puts the inflated binding's root into the dialog
 * and sets the dialog's width and position.
 */
package com.fenvolin.code.ui.activity;

import com.fenvolin.code.databinding.DialogConfirmLostBinding;
import com.fenvolin.common.dialog.CustomViewDialog;
import com.fenvolin.common.extension.CommonExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 挂失确认弹窗
 */
public final class ConfirmDialogInitializer extends Lambda implements Function1 {

    private final DialogConfirmLostBinding binding;

    public ConfirmDialogInitializer(DialogConfirmLostBinding binding) {
        // Arity 1 matches Function1, the interface this object is passed as.
        super(1);

        this.binding = binding;
    }

    @Override
    public Object invoke(Object o) {
        // The untyped entry point casts its argument to CustomViewDialog, so any other argument
        // type throws ClassCastException. It returns Unit because Kotlin callers of Function1
        // expect a value.
        invoke((CustomViewDialog) o);
        return Unit.INSTANCE;
    }

    public void invoke(CustomViewDialog buildCustomViewDialog) {
        buildCustomViewDialog.setContentView(binding.getRoot());
        buildCustomViewDialog.setWidth(CommonExtensionKt.getPx(280));
        buildCustomViewDialog.setPosition(1);
    }
}
