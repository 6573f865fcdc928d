/*
 * Carries one boolean: true to expand, false to collapse.
 */
package com.caldavik.upack.domain.events.usercategoryevent;

public class ExpandOrCollapseUserCategoryEvent {

	private final boolean isExpand;

	public ExpandOrCollapseUserCategoryEvent(boolean isExpand) {
		this.isExpand = isExpand;
	}

	public boolean isExpand() {
		return isExpand;
	}
}
