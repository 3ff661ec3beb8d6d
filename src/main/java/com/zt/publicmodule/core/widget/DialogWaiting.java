package com.zt.publicmodule.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.net.WaitingCancelListener;

/**
 * 异步加载数据的时候，弹出此对话框
 * 
 */
public class DialogWaiting extends Dialog {
    private TextView title;
    private static int default_width = 150;
    private static int default_height = 80;
    
    
    private DialogWaiting(Context context) {
        this(context, default_width, default_height);
    }


    private DialogWaiting(Context context, int width, int height) {
        super(context, R.style.waitingDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.progress_layout, null);
        final ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progress_image);
        // On API 23 and above the spinner's indeterminate drawable is replaced. Older versions
        // keep the drawable from the layout.
        if (Build.VERSION.SDK_INT > 22) {
            progressBar.setIndeterminateDrawable(context.getApplicationContext().getResources().getDrawable(R.drawable.waiting_anim_list_up_level_22));
        }
        title = (TextView) v.findViewById(R.id.dialog_message);
        setContentView(v);

        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Not cancelable, so the back key and outside touches leave it open. It closes only
        // through dimiss(), cancel() or dismiss().
        setCancelable(false);
        window.setAttributes(lp);
    }

    /**
     * Helper method which creates the progress dialog without displaying it.
     * 
     * @param context
     *            The Context in which to create the progress dialog
     * @return the newly created dialog
     */
    public static DialogWaiting build(final Context context) {
        DialogWaiting ret = new DialogWaiting(context);
        return ret;
    }

    /**
     * Convenience method for showing a WaitingDialog w/ the default message.
     * 
     * @param context
     *            The Context in which to show this dialog
     */
    public static DialogWaiting show(Context context) {
        DialogWaiting ret = new DialogWaiting(context);
        // setTitle is overridden to write into the message TextView, so this text appears as the
        // body, not as a window title.
        ret.setTitle("请 稍 候...");
        ret.show();
        return ret;
    }

    /**
     * Convenience method for showing a WaitingDialog w/ a custom message.
     * 
     * @param context
     *            The Context in which to show this dialog
     * @param message
     *            The message to display in the dialog
     */
    public static DialogWaiting show(Context context, CharSequence message) {
        DialogWaiting ret = new DialogWaiting(context);
        // Works before show() because setContentView already ran in the constructor.
        TextView dialog_message = (TextView) ret.findViewById(R.id.dialog_message);
        dialog_message.setText(message);
        ret.show();
        return ret;
    }

    /**
     * Goes through cancel(), so an OnCancelListener set on the dialog also fires.
     */
    public void dimiss(){
        this.cancel();
    }

    public WaitingCancelListener listener;


    @Override
    public void setTitle(CharSequence title) {
        this.title.setText(title);
    }


    /**
     * 
     * 屏蔽返回按键
     */
    @Override
    public void onBackPressed() {
        // The listener is told about the back press. Because the dialog is not cancelable, super
        // does not close it.
        if(listener != null){
            listener.onCancel();
        }
        super.onBackPressed();
    }
}
