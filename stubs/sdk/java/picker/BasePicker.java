// A stand-in for the pickers library's bottom-sheet picker (not served by Maven Central), not the real
// library: a Dialog holding wheel columns (NumberPickers) with cancel and submit buttons.
package picker;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class BasePicker {
    protected final Context context;
    protected final Dialog dialog;
    protected final FrameLayout contentContainer;
    protected final LinearLayout columns;
    public final Button cancelButton;
    public final Button submitButton;

    protected BasePicker(Context context, String cancelText, String submitText) {
        this.context = context;
        dialog = new Dialog(context);
        contentContainer = new FrameLayout(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(cancelText == null ? "Cancel" : cancelText);
        submitButton = new Button(context);
        submitButton.setText(submitText == null ? "OK" : submitText);
        bar.addView(cancelButton);
        bar.addView(submitButton);
        columns = new LinearLayout(context);
        root.addView(bar);
        root.addView(columns);
        contentContainer.addView(root);
        dialog.setContentView(contentContainer);
        cancelButton.setOnClickListener(v -> dismiss());
        submitButton.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    protected NumberPicker addColumn() {
        NumberPicker picker = new NumberPicker(context);
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    protected abstract void onSubmit(android.view.View v);

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getContentContainer() {
        return (ViewGroup) contentContainer.getChildAt(0);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
