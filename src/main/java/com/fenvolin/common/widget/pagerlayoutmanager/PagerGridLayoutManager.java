package com.fenvolin.common.widget.pagerlayoutmanager;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns cells, the pages side by side (HORIZONTAL) or one
 * under another (VERTICAL); a page is as wide and as high as the list. Reports the number of
 * pages and the page in view to its PageListener.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private final int orientation;
    private int offset;
    private int pageCount = -1;
    private int selectedPage = -1;
    private int cellHeight;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
        if (listener != null && pageCount >= 0) {
            listener.onPageSizeChanged(pageCount);
            listener.onPageSelect(Math.max(0, selectedPage));
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return rows * cellHeight;
    }

    private int pageExtent() {
        return orientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    /** Measures one cell (the first item) to learn the row height. */
    private void measureCell(RecyclerView.Recycler recycler, int width) {
        if (getItemCount() == 0 || width <= 0) {
            cellHeight = 0;
            return;
        }
        View cell = recycler.getViewForPosition(0);
        addView(cell);
        measureCellView(cell, width / columns);
        cellHeight = getDecoratedMeasuredHeight(cell);
        removeAndRecycleView(cell, recycler);
    }

    private void measureCellView(View cell, int cellWidth) {
        cell.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        measureCell(recycler, width - getPaddingLeft() - getPaddingRight());
        int height = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(heightSpec)
                : pageHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            updatePages(0);
            return;
        }
        if (cellHeight == 0) measureCell(recycler, pageWidth());
        int perPage = rows * columns;
        int pages = (getItemCount() + perPage - 1) / perPage;
        offset = Math.min(offset, (pages - 1) * pageExtent());
        fill(recycler);
        updatePages(pages);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int perPage = rows * columns;
        int cellWidth = pageWidth() / columns;
        int extent = pageExtent();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage;
            int index = i % perPage;
            int left = getPaddingLeft() + (index % columns) * cellWidth;
            int top = getPaddingTop() + (index / columns) * cellHeight;
            if (orientation == HORIZONTAL) {
                left += page * extent - offset;
                if (left + cellWidth <= 0 || left >= getWidth()) continue;
            } else {
                top += page * extent - offset;
                if (top + cellHeight <= 0 || top >= getHeight()) continue;
            }
            View cell = recycler.getViewForPosition(i);
            addView(cell);
            measureCellView(cell, cellWidth);
            layoutDecorated(cell, left, top, left + cellWidth, top + cellHeight);
        }
    }

    private void updatePages(int pages) {
        if (pages != pageCount) {
            pageCount = pages;
            if (pageListener != null) pageListener.onPageSizeChanged(pages);
        }
        int extent = pageExtent();
        int page = extent <= 0 ? 0 : Math.round(offset / (float) extent);
        if (page != selectedPage) {
            selectedPage = page;
            if (pageListener != null) pageListener.onPageSelect(page);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int perPage = rows * columns;
        int pages = (getItemCount() + perPage - 1) / perPage;
        int max = Math.max(0, (pages - 1) * pageExtent());
        int target = Math.max(0, Math.min(max, offset + delta));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        updatePages(pages);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int target = (targetPosition / (rows * columns)) * pageExtent();
        int direction = Integer.compare(target, offset);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /** The distance from the current offset to the start of the nearest page. */
    int distanceToPage() {
        int extent = pageExtent();
        if (extent <= 0) return 0;
        int page = Math.round(offset / (float) extent);
        page = Math.max(0, Math.min(Math.max(0, pageCount - 1), page));
        return page * extent - offset;
    }

    int getOrientation() {
        return orientation;
    }
}
