/*
 * Grid view without a cache colour hint or selection highlight that keeps atTop current. Each time
 * the framework computes its vertical scroll offset, the offset is passed to a listener that sets
 * the flag.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollNotifyGridView extends GridView implements ScrollNotifier {
   public boolean atTop;
   public ScrollNotifier.OnScrollListener scrollListener;

   public ScrollNotifyGridView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initView(context);
   }

   public ScrollNotifyGridView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.initView(context);
   }

   public final void initView(Context context) {
      this.setCacheColorHint(0);
      // An empty ColorDrawable is transparent, so pressed or selected cells show no highlight.
      this.setSelector(new ColorDrawable());
      this.atTop = true;
      this.scrollListener = new ScrollNotifier.OnScrollListener() {
         @Override
         public void onScroll(ScrollNotifier scrollNotifier, int l, int t, int oldl, int oldt) {
            // computeVerticalScrollOffset passes oldt as 0, so from there atTop reduces to an
            // offset of 0 or less.
            ScrollNotifyGridView.this.atTop = t <= 0 && oldt <= 0;
         }
      };
   }

   @Override
   public int computeVerticalScrollOffset() {
      int verticalScrollOffset = super.computeVerticalScrollOffset();
      if (this.scrollListener != null) {
         this.scrollListener.onScroll(this, 0, verticalScrollOffset, 0, 0);
      }

      return verticalScrollOffset;
   }
}
