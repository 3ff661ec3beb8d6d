/*
 * Image view that shows a bitmap delivered by Handler message and clips it to a rounded rectangle.
 * handleMessage accepts a result only when its url equals currentUrl, and viewRef must be set for
 * any message to have effect. Otherwise it falls back to the loading resource, the loading bitmap,
 * the error bitmap, then the error resource. onDraw draws an accepted bitmap with the image matrix
 * through the cached rounded clip path, and otherwise draws the drawable with padding and matrix
 * the way a plain ImageView does.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veldevia.proxy.customui.CustomLogger;

import imageloader.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.Random;

public class AsyncRoundImageView
  extends ImageView
  implements Handler.Callback
{
  public int loadingResId = 0;
  public int errorResId;
  public Bitmap errorBitmap;
  public String currentUrl;
  public Bitmap bitmap;
  public Bitmap loadingBitmap = null;
  /**
   * Passed to Path.addRoundRect, which takes x and y radii for each of the four corners; null
   * turns clipping off.
   */
  public float[] cornerRadii;
  public Path clipPath;
  /**
   * View that handleMessage updates; while it is null or cleared, results are dropped.
   */
  public WeakReference<AsyncRoundImageView> viewRef = null;

  public boolean roundEnabled = true;
  public boolean autoLoadEnabled = true;
  public boolean loaded;
  public long lastLoadTime = 0L;
  public int loadCount = 0;
  public int failCount = 0;

  public long timestamp = 0L;
  public int retryCount = 0;

  public static final Random random = new Random();

  public AsyncRoundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public AsyncRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * In edit mode only a solid background is set and ImageLoader is not initialised.
   */
  public final void initView(Context context) {
    if (isInEditMode()) {
      setBackgroundColor(-16777216);
    } else {
      ImageLoader.init(context);
    }
  }

  public final void clipToRoundRect(Canvas canvas) {
    if (cornerRadii != null) {
      // The path is built from the current size and reused until the size changes. Clearing
      // clipPath forces a rebuild.
      if (clipPath == null) {
        int width = getWidth();
        int height = getHeight();
        clipPath = new Path();
        RectF rect = new RectF(0.0F, 0.0F, width, height);
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
      }
      // Clipping is skipped when cornerRadii is null.
      canvas.clipPath(clipPath);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Dropping the path makes the next draw rebuild it at the new size.
    clipPath = null;
  }

  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    // Padding is never applied; each call only logs an exception.
    CustomLogger.getInstance().error(new RuntimeException("Not Support"));
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Messages with what 1 carry Object[]{url, bitmap}. A result whose url differs from currentUrl
    // counts as a failure, so a late image for an earlier url is not shown and the placeholder is
    // set instead.
    if (msg.what == 1) {
      if (viewRef == null || viewRef.get() == null) return false;
      try {
        Object[] data = (Object[])msg.obj;
        Object url = data[0];
        Object result = data[1];
        if ((result != null) && (url != null) && (url.equals(currentUrl))) {
          bitmap = ((Bitmap)result);
          viewRef.get().setImageBitmap(bitmap);
          loaded = true;
        } else {
          bitmap = null;
          if (loadingResId > 0)
            viewRef.get().setImageResource(loadingResId);
          else if ((loadingBitmap != null) && (!loadingBitmap.isRecycled()))
            viewRef.get().setImageBitmap(loadingBitmap);
          else if ((errorBitmap != null) && (!errorBitmap.isRecycled()))
            viewRef.get().setImageBitmap(errorBitmap); else
            viewRef.get().setImageResource(errorResId);
        }
      } catch (Throwable t) {
        // Any error, such as a malformed message, is logged and swallowed.
        CustomLogger.getInstance().warn(t);
      }
    }
    return false;
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Nothing is drawn without a drawable or when it has zero intrinsic width or height.
    if (getDrawable() == null) {
      return;
    }
    if ((getDrawable().getIntrinsicWidth() == 0) || (getDrawable().getIntrinsicHeight() == 0)) {
      return;
    }
    Matrix imageMatrix = getImageMatrix();
    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();
    int saveCount = canvas.getSaveCount();
    canvas.save();
    // A loaded bitmap is drawn straight through the image matrix inside the rounded clip; padding
    // plays no part in this path.
    if (bitmap != null) {
      clipToRoundRect(canvas);
      Paint paint = new Paint(6);
      canvas.drawBitmap(bitmap, imageMatrix, paint);
    } else {
      // Without a bitmap, the drawable is cropped to padding if set, shifted by the padding, and
      // transformed by the matrix.
      if ((imageMatrix != null) || (paddingLeft != 0) || (paddingTop != 0)) {
        if (getCropToPadding()) {
          int scrollX = getScrollX();
          int scrollY = getScrollY();
          canvas.clipRect(scrollX + paddingLeft, scrollY + paddingTop, (scrollX + getRight() - getLeft() - getPaddingRight()), (scrollY + getBottom() - getTop() - getPaddingBottom()));
        }
        canvas.translate(paddingLeft, paddingTop);
        if (imageMatrix != null) {
          canvas.concat(imageMatrix);
        }
      }
      getDrawable().draw(canvas);
    }
    // Restoring to the saved count undoes the clip, translate and concat together.
    canvas.restoreToCount(saveCount);
  }
}
