/*
 * Has no fields, so its type alone carries the meaning.
 */
package com.caldavik.upack.domain.events.wizard;

public class WizardVisitEvent {

    public WizardVisitEvent() {
    }

}
