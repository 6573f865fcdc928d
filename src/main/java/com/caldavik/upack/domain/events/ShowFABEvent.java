/*
 * Event carrying one immutable flag for showing or hiding the FAB.
 */
package com.caldavik.upack.domain.events;

public class ShowFABEvent {

    private final boolean isShow;

    public ShowFABEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
