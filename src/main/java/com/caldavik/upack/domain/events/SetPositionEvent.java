/*
 * Immutable message holding a list position and a pixel offset, fixed at construction and read
 * back through the getters.
 */
package com.caldavik.upack.domain.events;

/**
 * Asks a list to scroll to the position, with the offset in pixels from the top.
 */
public class SetPositionEvent {

    private final int position;
    private final int offset;

    public SetPositionEvent(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }

    public int getPosition() {
        return position;
    }

    public int getOffset() {
        return offset;
    }
}
