/*
 * Carries a list of user category items with an int position; both are stored as passed, and the
 * position's range is not checked here.
 */
package com.caldavik.upack.domain.events.shoplistevent;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.List;

public class ShopItemsAllEvent {

	private final List<UserCategoryItemModel> itemModels;
	private final int position;

	public ShopItemsAllEvent(List<UserCategoryItemModel> itemModels,
			int position) {
		this.itemModels = itemModels;
		this.position = position;
	}

	public List<UserCategoryItemModel> getItemModels() {
		return itemModels;
	}

	public int getPosition() {
		return position;
	}
}
