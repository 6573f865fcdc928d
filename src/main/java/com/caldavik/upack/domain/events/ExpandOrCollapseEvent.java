/*
 * Event holding a single immutable flag: true for expand, false for collapse.
 */
package com.caldavik.upack.domain.events;

public class ExpandOrCollapseEvent {

    private final boolean isExpand;

    public ExpandOrCollapseEvent(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean isExpand() {
        return isExpand;
    }
}
