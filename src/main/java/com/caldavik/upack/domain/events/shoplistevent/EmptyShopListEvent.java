/*
 * Signals an empty shop list; isEmpty() always returns true.
 */
package com.caldavik.upack.domain.events.shoplistevent;

public class EmptyShopListEvent {

	private final boolean isEmpty;

	public EmptyShopListEvent() {
		this.isEmpty = true;
	}

	public boolean isEmpty() {
		return isEmpty;
	}
}
