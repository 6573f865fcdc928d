/*
 * Copies a base-list item into a given pack list, under a user category whose name matches the
 * item's base category. The lookup chain runs from the model to the persistence bean, then to the
 * base CategoryItem by category_item_uuid, then to the CategoryView by that item's category_uuid.
 * The view's name is searched for in the pack list, and a new user category is built from the view
 * when nothing matches. The item is then inserted under the resolved category, and the caller's
 * model gets both UUIDs before it is posted as an add event.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryitemevent.AddUserCategoryItemEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class CreateUserCategoryItemFromBaseListAction extends BaseAction {

    private final UserCategoryItemModel userCategoryItemModel;
    private final PackListModel packListModel;

    public CreateUserCategoryItemFromBaseListAction(UserCategoryItemModel userCategoryItemModel,
                                                    PackListModel packListModel) {
        this.userCategoryItemModel = userCategoryItemModel;
        this.packListModel = packListModel;
    }

    @Override
    public void onAction() {

        UserCategoryItem userCategoryItem = Lookup.getUserCategoryItemService()
                .convertToPersistenceModel(userCategoryItemModel);

        CategoryItem categoryItem = (CategoryItem) Lookup.getCategoryItemRepository().get(
                userCategoryItem.getCategory_item_uuid());

        CategoryView categoryView = Lookup.getCategoryRepository()
                .getCategoryView(categoryItem.getCategory_uuid());

        // Matching is by category name inside this pack list only. A null result means no such
        // user category exists there yet.
        String userCategoryUUID = Lookup.getUserCategoryRepository()
                .existNameUserCategoryInPackList(categoryView.getName(), packListModel.getUUID());

        if (userCategoryUUID == null) {
            userCategoryUUID = createUserCategory(categoryView);
        }

        userCategoryItem.setUser_category_uuid(userCategoryUUID);

        Lookup.getUserCategoryItemRepository().createUserCategoryItem(userCategoryItem);

        // The caller's own model instance is changed and then posted, so the caller also sees the
        // new category and item UUIDs.
        userCategoryItemModel.setUserCategoryUUID(userCategoryUUID);

        userCategoryItemModel.setUUID(userCategoryItem.getUUID());

        EventBus.getDefault().post(new AddUserCategoryItemEvent(userCategoryItemModel));
    }

    private String createUserCategory(CategoryView categoryView) {

        // The new user category keeps its link to the base category through category_uuid. It also
        // copies the base category's name, original name and image.
        UserCategory userCategory = new UserCategory();

        userCategory.setCategory_uuid(categoryView.getUuid());
        userCategory.setName(categoryView.getName());
        userCategory.setOrig_name(categoryView.getOrig_name());
        userCategory.setImage(categoryView.getImage());
        userCategory.setPack_list_uuid(packListModel.getUUID());

        Lookup.getUserCategoryRepository().save(userCategory);

        // The UUID is read from the bean after save, so the value returned is whatever save left
        // on it.
        return userCategory.getUUID();
    }
}
