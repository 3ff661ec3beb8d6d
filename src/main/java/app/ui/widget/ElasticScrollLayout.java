/*
 * Relative layout that lets its content be pulled down or up at half the finger's speed and snaps
 * it to a rest, open or closed position when the finger lifts. dispatchTouchEvent moves the
 * content with scrollTo. Whenever it takes over a drag, it passes children a cancel event in place
 * of the real one so they drop their own handling. dragState, scrollOffset and lastTouchY carry
 * the gesture from one event to the next.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ElasticScrollLayout extends RelativeLayout {
   public boolean bottomDragEnabled;
   /**
    * Distance in pixels below rest at which the content closes on release; used negated.
    */
   public int bottomLimit;
   /**
    * 0 at rest, 1 held open at topLimit, -1 held closed at -bottomLimit; set by markOpened,
    * markClosed and resetScroll.
    */
   public int dragState;
   /**
    * Y of the previous down or move event, used to compute each move's delta.
    */
   public float lastTouchY;
   public Runnable resetTask;
   /**
    * Positive means the content is shifted down; scrollTo receives the negation, so an offset of
    * 40 calls scrollTo(0, -40).
    */
   public int scrollOffset;
   public long stateChangeTime;
   public boolean topDragEnabled;
   /**
    * Distance in pixels above which a pull opens the layout on release.
    */
   public int topLimit;

   public ElasticScrollLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initResetTask();
   }

   public ElasticScrollLayout(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.initResetTask();
   }

   public final void initResetTask() {
      this.resetTask = new Runnable() {
         @Override
         public void run() {
            ElasticScrollLayout.this.resetScroll();
         }
      };
   }

   // False while top dragging is disabled
   public final boolean canDragDown() {
      if (!this.topDragEnabled) {
         return false;
      }
      return false;
   }

   // False while bottom dragging is disabled
   public final boolean canDragUp() {
      if (!this.bottomDragEnabled) {
         return false;
      }
      return false;
   }

   public final void resetScroll() {
      // Returns the content to its unshifted position and the idle state.
      this.scrollOffset = 0;
      this.scrollTo(0, 0);
      this.dragState = 0;
   }

   public void markOpened() {
      this.stateChangeTime = System.currentTimeMillis();
      this.dragState = 1;
   }

   public final void markClosed() {
      this.stateChangeTime = System.currentTimeMillis();
      this.dragState = -1;
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // Action values follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel.
      int action = ev.getAction();
      // Kept to tell whether ev was replaced by a cancel event, which this method must then
      // recycle.
      final MotionEvent source = ev;
      float touchY;
      switch(action) {
      case 0:
         this.lastTouchY = ev.getY();
         break;
      case 1:
      case 3:
         // On lift or cancel the content settles. The open and closed states snap back to their
         // limits, while the idle state decides from how far the content was pulled.
         switch(this.dragState) {
         case -1:
            this.scrollOffset = -this.bottomLimit;
            this.scrollTo(0, -this.scrollOffset);
            break;
         case 0:
            // Pulled past a limit, the content snaps to that limit, switches state and cancels the
            // children's gesture so the lift is not taken as a tap. For example, topLimit 100 and
            // offset 130 settle at 100 and open. Inside the limits, any shift springs back to 0
            // without cancelling.
            if (this.scrollOffset > this.topLimit) {
               this.scrollOffset = this.topLimit;
               this.scrollTo(0, -this.scrollOffset);
               this.markOpened();
               ev = this.toCancelEvent(ev);
            } else if (this.scrollOffset < -this.bottomLimit) {
               this.scrollOffset = -this.bottomLimit;
               this.scrollTo(0, -this.scrollOffset);
               this.markClosed();
               ev = this.toCancelEvent(ev);
            } else if (this.scrollOffset != 0) {
               this.scrollTo(0, 0);
               this.scrollOffset = 0;
            }
            break;
         case 1:
            this.scrollOffset = this.topLimit;
            this.scrollTo(0, -this.scrollOffset);
         }
         break;
      case 2:
         touchY = ev.getY();
         switch(this.dragState) {
         case -1:
            // Half the finger's travel is applied; for example, offset -100 and a 40 px move down
            // give -80. The result is clamped at 0 so a closed layout cannot be dragged past rest.
            this.scrollOffset = (int)((float)this.scrollOffset + (touchY - this.lastTouchY) / 2.0F);
            if (this.scrollOffset > 0) {
               this.scrollOffset = 0;
            }

            this.scrollTo(0, -this.scrollOffset);
            ev = this.toCancelEvent(ev);
            break;
         case 1:
            // The same half-speed drag, clamped from below at 0 so an open layout cannot cross to
            // the closed side.
            this.scrollOffset = (int)((float)this.scrollOffset + (touchY - this.lastTouchY) / 2.0F);
            if (this.scrollOffset < 0) {
               this.scrollOffset = 0;
            }

            this.scrollTo(0, -this.scrollOffset);
            ev = this.toCancelEvent(ev);
            break;
         default:
            // Already shifted while idle, the content keeps following the finger but stops at 0
            // rather than crossing to the other side.
            if (this.scrollOffset > 0) {
               this.scrollOffset = (int)((float)this.scrollOffset + (touchY - this.lastTouchY) / 2.0F);
               if (this.scrollOffset < 0) {
                  this.scrollOffset = 0;
               }

               this.scrollTo(0, -this.scrollOffset);
               ev = this.toCancelEvent(ev);
            } else if (this.scrollOffset < 0) {
               this.scrollOffset = (int)((float)this.scrollOffset + (touchY - this.lastTouchY) / 2.0F);
               if (this.scrollOffset > 0) {
                  this.scrollOffset = 0;
               }

               this.scrollTo(0, -this.scrollOffset);
               ev = this.toCancelEvent(ev);
            } else if (touchY - this.lastTouchY > 10.0F) {
               if (this.canDragDown()) {
                  this.scrollOffset = (int)((float)this.scrollOffset + (touchY - this.lastTouchY) / 2.0F);
                  this.scrollTo(0, -this.scrollOffset);
                  ev = this.toCancelEvent(ev);
               }
            } else if (this.lastTouchY - touchY > 10.0F && this.canDragUp()) {
               this.scrollOffset = (int)((float)this.scrollOffset + (touchY - this.lastTouchY) / 2.0F);
               this.scrollTo(0, -this.scrollOffset);
               ev = this.toCancelEvent(ev);
            }
         }

         // Updated on every move, whether taken or not, so each delta covers one event.
         this.lastTouchY = touchY;
      }

      // Children receive either the original event or its cancel replacement.
      boolean handled = super.dispatchTouchEvent(ev);
      if (ev != source) {
         ev.recycle();
      }
      return handled;
   }

   /**
    * Builds a cancel event (action 3) with the original's times, position and meta state; the
    * caller owns it and must recycle it.
    */
   public final MotionEvent toCancelEvent(MotionEvent ev) {
      return MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), 3, ev.getX(), ev.getY(), ev.getMetaState());
   }
}
