/*
 * Empty event type; carries nothing beyond its own class identity.
 */
package com.caldavik.upack.domain.events;

public class InvalidateHeaderStickyBaseEvent {

    public InvalidateHeaderStickyBaseEvent() {
    }
}
