package dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog whose style slides it in at the bottom of the screen. */
public class SlideDialog extends Dialog {
    public SlideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
