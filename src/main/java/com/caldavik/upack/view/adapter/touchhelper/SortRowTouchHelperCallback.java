/*
 * Configures ItemTouchHelper so that only rows the subclass marks as sort rows can be dragged, and
 * only vertically onto other sort rows. Each accepted move is passed on to the adapter's
 * onItemMove. Holders that implement ItemTouchHelperViewHolder are told when they are picked up
 * and when they are released, so they can change and then restore their look.
 */
package com.caldavik.upack.view.adapter.touchhelper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a list in category or item sort mode. Drags are started from a row's order
 * handle (the fragment's onStartDrag), not by long press, and rows are not swiped. Subclasses tell
 * which rows are bound in sort mode.
 */
public abstract class SortRowTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;

    protected SortRowTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows that aren't sort rows get no drag flags, so ItemTouchHelper never lifts them; the
        // swipe flags are always 0.
        int dragFlags = isSortRow(viewHolder) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                               RecyclerView.ViewHolder target) {
        // Checking the target keeps a dragged row from being swapped past a row that isn't
        // sortable.
        return isSortRow(target);
    }

    /**
     * Whether the row was bound in sort mode: only such rows move, so the "add" rows stay put.
     */
    protected abstract boolean isSortRow(RecyclerView.ViewHolder viewHolder);

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // The adapter's answer is passed back; true tells ItemTouchHelper that the swap took
        // place.
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state means this holder has just been picked up for a drag.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs after a drop or a cancelled drag. The base call first resets the row's drag offset,
        // and then the holder restores its own look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
