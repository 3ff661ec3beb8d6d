/*
 * Lets views report scroll positions to a nested listener type.
 */
package app.ui.widget;

public interface ScrollNotifier {
   public static interface OnScrollListener {
      void onScroll(ScrollNotifier notifier, int l, int t, int oldl, int oldt);
   }
}
