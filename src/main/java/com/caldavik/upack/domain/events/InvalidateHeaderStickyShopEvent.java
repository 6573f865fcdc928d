/*
 * Fieldless event; receiving it is itself the entire signal.
 */
package com.caldavik.upack.domain.events;

public class InvalidateHeaderStickyShopEvent {
    public InvalidateHeaderStickyShopEvent() {
    }
}
