/*
 * Carries one boolean telling whether the delete icon is visible.
 */
package com.caldavik.upack.domain.events.categoryitemevent;

public class SetDeleteIconEvent {

	private final boolean isVisible;

	public SetDeleteIconEvent(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public boolean isVisible() {
		return isVisible;
	}
}
