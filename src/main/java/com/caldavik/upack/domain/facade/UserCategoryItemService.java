/*
 * Declares the operations on items inside a user's categories: conversions among the
 * UserCategoryItem and UserCategoryItemView beans and UserCategoryItemModel, create, edit and
 * delete, counts, image lists, per-item and per-list check and pack flags, and loads for sending,
 * sync or export. Some loads, such as loadPackingListSearch and loadFormListSearch, return void,
 * so a caller gets no result from them directly.
 */
package com.caldavik.upack.domain.facade;

import android.content.Context;

import com.caldavik.upack.data.db.bean.ListImageView;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;

import java.util.List;

public interface UserCategoryItemService {
    /**
     * Despite its name, this returns a UserCategoryItem bean, the same type that
     * convertToPersistenceModel returns.
     */
    UserCategoryItem convertModelToView(UserCategoryItemModel m);
    UserCategoryItemModel convertToViewModel(UserCategoryItem ui);
    UserCategoryItemModel convertViewToViewModel(UserCategoryItemView uiv);
    List<UserCategoryItemModel> convertListToViewModel(List<UserCategoryItemView> uiv);

    UserCategoryItem convertToPersistenceModel(UserCategoryItemModel ui);

    /**
     * Takes the category model along with the item, plus two boolean flags passed by position, so
     * call sites must keep their order.
     */
    void createUserCategoryItem(UserCategoryModel userCategory,
                                UserCategoryItemModel userCategoryItem, boolean updateCounts, boolean updateMax);
    /**
     * The boolean copy flag is the only thing that separates calls with the same pair of models.
     */
    void createCategoryAndItem(UserCategoryModel ucm, UserCategoryItemModel ui, boolean copy);
    void createUserCategoryItemInOtherList(UserCategoryItemModel m, PackListModel pack);
    void createUserCategoryItemFromBaseListList(UserCategoryItemModel m, PackListModel pack);

    void deletePackingFromUserCategory(String uuid);
    void deleteListFromShopList(String uuid);
    /**
     * Needs an Android Context as well as the model, like the deletes in the category-item
     * service.
     */
    void deleteUserCategoryItem(Context context, UserCategoryItemModel uci, boolean updateCounts);
    void editUserCategoryItem(UserCategoryModel ucModel, UserCategoryItemModel uci, boolean updateCounts);

    /**
     * Both counts return int for a pack-list UUID string.
     */
    int getCountAllItemsShopList(String uuiPacklist);
    int getCountPackingItemAction(String uuiPacklist);

    List<String> getListImages(String categoryUUID);
    List<String> getListImagesUserCategory(String userCategoryUUID);

    /**
     * getUserCategoryItem is overloaded: a single String returns one model, while a String with a
     * boolean returns a list.
     */
    UserCategoryItemModel getUserCategoryItem(String categoryUUID);
    List<UserCategoryItemModel> getShopItems(String uuid, int type, boolean filterPriority);

    void loadPackingListSearch(String uuid);
    void loadFormListSearch(String uuid);
    /**
     * Answers a yes-or-no question about a pack-list UUID, unlike the void loads above.
     */
    boolean isEmptyUserCategoryForPacked(String packListUUID);


    List<UserCategoryItemModel> getUserCategoryItem(String packlistid, boolean isFromShopAllGoods);
    List<UserCategoryItemModel> getUserCategoryItemNoPack(String categoryId, int type);

    void saveUserCategoryItem(UserCategoryItemModel uci);
    void saveShoppingItem(UserCategoryItemModel uci);
    void saveCountItem(UserCategoryItemModel uci);

    boolean existImage(String categoryUUID, String image);

    void editUserCategoryItemPriority(UserCategoryItemModel m);
    void savePickerItem(UserCategoryItemModel m);

    List<UserCategoryItemModel> loadUserCategoryItemForSendShopList(String uuid);
    List<UserCategoryItemModel> loadUserCategoryItemForSendPackList(String uuid);

    /**
     * Each setter below takes a UUID string and a boolean; the ones ending in All take the same
     * pair as the single-item forms.
     */
    void setCheckShop(String uuid, boolean b);
    void setCheckPack(String uuid, boolean b);
    void setPacked(String uuid, boolean b);
    void setPackingAll(String uuid, boolean b);
    void setPack(String uuid, boolean b);
    void setPackAll(String uuid, boolean b);

    /**
     * Overloaded: no argument, or a pack-list UUID to narrow the load.
     */
    List<UserCategoryItem> loadUserCategoryItemForSync();
    List<UserCategoryItem> loadUserCategoryItemForSync(String packlist_uuid);
    /**
     * Returns ListImageView beans rather than models.
     */
    List<ListImageView> loadListImagesForSyncAction();
    /**
     * Export returns models, whereas the sync loads above return UserCategoryItem beans.
     */
    List<UserCategoryItemModel> loadUserCategoryItemForExport(String uuid);
}
