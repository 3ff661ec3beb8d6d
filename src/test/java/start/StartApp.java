package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.taiyuanAndroid0351.R;
import com.fenvolin.taiyuanAndroid0351.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import testsupport.AppTestRunner;

/**
 * The start command (mvn -B -Pstart test): runs the real App and LauncherActivity against the stub
 * server as a first start does (privacy dialog, agree, guide pages, start), through to the main
 * tabs; prints what each screen shows and saves target/start-main.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        Dialog agreement = ShadowDialog.getLatestDialog();
        print("Launcher: privacy dialog", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.btn_confirm).performClick();
        idle();
        print("Launcher: guide", launcher.getWindow().getDecorView());
        // The guide's last page carries the start button.
        androidx.viewpager.widget.ViewPager pager = launcher.findViewById(R.id.vp_images);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.iv_confirm).performClick();
        idle();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(target, next).setup().get();
        // Let the stub server's answers arrive and the tabs draw them.
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(50);
        }
        View decor = main.getWindow().getDecorView();
        print("Main screen (" + target.getSimpleName() + ")", decor);
        File png = new File("target/start-main.png");
        screenshot(decor, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String title, View root) {
        System.out.println("=== " + title + " ===");
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    /** Draws the view tree into a PNG file (the main screen's here; other tests save theirs alike). */
    public static void screenshot(View root, File file) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
