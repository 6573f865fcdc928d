/*
 * Wraps one ModifySyncData object from the view layer; the reference is stored as given and cannot
 * be reassigned.
 */
package com.caldavik.upack.domain.events.syncevent;

import com.caldavik.upack.view.syncdata.ModifySyncData;

public class SyncModifyEvent {

	private final ModifySyncData modifySyncData;

    public SyncModifyEvent(ModifySyncData modifySyncData) {
        this.modifySyncData = modifySyncData;
    }

    public ModifySyncData getModifySyncData() {
        return modifySyncData;
	}
}
