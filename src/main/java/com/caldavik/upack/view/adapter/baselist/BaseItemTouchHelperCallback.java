/*
 * Plugs the base list's rows into the shared drag callback. That callback asks isSortRow both
 * whether a row may be picked up and whether another row may be dropped over it.
 */
package com.caldavik.upack.view.adapter.baselist;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.view.adapter.touchhelper.SortRowTouchHelperCallback;

/**
 * Drag-to-reorder for the base list while it is in category or item sort mode. Drags are started
 * from a row's order handle (BaseListFragment.onStartDrag), not by long press, and rows are not
 * swiped away here: they have their own swipe layout.
 */
public class BaseItemTouchHelperCallback extends SortRowTouchHelperCallback {

    public BaseItemTouchHelperCallback(BaseListAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isSortRow(RecyclerView.ViewHolder viewHolder) {
        // Holders of any other type are never dragged and never dropped over; a BaseHolder counts
        // only when bound for custom category or item sorting.
        if (!(viewHolder instanceof BaseHolder)) return false;
        BaseHolder holder = (BaseHolder) viewHolder;
        return holder.isCustomSortCategory() || holder.isCustomSortItem();
    }
}
