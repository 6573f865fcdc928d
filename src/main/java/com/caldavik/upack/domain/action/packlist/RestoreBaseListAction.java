/*
 * Restores the base list, sets the sort preference to 2, applies alphabetical sorting to category
 * items and updates the base-list date-time preference. RestoreBaseListEvent is posted only after
 * all of these writes.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.packlistevent.RestoreBaseListEvent;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class RestoreBaseListAction extends BaseAction {

    @Override
    public void onAction() {

        Lookup.getPackListRepository().restoreBaseList();

        Lookup.getPrefSetting().setSortBaseListAlphabet(2);
        Lookup.getCategoryItemRepository().setSortBaseListAlphabet();
        Lookup.getPrefSetting().updateDateTimeBaseList();

        EventBus.getDefault().post(new RestoreBaseListEvent());
    }
}
