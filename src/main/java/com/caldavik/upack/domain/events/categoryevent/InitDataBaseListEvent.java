/*
 * Carries no data; its type alone is the signal to receivers.
 */
package com.caldavik.upack.domain.events.categoryevent;

public class InitDataBaseListEvent {
}
