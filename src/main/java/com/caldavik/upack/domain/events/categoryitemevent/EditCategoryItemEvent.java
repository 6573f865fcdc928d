/*
 * Wraps one CategoryItemModel to edit; the reference is stored as given in a final field and
 * cannot be reassigned.
 */
package com.caldavik.upack.domain.events.categoryitemevent;

import com.caldavik.upack.domain.model.CategoryItemModel;

public class EditCategoryItemEvent {

	private final CategoryItemModel categoryItemModel;

	public EditCategoryItemEvent(CategoryItemModel categoryItemModel) {
		this.categoryItemModel = categoryItemModel;
	}

	public CategoryItemModel getCategoryItemModel() {
		return categoryItemModel;
	}
}
