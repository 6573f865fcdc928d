/*
 * Reads packed-item percentages for one pack list and posts them, paired with the list's UUID, as
 * a ChangePercentEvent on the default EventBus; nothing is returned, so callers get the figures
 * only by subscribing.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryitemevent.ChangePercentEvent;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

/**
 * Получаем проценты упакованных вещей PackList(BAG)
 */
public class GetPercentPackListAction extends BaseAction {

  private final String packUUID;

  public GetPercentPackListAction(final String packUUID) {
    this.packUUID = packUUID;
  }

  @Override public void onAction() {
    PackListPercent packListPercent = Lookup.getPackListRepository().getPercentPackList(packUUID);
    ChangePercentEvent percentEvent = new ChangePercentEvent(packUUID, packListPercent);
    EventBus.getDefault().post(percentEvent);
  }
}
