package com.caldavik.upack.view.adapter.baselist;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.view.adapter.touchhelper.ItemTouchHelperViewHolder;

/**
 * Drag-to-reorder for the base list while it is in category or item sort mode. Drags are started
 * from a row's order handle (BaseListFragment.onStartDrag), not by long press, and rows are not
 * swiped away here: they have their own swipe layout.
 */
public class BaseItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final BaseListAdapter adapter;

    public BaseItemTouchHelperCallback(BaseListAdapter adapter) {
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
        int dragFlags = isSortRow(viewHolder) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * Only rows bound in sort mode take part, so the "add" rows stay where they are.
     */
    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                               RecyclerView.ViewHolder target) {
        return isSortRow(target);
    }

    private boolean isSortRow(RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof BaseHolder)) return false;
        BaseHolder holder = (BaseHolder) viewHolder;
        return holder.isCustomSortCategory() || holder.isCustomSortItem();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
