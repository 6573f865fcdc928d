/*
 * Loads the no-pack items of one user category and converts them to view models in two ways:
 * onAction posts the list with the stored position on the default EventBus as a
 * UserCategoryItemListPackingNoPackEvent, while getUserCategoryItemNoPackAction returns the same
 * list to the caller. Both paths repeat the same repository query and service conversion, so a
 * change to one should be mirrored in the other.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryitemevent.UserCategoryItemListPackingNoPackEvent;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoadUserCategoryItemNoPackAction extends BaseAction {

    private final String userCategoryUUID;
    /**
     * Never read here except to be carried unchanged into the posted event alongside the list.
     */
    private final int position;

    public LoadUserCategoryItemNoPackAction(String userCategoryUUID, int position) {
        this.userCategoryUUID = userCategoryUUID;
        this.position = position;
    }

    @Override
    public void onAction() {
        List userCategoryItemViewNoPack =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewNoPack(userCategoryUUID);

        List<UserCategoryItemModel> list = Lookup.getUserCategoryItemService().convertListToViewModel
                (userCategoryItemViewNoPack);

        EventBus.getDefault().post(new UserCategoryItemListPackingNoPackEvent(list, position));
    }

    public List<UserCategoryItemModel> getUserCategoryItemNoPackAction() {
        List userCategoryItemViewNoPack =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewNoPack(userCategoryUUID);

          return Lookup.getUserCategoryItemService().convertListToViewModel(userCategoryItemViewNoPack);

    }
}
