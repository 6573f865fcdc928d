/*
 * Passes an item list to BaseEvent and keeps an int position beside it; the constructor checks
 * neither the position's range nor the list itself.
 */
package com.caldavik.upack.domain.events.categoryitemevent;

import com.caldavik.upack.domain.events.BaseEvent;

import java.util.List;

public class CategoryItemEvent<CategoryItemModel> extends BaseEvent<CategoryItemModel> {

	private final int position;

	public CategoryItemEvent(List<CategoryItemModel> objects, int position) {
		super(objects);
		this.position = position;
	}

	public int getPosition() {
		return position;
	}
}
