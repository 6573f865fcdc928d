/*
 * Sets packing for all items of one pack list through the repository, then posts a
 * SetSelectPackingAllEvent on the default EventBus.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryitemevent.SetSelectPackingAllEvent;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class SetPackingAllAction extends BaseAction {

    private final String packListUUID;
    private final boolean isPack;

    public SetPackingAllAction(String packListUUID, boolean isPack) {
        this.packListUUID = packListUUID;
        this.isPack = isPack;
    }

    @Override
    public void onAction() {
        Lookup.getUserCategoryItemRepository().setPackingAll(packListUUID, isPack);
        // Posted only after setPackingAll returns; the event carries no data, so subscribers must
        // read the new state themselves.
        EventBus.getDefault().post(new SetSelectPackingAllEvent());
    }
}
