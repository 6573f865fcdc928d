/*
 * Event carrying a single immutable int position; no range is checked.
 */
package com.caldavik.upack.domain.events;

public class SetPositionFormEvent {

    private final int position;

    public SetPositionFormEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
