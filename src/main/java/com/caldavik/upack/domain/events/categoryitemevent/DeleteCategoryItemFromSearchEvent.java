/*
 * Wraps one CategoryItemModel deleted from search; the reference is stored as given in a final
 * field and cannot be reassigned afterwards.
 */
package com.caldavik.upack.domain.events.categoryitemevent;

import com.caldavik.upack.domain.model.CategoryItemModel;

public class DeleteCategoryItemFromSearchEvent {

	private final CategoryItemModel categoryItemModel;

	public DeleteCategoryItemFromSearchEvent(
			CategoryItemModel categoryItemModel) {
		this.categoryItemModel = categoryItemModel;
	}

	public CategoryItemModel getCategoryItemModel() {
		return categoryItemModel;
	}
}
