/*
 * Copies an existing user category item into another pack list. The item's current user category
 * is read to get its name. A user category with that name in the target pack list is reused, or
 * created from the source category's name, original name and image when absent. The item bean is
 * then pointed at that category, its UUID is cleared, and it is passed to createUserCategoryItem.
 * The caller's model receives the resulting UUIDs and is posted as an add event.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryView;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryitemevent.AddUserCategoryItemEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class CreateUserCategoryItemInOtherListAction extends BaseAction {

    private final UserCategoryItemModel userCategoryItemModel;
    private final PackListModel packListModel;

    public CreateUserCategoryItemInOtherListAction(UserCategoryItemModel userCategoryItemModel,
                                                   PackListModel packListModel) {
        this.userCategoryItemModel = userCategoryItemModel;
        this.packListModel = packListModel;
    }

    @Override
    public void onAction() {

        UserCategoryItem userCategoryItem = Lookup.getUserCategoryItemService()
                .convertToPersistenceModel(userCategoryItemModel);

        UserCategoryView userCategoryView = Lookup.getUserCategoryRepository().getUserCategory(
                userCategoryItem.getUser_category_uuid());

        // A null result means no user category with that name exists in the target pack list.
        String userCategoryUUID = Lookup.getUserCategoryRepository()
                .existNameUserCategoryInPackList(userCategoryView.getName(), packListModel.getUUID());

        if (userCategoryUUID == null) {
            userCategoryUUID = createUserCategory(userCategoryView);
        }

        userCategoryItem.setUser_category_uuid(userCategoryUUID);
        // Clearing the UUID keeps the source item's identifier off the copy. The identifier read
        // back afterwards is the one the bean holds after createUserCategoryItem.
        userCategoryItem.setUUID(null);

        Lookup.getUserCategoryItemRepository().createUserCategoryItem(userCategoryItem);

        userCategoryItemModel.setUserCategoryUUID(userCategoryUUID);

        userCategoryItemModel.setUUID(userCategoryItem.getUUID());

        EventBus.getDefault().post(new AddUserCategoryItemEvent(userCategoryItemModel));
    }

    private String createUserCategory(UserCategoryView userCategoryView) {

        // Unlike the base-list copy, no category_uuid is set. The new UUID comes from
        // createUserCategory's return value, not from the bean.
        UserCategory userCategory = new UserCategory();

        userCategory.setName(userCategoryView.getName());
        userCategory.setOrig_name(userCategoryView.getOrig_name());
        userCategory.setImage(userCategoryView.getImage());
        userCategory.setPack_list_uuid(packListModel.getUUID());

        return Lookup.getUserCategoryRepository().createUserCategory(userCategory);
    }
}
