/*
 * Contract for moving a list item between two positions, returning a boolean result.
 */
package com.caldavik.upack.view.adapter.touchhelper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);
}
