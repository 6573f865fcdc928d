/*
 * Plugs the form list's rows into the shared drag callback. That callback asks isSortRow both
 * whether a row may be picked up and whether another row may be dropped over it.
 */
package com.caldavik.upack.view.adapter.form;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.view.adapter.touchhelper.SortRowTouchHelperCallback;

/**
 * Drag-to-reorder for the form list while it is in category or item sort mode. Drags are started
 * from a row's order handle (FormListFragment.onStartDrag), not by long press, and rows are not
 * swiped away here: they have their own swipe layout.
 */
public class FormItemTouchHelperCallback extends SortRowTouchHelperCallback {

    public FormItemTouchHelperCallback(FormListAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isSortRow(RecyclerView.ViewHolder viewHolder) {
        // Holders of any other type are never dragged and never dropped over; a FormHolder counts
        // only when bound for custom category or item sorting.
        if (!(viewHolder instanceof FormHolder)) return false;
        FormHolder holder = (FormHolder) viewHolder;
        return holder.isCustomSortCategory() || holder.isCustomSortItem();
    }
}
