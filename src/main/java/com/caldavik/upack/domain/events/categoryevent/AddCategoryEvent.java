/*
 * Wraps one CategoryModel to add; the reference is stored as given and cannot be reassigned.
 */
package com.caldavik.upack.domain.events.categoryevent;

import com.caldavik.upack.domain.model.CategoryModel;

public class AddCategoryEvent {

	private final CategoryModel categoryModel;

	public AddCategoryEvent(CategoryModel categoryModel) {
		this.categoryModel = categoryModel;
	}

	public CategoryModel getCategoryModel() {
		return categoryModel;
	}
}
