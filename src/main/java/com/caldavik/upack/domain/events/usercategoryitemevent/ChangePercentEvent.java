/*
 * Pairs a pack-list UUID with a PackListPercent. The percent and both counts are read through that
 * object rather than copied, so each getter reports whatever the object holds at call time.
 */
package com.caldavik.upack.domain.events.usercategoryitemevent;

import com.caldavik.upack.domain.model.PackListPercent;

public class ChangePercentEvent {

    private final String packListUUID;
    private final PackListPercent packListPercent;

    public ChangePercentEvent(String packListUUID, PackListPercent packListPercent) {
        this.packListUUID = packListUUID;
        this.packListPercent = packListPercent;
    }

    /**
     * The three delegating getters dereference packListPercent, so an event built with null throws
     * NullPointerException on any of them.
     */
    public int getPercent() {
        return packListPercent.getPercent();
    }

    public int getCountAll() {
        return packListPercent.getCountAll();
    }

    public int getCountCheck() {
        return packListPercent.getCountCheck();
    }

    public PackListPercent getPackListPercent() {
        return packListPercent;
    }

    public String getPackListUUID() {
        return packListUUID;
    }
}
