/*
 * Event carrying a Position object from the view fragment package, stored and returned as the same
 * reference.
 */
package com.caldavik.upack.domain.events;

import com.caldavik.upack.view.fragment.Position;

public class SetCurrentPositionInPackingEvent {

    private final Position position;

    public SetCurrentPositionInPackingEvent(Position position) {
        this.position = position;
    }

    public Position getPosition() {
        return position;
    }
}
