/*
 * Event carrying one immutable flag telling subscribers whether custom sort is in use.
 */
package com.caldavik.upack.domain.events;

public class IsCustomSortEvent {

    private final boolean isCustomSort;

    public IsCustomSortEvent(boolean isCustomSort) {
        this.isCustomSort = isCustomSort;
    }

    public boolean isCustomSort() {
        return isCustomSort;
    }
}
