/*
 * A NestedScrollView that gives its single child a rubber-band stretch. When the content sits at
 * the top or bottom edge and the finger keeps dragging, the child is laid out shifted by half the
 * drag. On release the child is put back at the bounds saved when the stretch began. The saved
 * rectangle also marks whether a stretch is in progress.
 */
package com.zt.publicmodule.core.util;

import android.content.Context;
import android.graphics.Rect;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

public class  StretchScrollView extends NestedScrollView {
    private View contentView;
    private float lastTouchY;
    private Rect originalRect = new Rect();

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupChildView() {
        // Over-scroll glow is turned off so it does not compete with the manual stretch.
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        if (getChildAt(0) != null) {
            this.contentView = getChildAt(0);
        }
    }

    public boolean isScrolledToEdge() {
        // This is the largest scroll offset: content 1500 px tall in a 1000 px view gives 500.
        int offset = contentView.getMeasuredHeight() - getHeight();
        int nowHeight = getScrollY();

        return nowHeight == 0 || nowHeight == offset;
    }

    public void resetPosition() {
        TranslateAnimation anim = new TranslateAnimation(0, 0
                , contentView.getTop(), originalRect.top);
        anim.setDuration(200);

        contentView.startAnimation(anim);
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
    }

    @Override
    protected void onFinishInflate() {
        // The child exists only once inflation ends, so it is captured here.
        setupChildView();
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                // The value is positive when the finger moves up: 100 to 140 gives -40, which
                // halved below moves the child down 20 px.
                int deltaY = (int) (lastTouchY - currentY);
                // A zero last position marks the first move after a release, so no shift is taken
                // from a stale origin.
                if (isScrolledToEdge() && lastTouchY != 0) {
                    // Bounds are saved only once per stretch, before the first shift.
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop()
                                , contentView.getRight(), contentView.getBottom());
                    }

                    contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY / 2,
                            contentView.getRight(), contentView.getBottom() - deltaY / 2);
                }
                lastTouchY = currentY;
                break;
            case MotionEvent.ACTION_UP:
                // This runs only if a stretch happened; clearing the rect and last Y readies the
                // next gesture.
                if (!originalRect.isEmpty()) {
                    resetPosition();
                    originalRect.setEmpty();
                    lastTouchY = 0;
                }
                break;
            default:
                break;
        }
        // Every event still reaches the normal scroll handling.
        return super.onTouchEvent(event);
    }
}
