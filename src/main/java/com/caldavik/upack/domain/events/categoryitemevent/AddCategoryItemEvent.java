/*
 * Wraps one CategoryItemModel to add; the reference is stored as given in a final field and cannot
 * be reassigned.
 */
package com.caldavik.upack.domain.events.categoryitemevent;

import com.caldavik.upack.domain.model.CategoryItemModel;

public class AddCategoryItemEvent {

	private final CategoryItemModel categoryItemModel;

	public AddCategoryItemEvent(CategoryItemModel categoryItemModel) {
		this.categoryItemModel = categoryItemModel;
	}

	public CategoryItemModel getCategoryItemModel() {
		return categoryItemModel;
	}
}
