/*
 * Event carrying an item UUID and a flag telling whether that item was selected or deselected from
 * search; both are immutable.
 */
package com.caldavik.upack.domain.events;

public class SelectItemFromSearchEvent {

    private final String itemUUID;
    private final boolean isSelect;

    public SelectItemFromSearchEvent(String itemUUID, boolean isSelect) {
        this.itemUUID = itemUUID;
        this.isSelect = isSelect;
    }

    public String getItemUUID() {
        return itemUUID;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
