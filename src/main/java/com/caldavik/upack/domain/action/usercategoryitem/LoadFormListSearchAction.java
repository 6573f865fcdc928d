/*
 * Builds the two lists for a pack-list search and posts them together in one
 * LoadFormListSearchEvent. The first list holds the pack list's own items, queried with the flag
 * set to false. The second starts with what getUserCategoryItemViewWithoutPackList returns. It is
 * then extended with each base-list category item whose name is not among the first list's names.
 * Those base items are converted through several models into new UserCategoryItemModels with
 * random UUIDs, and none of them are stored.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.LoadFormListSearchEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.UUID;

public class LoadFormListSearchAction extends BaseAction {

    private final String packListUUID;

    public LoadFormListSearchAction(String packListUUID) {
        this.packListUUID = packListUUID;
    }

    @Override
    public void onAction() {

        List<UserCategoryItemView> userCategoryItemViewPackList =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(packListUUID, false);

        List<UserCategoryItemView> userCategoryItemViewWithoutPackList =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewWithoutPackList(packListUUID);

        List<UserCategoryItemModel> packedList =
                Lookup.getUserCategoryItemService().convertListToViewModel(userCategoryItemViewPackList);

        List<UserCategoryItemModel> notPackedList =
                Lookup.getUserCategoryItemService().convertListToViewModel(userCategoryItemViewWithoutPackList);

        // This call must run after both conversions. It reads packedList and appends to
        // notPackedList in place, so the event carries the extended list.
        addBaseItemList(packedList, notPackedList);

        EventBus.getDefault().post(new LoadFormListSearchEvent(packedList, notPackedList));
    }

    private void addBaseItemList(List<UserCategoryItemModel> packedList,
                                 List<UserCategoryItemModel> notPackedList) {

        List<CategoryItemView> categoryItemViewList =
                Lookup.getCategoryItemRepository().getCategoryItemViewAll();

        for (CategoryItemView civ : categoryItemViewList) {

            // Only packedList is checked. Example: packed names {Socks} and base names {Socks,
            // Towel} add only Towel.
            if (!isExist(packedList, civ.getName())) {

                // The chain goes base view to CategoryItemModel, then to a CategoryItem bean, then
                // to a UserCategoryItem through the pack-list repository with a null second
                // argument, and finally to a view model.
                CategoryItemModel categoryItemModel = Lookup.getCategoryItemService()
                        .convertToViewModel(civ);

                CategoryItem categoryItem = Lookup.getCategoryItemService()
                        .convertFromModel(categoryItemModel);

                UserCategoryItem userCategoryItem = Lookup.getPackListRepository()
                        .getUserCategoryItemFromCategoryItem(categoryItem, null);

                UserCategoryItemModel userCategoryItemModel = Lookup.getUserCategoryItemService()
                        .convertToViewModel(userCategoryItem);

                // Each appended model gets a new random UUID, because it comes from no stored user
                // category item.
                userCategoryItemModel.setUUID(UUID.randomUUID().toString());

                notPackedList.add(userCategoryItemModel);
            }
        }
    }

    private boolean isExist(List<UserCategoryItemModel> list, String categoryItemName) {

        boolean isExist = false;

        // A linear scan using exact, case-sensitive String.equals. It stops at the first match,
        // and an empty list gives false.
        for (UserCategoryItemModel m : list) {

            if (m.getName().equals(categoryItemName)) {
                isExist = true;
                break;
            }
        }

        return isExist;
    }
}
