/*
 * Image view that lets the user drag and pinch-zoom its image by editing the image matrix from
 * touch events, and treats a short single-pointer gesture as a click. Each gesture starts by
 * copying the view's matrix into currentMatrix and savedMatrix. Each move rebuilds currentMatrix
 * from savedMatrix plus the total offset or scale since startPoint or scaleStart, so changes do
 * not compound. When the gesture ends, the matrix goes to matrixListener, and every handled event
 * applies currentMatrix with setImageMatrix.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.veldevia.proxy.customui.CustomLogger;

public class TouchZoomImageView
  extends ImageView
  implements View.OnTouchListener
{
  public Matrix savedMatrix;
  public Matrix currentMatrix;
  // 1 = drag with the first pointer, 2 = drag with the second pointer, 3 = pinch zoom
  public int touchMode;
  public float scaleStart;
  public float[] startPoint;
  /**
   * Squared so it can be compared with squared distances without a square root.
   */
  public int touchSlopSquared;
  public MatrixChangeListener matrixListener;

  public interface MatrixChangeListener
  {
    void onMatrixChanged(Matrix matrix);
  }

  public TouchZoomImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTouch(context);
  }

  public TouchZoomImageView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initTouch(context);
  }

  public final void initTouch(Context context)
  {
    int slop = ViewConfiguration.get(context).getScaledTouchSlop();
    touchSlopSquared = (slop * slop);
    setOnTouchListener(this);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent)
  {
    try {
      switch (motionEvent.getAction())
      {
      case 0:
        // Fresh copies are made so later edits do not touch the matrix object the view returned.
        currentMatrix = new Matrix();
        currentMatrix.set(getImageMatrix());
        savedMatrix = new Matrix();
        savedMatrix.set(currentMatrix);
        startPoint = new float[] { motionEvent.getX(0), motionEvent.getY(0) };
        touchMode = 1;
        break;
      case 261:
        float firstFingerX = motionEvent.getX(0);
        float firstFingerY = motionEvent.getY(0);
        float secondFingerX = motionEvent.getX(1);
        float secondFingerY = motionEvent.getY(1);
        // scaleStart is the squared distance between the two pointers; the move branch takes the
        // square root of the ratio. Example: pointers 100 apart moving to 200 give sqrt(40000 /
        // 10000) = 2.
        scaleStart = ((firstFingerX - secondFingerX) * (firstFingerX - secondFingerX) + (firstFingerY - secondFingerY) * (firstFingerY - secondFingerY));
        // The pinch scales from the matrix as it stands now.
        savedMatrix.set(currentMatrix);
        touchMode = 3;
        break;
      case 262:
        // Back to a one-pointer drag from pointer 0; startPoint and savedMatrix are both reset so
        // the image does not jump.
        startPoint = new float[] { motionEvent.getX(0), motionEvent.getY(0) };
        savedMatrix.set(currentMatrix);
        touchMode = 1;
        break;
      case 5:
        float fingerOneX = motionEvent.getX(0);
        float fingerOneY = motionEvent.getY(0);
        float fingerTwoX = motionEvent.getX(1);
        float fingerTwoY = motionEvent.getY(1);
        scaleStart = ((fingerOneX - fingerTwoX) * (fingerOneX - fingerTwoX) + (fingerOneY - fingerTwoY) * (fingerOneY - fingerTwoY));
        touchMode = 3;
        break;
      case 6:
        // Pointer 1's position becomes the drag origin, in mode 2.
        startPoint = new float[] { motionEvent.getX(1), motionEvent.getY(1) };
        savedMatrix.set(currentMatrix);
        touchMode = 2;
        break;
      case 2:
        if (touchMode == 1) {
          float[] currentPoint = { motionEvent.getX(0), motionEvent.getY(0) };
          currentMatrix.set(savedMatrix);
          // The whole offset since startPoint is applied to savedMatrix rather than added step by
          // step.
          currentMatrix.postTranslate(currentPoint[0] - startPoint[0], currentPoint[1] - startPoint[1]);
        }
        else if (touchMode == 2) {
          float[] currentPoint = { motionEvent.getX(0), motionEvent.getY(0) };
          currentMatrix.set(savedMatrix);
          currentMatrix.postTranslate(currentPoint[0] - startPoint[0], currentPoint[1] - startPoint[1]);
        }
        else if (touchMode == 3) {
          float[] currentPoint = { motionEvent.getX(0), motionEvent.getY(0) };
          float[] secondPoint = { motionEvent.getX(1), motionEvent.getY(1) };
          float dx = currentPoint[0] - secondPoint[0];
          float dy = currentPoint[1] - secondPoint[1];
          float currentDistance = dx * dx + dy * dy;
          currentMatrix.set(savedMatrix);
          float scale = (float)Math.sqrt(currentDistance / scaleStart);
          // Scaling is centred on the midpoint between the pointers, so the image zooms around the
          // fingers.
          float startX = (currentPoint[0] + secondPoint[0]) / 2.0F;
          float startY = (currentPoint[1] + secondPoint[1]) / 2.0F;
          currentMatrix.postScale(scale, scale, startX, startY);
        }
        break;
      case 1:
        if (matrixListener != null) {
          matrixListener.onMatrixChanged(currentMatrix);
        }
        // Only a gesture still in mode 1 that ended within the slop counts as a tap. Example: a
        // slop of 8 gives 64; an offset of (5, 5) squares to 50 and clicks, while (6, 6) gives 72
        // and does not.
        float offsetX = motionEvent.getX(0) - startPoint[0];
        float offsetY = motionEvent.getY(0) - startPoint[1];
        if (touchMode == 1) {
          float offsetSquared = offsetX * offsetX + offsetY * offsetY;
          if (offsetSquared <= touchSlopSquared) {
            performClick();
          }
        }
        touchMode = 0;
        break;
      default:
        // Other actions are not consumed and leave the matrix alone.
        return false;
      }
      setImageMatrix(currentMatrix);
    } catch (Throwable t) {
      // Errors are logged, and the event is still reported as consumed.
      CustomLogger.getInstance().error(t);
    }

    return true;
  }
}
