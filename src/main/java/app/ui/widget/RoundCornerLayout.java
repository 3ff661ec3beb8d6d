/*
 * Relative layout that, when cornerRadii is set, clips its children's drawing to a rounded
 * rectangle the size of the view; with null radii it draws normally.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundCornerLayout extends RelativeLayout {
   /**
    * Eight values, an x and a y radius for each corner in the order Path.addRoundRect expects:
    * top-left, top-right, bottom-right, bottom-left.
    */
   public float[] cornerRadii;
   public Path clipPath;

   public RoundCornerLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public RoundCornerLayout(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      if (this.cornerRadii != null) {
         // The path object is reused and rebuilt from the current size and radii on each draw.
         if (this.clipPath == null) {
            this.clipPath = new Path();
         }
         int width = this.getWidth();
         int height = this.getHeight();
         this.clipPath.reset();
         RectF rect = new RectF(0.0F, 0.0F, (float)width, (float)height);
         this.clipPath.addRoundRect(rect, this.cornerRadii, Path.Direction.CW);

         // Clipping here, before super.dispatchDraw, limits only the children; the view's
         // background has already been drawn by draw().
         canvas.clipPath(this.clipPath);
      }

      super.dispatchDraw(canvas);
   }
}
