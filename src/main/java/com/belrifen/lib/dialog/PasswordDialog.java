package com.belrifen.lib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit pay password entry. The password is handed on once six digits are typed; the close
 * button reports onClose. With a link, a "忘记密码" text reports onLinkClick.
 */
public class PasswordDialog extends Dialog {
    public static final int LENGTH = 6;

    public interface OnPasswordListener {
        void onLinkClick();

        void onClose(boolean b);

        void onPasswordInput(String passWord);
    }

    private OnPasswordListener listener;
    final EditText input;

    public PasswordDialog(Activity activity, String title) {
        this(activity, false, title);
    }

    public PasswordDialog(Activity activity, boolean showLink, String title) {
        super(activity);
        setCancelable(false);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        root.addView(titleView);
        input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH) {
                    dismiss();
                    if (listener != null) listener.onPasswordInput(s.toString());
                }
            }
        });
        root.addView(input);
        if (showLink) {
            TextView link = new TextView(activity);
            link.setText("忘记密码");
            link.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onLinkClick();
            });
            root.addView(link);
        }
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClose(true);
        });
        root.addView(close);
        setContentView(root);
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.listener = listener;
    }
}
