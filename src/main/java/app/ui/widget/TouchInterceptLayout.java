/*
 * View group that decides when to take a touch stream away from its children, with touchState as
 * the flag. A down while its scroller is still running, or a mostly horizontal move beyond the
 * touch slop, makes onInterceptTouchEvent return true. A VelocityTracker gathers each gesture's
 * events and is released on up or cancel.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class TouchInterceptLayout extends ViewGroup {
   public int maxFlingVelocity;
   public Scroller scroller;
   public int touchSlop;
   /**
    * 0 lets events pass to the children; 1 means this layout has claimed the gesture.
    */
   public int touchState = 0;
   public float lastX;
   public float lastY;
   public VelocityTracker velocityTracker;

   public TouchInterceptLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public TouchInterceptLayout(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.initView(context);
   }

   public final void initView(Context context) {
      this.scroller = new Scroller(context, new Interpolator() {
         @Override
         public float getInterpolation(float t) {
            // Ease-out curve that starts fast and slows toward the end; t of 0.5 maps to 0.75 and
            // t of 1 to 1.
            return (2.0F - t) * t;
         }
      });
      this.touchState = 0;
      ViewConfiguration configuration = ViewConfiguration.get(context);
      this.touchSlop = configuration.getScaledTouchSlop();
      this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   public void onLayout(boolean changed, int l, int t, int r, int b) {
   }

   @Override
   public void computeScroll() {
   }

   @Override
   public void dispatchDraw(Canvas canvas) {
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent e) {
      int action = e.getAction();
      // Once a gesture is claimed, further moves are intercepted at once, without velocity
      // tracking or a distance check.
      if (action == 2 && this.touchState != 0) {
         return true;
      } else {
         if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
         }

         this.velocityTracker.addMovement(e);
         float x;
         float y;
         switch(action) {
         case 0:
            x = e.getX();
            y = e.getY();
            this.lastX = x;
            this.lastY = y;
            // A down that lands while a scroll animation is still running is claimed straight
            // away.
            this.touchState = !this.scroller.isFinished() ? 1 : 0;
            break;
         case 1:
         case 3:
            // Recycled on up or cancel so the next gesture obtains a fresh tracker.
            if (this.velocityTracker != null) {
               this.velocityTracker.recycle();
               this.velocityTracker = null;
            }

            this.touchState = 0;
            break;
         case 2:
            this.handleMove(e);
         }

         return this.touchState != 0;
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return false;
   }

   @Override
   public boolean dispatchUnhandledMove(View focused, int direction) {
      return super.dispatchUnhandledMove(focused, direction);
   }

   public final void handleMove(MotionEvent e) {
      float x = e.getX();
      float y = e.getY();
      int intervalX = (int)Math.abs(this.lastX - x);
      int intervalY = (int)Math.abs(this.lastY - y);
      // Claims only a move that is mostly horizontal and beyond the slop. For example, with slop
      // 8, 20 px across and 5 px down claims it, while 6 px across does not. Only lastX moves on a
      // claim; lastY stays at the down position.
      if (intervalY < intervalX && intervalX > this.touchSlop) {
         this.touchState = 1;
         this.lastX = x;
      }

   }
}
