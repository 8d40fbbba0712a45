package com.prilavio.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavio.shoppingguide.util.common.DensityUtil;

/**
 * Spacing around the items of a goods list. The space is given in dp and turned into pixels with
 * the list's display density. The mode says which kind of list it spaces:
 * <ul>
 * <li>{@link #MODE_GRID} (10001), the two-column grid of new arrivals: every goods cell gets the
 * space on the outer edges of the list and between the columns (the same width everywhere), and
 * the space below it.</li>
 * <li>{@link #MODE_GRID_INNER} (10003), the two-column grid of a category page: the space between
 * the columns and below each cell only, so the columns run to the edges of the list like the
 * header image and the order bar above them.</li>
 * <li>{@link #MODE_GRID_TOP} (10006), the two-column grid of a 9.9 page: as {@link #MODE_GRID},
 * and the cells of the first row also get the space above them, so the first row stands off the
 * order bar that sits above the list.</li>
 * <li>{@link #MODE_LINEAR} (10010), a one-column list (rush rounds, every-rush rows): the space
 * below each item only; 0 gives no spacing.</li>
 * </ul>
 * In the grid modes a row that takes the full width (a header, banner or footer row, whose span
 * size equals the span count) gets no space, so it stays as wide as the list. The grid modes read
 * the columns from the list's {@link GridLayoutManager}; with another layout manager they space
 * like {@link #MODE_LINEAR}. An unknown mode adds no space.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /** Two-column grid, space on the outer edges, between the columns and below each cell. */
    private static final int MODE_GRID = 10001;
    /** Two-column grid, space between the columns and below each cell only. */
    private static final int MODE_GRID_INNER = 10003;
    /** As {@link #MODE_GRID}, plus the space above the cells of the first row. */
    private static final int MODE_GRID_TOP = 10006;
    /** One-column list, space below each item. */
    private static final int MODE_LINEAR = 10010;

    private final int mode;
    private final int spaceDp;

    /**
     * @param mode  one of {@link #MODE_GRID}, {@link #MODE_GRID_INNER}, {@link #MODE_GRID_TOP},
     *              {@link #MODE_LINEAR}
     * @param space the space in dp
     */
    public SpaceItemDecoration(int mode, int space) {
        this.mode = mode;
        this.spaceDp = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every early return below then leaves the item with no space.
        outRect.set(0, 0, 0, 0);
        // Converted on each call with the list's own density, e.g. 10 dp at density 3 gives 30 px.
        int space = DensityUtil.dp2px(parent.getContext(), spaceDp);
        int position = parent.getChildAdapterPosition(view);
        // A view being removed, or not yet bound to the adapter, has no position and gets no
        // space.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean grid = mode == MODE_GRID || mode == MODE_GRID_INNER || mode == MODE_GRID_TOP;
        // A grid mode on a layout manager that is not a GridLayoutManager falls back to the
        // one-column spacing.
        if (mode == MODE_LINEAR || (grid && !(parent.getLayoutManager() instanceof GridLayoutManager))) {
            outRect.bottom = space;
            return;
        }
        // An unknown mode ends here with no space.
        if (!grid) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanSize = lookup.getSpanSize(position);
        // Full-width rows (span size equals span count) stay as wide as the list.
        if (spanSize >= spanCount) {
            return;
        }
        int column = lookup.getSpanIndex(position, spanCount);
        if (mode == MODE_GRID_INNER) {
            // Each neighbour gives half of a gap, so the gaps add up to the space and the edges
            // get none. Two columns and 20 px give column 0 left 0 and right 10, and column 1 left
            // 10 and right 0.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + spanSize) * space / spanCount;
        } else {
            // The outer edges get the full space, and so does each gap between columns. Two
            // columns and 20 px give column 0 left 20 and right 10, and column 1 left 10 and right
            // 20.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + spanSize) * space / spanCount;
        }
        // Span group 0 is the list's first row. When a full-width row comes first, no goods cell
        // is in group 0, so none gets the top space.
        if (mode == MODE_GRID_TOP && lookup.getSpanGroupIndex(position, spanCount) == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
