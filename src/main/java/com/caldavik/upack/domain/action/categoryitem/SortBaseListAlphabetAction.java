/*
 * Re-sorts the base list alphabetically through the repository and then, only when constructed
 * with isMessage true, posts a RestoreAlphabetSortBaseListEvent.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.RestoreAlphabetSortBaseListEvent;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class SortBaseListAlphabetAction extends BaseAction {

    /**
     * Set by the caller; false sorts without notifying any subscriber.
     */
    private final boolean isMessage;

    public SortBaseListAlphabetAction(boolean isMessage) {
        this.isMessage = isMessage;
    }

    @Override public void onAction() {
        setSortBaseListAlphabet();
    }

    private void setSortBaseListAlphabet() {
        Lookup.getCategoryItemRepository().setSortBaseListAlphabet();
        if (isMessage) {
            EventBus.getDefault().post(new RestoreAlphabetSortBaseListEvent());
        }
    }
}
