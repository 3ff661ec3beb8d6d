/*
 * Shows the account-unregistration screen with a continue button and an unregister button, each
 * wired to its own listener class. Two helper methods build modal dialogs from layouts: a hint
 * dialog with cancel and confirm buttons, and a failure notice with one dismiss button. Each
 * dialog has a transparent window background and ignores outside touches. Its listeners receive
 * both this activity and the dialog, so they can dismiss it.
 */
package com.fenvolin.bus.memodule.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.bus.memodule.R;
import com.zt.publicmodule.core.ui.BaseActivity;

public class UnregisterActivity  extends BaseActivity {

    private TextView continueText;

    private TextView unregisterText;

    private void bindButtons() {
        continueText = findViewById(R.id.tv_continue);
        continueText.setOnClickListener(new ContinueClickListener(this));

        unregisterText = findViewById(R.id.tv_unregister);
        unregisterText.setOnClickListener(new UnregisterClickListener(this));
    }


    /**
     * The inflated view is passed to the dialog only after its button listener is wired. The
     * listener gets the dialog so that it can close it.
     */
    public void showUnregisterFailedDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialog = inflater.inflate(R.layout.me_dialog_unregister_failed, null);
        final AlertDialog alert = new AlertDialog.Builder(this, R.style.me_MyDialogStyle).create();
        alert.getWindow().setBackgroundDrawableResource(R.color.full_transparent);

        View confirmView = dialog.findViewById(R.id.tv_btn);
        confirmView.setOnClickListener(new UnregisterFailedDismissListener(this, alert));

        alert.setView(dialog);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }


    /**
     * Builds the confirmation dialog: the first button is handed to the cancel listener and the
     * second to the confirm listener.
     */
    public void showUnregisterHintDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialog = inflater.inflate(R.layout.me_dialog_unregister_hint, null);
        final AlertDialog alert = new AlertDialog.Builder(this, R.style.me_MyDialogStyle).create();
        alert.getWindow().setBackgroundDrawableResource(R.color.full_transparent);

        View tvContinue = dialog.findViewById(R.id.tv_btn_1);
        tvContinue.setOnClickListener(new UnregisterHintCancelListener(this, alert));

        View tvUnregister = dialog.findViewById(R.id.tv_btn_2);
        tvUnregister.setOnClickListener(new UnregisterHintConfirmListener(this, alert));

        alert.setView(dialog);
        alert.setCanceledOnTouchOutside(false);
        alert.show();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitle(R.layout.activity_unregister, false);
        setTitleText("注销账号");
        bindButtons();
    }

}
