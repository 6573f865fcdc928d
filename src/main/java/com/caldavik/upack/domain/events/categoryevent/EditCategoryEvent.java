/*
 * Wraps one CategoryModel to edit; the reference is stored as given and cannot be reassigned.
 */
package com.caldavik.upack.domain.events.categoryevent;

import com.caldavik.upack.domain.model.CategoryModel;

public class EditCategoryEvent {

	private final CategoryModel categoryModel;

	public EditCategoryEvent(CategoryModel categoryModel) {
		this.categoryModel = categoryModel;
	}

	public CategoryModel getCategoryModel() {
		return categoryModel;
	}
}
