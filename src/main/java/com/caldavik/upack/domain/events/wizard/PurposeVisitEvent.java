/*
 * Carries one String fixed at construction; the getter returns it unchanged, even when it is null.
 */
package com.caldavik.upack.domain.events.wizard;

public class PurposeVisitEvent {

    private final String purposeVisit;

    public PurposeVisitEvent(String purposeVisit) {
        this.purposeVisit = purposeVisit;
    }

    public String getPurposeVisit() {
        return purposeVisit;
    }

}
