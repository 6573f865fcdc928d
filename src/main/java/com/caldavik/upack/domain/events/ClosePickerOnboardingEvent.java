/*
 * Carries no data; posting it is the whole message to subscribers.
 */
package com.caldavik.upack.domain.events;

public class ClosePickerOnboardingEvent {

    public ClosePickerOnboardingEvent() {
    }
}
