package com.caldavik.upack.view.adapter.touchhelper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by the owner of the touch helper so a row can start a drag.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
