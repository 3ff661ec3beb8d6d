/*
 * Receives page open and close events plus scroll-state, scroll-offset and selection updates.
 */
package app.pager;

public interface PageChangeListener {
    void onPageOpened();
    void onPageClosed();
    void onPageScrollStateChanged(int state);
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    void onPageSelected(int position);
}
