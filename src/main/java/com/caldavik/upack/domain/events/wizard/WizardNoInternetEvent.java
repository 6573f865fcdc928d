/*
 * Has no fields, so only its type conveys anything.
 */
package com.caldavik.upack.domain.events.wizard;

public class WizardNoInternetEvent {
    public WizardNoInternetEvent() {
    }
}
