/*
 * Wraps a category typed as Object, so receivers must cast it.
 */
package com.caldavik.upack.domain.events.categoryevent;

public class SelectCategoryEvent {

	private final Object category;

	public SelectCategoryEvent(Object category) {
		this.category = category;
	}

	public Object getCategory() {
		return category;
	}
}
