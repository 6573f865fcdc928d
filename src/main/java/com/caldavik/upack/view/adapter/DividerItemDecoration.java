/*
 * Reserves room for dividers in getItemOffsets() and paints them into that room in onDraw(). Both
 * methods decide each row by the same two checks. The first row gets a divider above it when
 * showFirstDivider is set. Every row but the last gets one below, and the last gets one too when
 * showLastDivider is set. Dividers span the list's width inside its horizontal padding and are as
 * tall as the drawable's intrinsic height.
 */
package com.caldavik.upack.view.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable between the rows of a vertical list, and optionally above the first
 * row and below the last one. Each row gets room for the divider below it (and the first one above
 * it too, when asked).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean showFirstDivider;
    private final boolean showLastDivider;

    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        this.divider = divider;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Rows being removed or not yet bound have no adapter position and get no extra space.
        if (position == RecyclerView.NO_POSITION) return;
        if (position == 0 && showFirstDivider) {
            outRect.top = divider.getIntrinsicHeight();
        }
        // Example: with 3 items and showLastDivider false, rows 0 and 1 get bottom space and row 2
        // gets none; with it true, all three get it.
        if (position < state.getItemCount() - 1 || showLastDivider) {
            outRect.bottom = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = divider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Matches the skip in getItemOffsets(), so no divider is drawn for a row that got no
            // room.
            if (position == RecyclerView.NO_POSITION) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (position == 0 && showFirstDivider) {
                // The divider above the first row ends at the top of the row's margin, filling the
                // offset set in getItemOffsets().
                int bottom = child.getTop() - params.topMargin;
                divider.setBounds(left, bottom - height, right, bottom);
                divider.draw(canvas);
            }
            if (position < state.getItemCount() - 1 || showLastDivider) {
                // Starts below the bottom margin, so the divider sits in the offset space rather
                // than over the row.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(left, top, right, top + height);
                divider.draw(canvas);
            }
        }
    }
}
