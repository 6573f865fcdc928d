/*
 * Has no fields; the receiver acts on its type alone.
 */
package com.caldavik.upack.domain.events.wizard;

public class WizardPrevEvent {
    public WizardPrevEvent() {
    }
}
