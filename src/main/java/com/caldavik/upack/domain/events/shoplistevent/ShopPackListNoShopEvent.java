/*
 * Passes a list to the BaseEvent constructor; the type parameter is a type variable.
 */
package com.caldavik.upack.domain.events.shoplistevent;

import com.caldavik.upack.domain.events.BaseEvent;

import java.util.List;

public class ShopPackListNoShopEvent<PackListModel> extends
		BaseEvent<PackListModel> {

	public ShopPackListNoShopEvent(List<PackListModel> objects) {
		super(objects);
	}

}
