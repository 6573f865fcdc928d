/*
 * Callbacks a list row gets when it becomes selected and when it is cleared.
 */
package com.caldavik.upack.view.adapter.touchhelper;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
