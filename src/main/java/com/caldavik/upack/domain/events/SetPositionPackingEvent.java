/*
 * Holds one immutable int position, taken from the constructor without range checks.
 */
package com.caldavik.upack.domain.events;

public class SetPositionPackingEvent {

    private final int position;

    public SetPositionPackingEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
