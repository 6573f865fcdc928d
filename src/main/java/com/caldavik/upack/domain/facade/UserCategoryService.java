/*
 * Declares the user-category operations: conversions between the UserCategory and UserCategoryView
 * beans and UserCategoryModel, create, edit and delete with an updateCounts flag, lookups by pack
 * list or UUID, selection loading, priority edits, and loads for sending, sync or export.
 */
package com.caldavik.upack.domain.facade;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryView;
import com.caldavik.upack.domain.model.UserCategoryModel;

import java.util.List;

public interface UserCategoryService {
    /**
     * Converts a single view bean; the plural form below takes a list of views.
     */
    UserCategoryModel convertViewToViewModel(UserCategoryView ucv);
    List<UserCategoryModel> convertViewToViewModels(List<UserCategoryView> uv);
    /**
     * Takes UserCategory beans, not views, even though it sits beside the view conversions.
     */
    List<UserCategoryModel> convertViewToModels(List<UserCategory> uv);
    UserCategoryModel convertToViewModel(UserCategory ucb);
    UserCategory convertToPersistenceModel(UserCategoryModel ucm);
    void createUserCategory(UserCategoryModel userCategory, boolean updateCounts);
    void editUserCategory(UserCategoryModel userCategoryModel, boolean updateCounts);
    void deleteUserCategory(UserCategoryModel userCategory, boolean updateCounts);

    /**
     * Takes a pack-list string and a name and returns a boolean.
     */
    boolean existUserCategoryInPackList(String packList, String name);
    String getCategoryUUID(String userCategoryUUID);
    /**
     * getUserCategory is overloaded: a pack UUID plus a boolean returns a list, while a single
     * UUID returns one model.
     */
    List<UserCategoryModel> getUserCategory(String packUUID, boolean fromShopAllGoods);
    List<UserCategoryModel> getUserCategoryNoPack(String categoryUUID);
    UserCategoryModel getUserCategory(String uuid);

    void saveUserCategory(UserCategoryModel ucm);

    /**
     * Returns void, while getUserCategorySelect below takes the same argument and returns the
     * models.
     */
    void loadUserCategorySelect(String packlist_uuid);
    List<UserCategoryModel> getUserCategorySelect(String packlist_uuid);

    void editUserCategoryPriority(UserCategoryModel m);
    List<UserCategoryModel> loadUserCategoryForSend(String packlist_uuid, boolean fromShopAllGoods);
    /**
     * Overloaded: no argument, or a pack-list UUID to narrow the load.
     */
    List<UserCategory> loadUserCategoryForSync();
    List<UserCategory> loadUserCategoryForSync(String packlist_uuid);
    /**
     * Returns UserCategory beans for a pack UUID, not models.
     */
    List<UserCategory> getListUserCategory(String pack_uuid);
    /**
     * The export load returns models, whereas the sync loads above return beans.
     */
    List<UserCategoryModel> loadUserCategoryForExport(String uuid);
}
