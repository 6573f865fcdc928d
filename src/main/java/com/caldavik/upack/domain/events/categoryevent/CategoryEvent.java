/*
 * Hands a list to the BaseEvent constructor; the type parameter is a type variable, not the model
 * class.
 */
package com.caldavik.upack.domain.events.categoryevent;

import com.caldavik.upack.domain.events.BaseEvent;

import java.util.List;

public class CategoryEvent<CategoryModel> extends BaseEvent<CategoryModel> {

	public CategoryEvent(List<CategoryModel> objects) {
		super(objects);
	}

}
