/*
 * Carries a list of CategoryModel entries for a selection; the constructor keeps the list
 * reference as passed, so later changes to that list show through the getter.
 */
package com.caldavik.upack.domain.events.categoryevent;

import com.caldavik.upack.domain.model.CategoryModel;

import java.util.List;

public class CategorySelectEvent {

	private final List<CategoryModel> categoryModels;

	public CategorySelectEvent(List<CategoryModel> categoryModels) {
		this.categoryModels = categoryModels;
	}

	public List<CategoryModel> getCategoryModels() {
		return categoryModels;
	}
}
