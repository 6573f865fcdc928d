/*
 * Carries no data; only its type distinguishes it to subscribers.
 */
package com.caldavik.upack.domain.events;

public class EmptyEvent {

    public EmptyEvent() {
    }
}
