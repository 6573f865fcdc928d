/*
 * Declares operations on user categories, the per-pack-list groups whose items
 * UserCategoryRepositoryBean joins through user_category_uuid: create, edit, reorder by priority,
 * delete, name lookup, export and sync loading, plus closing the shared database helper.
 */
package com.caldavik.upack.data.repos;

import com.caldavik.upack.data.Repository;
import com.caldavik.upack.data.db.bean.UserCategoryView;

import java.util.List;

/**
 * UserCategory is a type variable here; the bean implements the raw interface, so its overrides
 * take Object where this declares UserCategory.
 */
public interface UserCategoryRepository<UserCategory> extends Repository<UserCategory> {

    public String createUserCategory(UserCategory userCategory);
    public List<UserCategory> getUserCategories(String pack_list_uuid);
    public List<UserCategory> getUserCategoriesPacking(String pack_list_uuid);
    public List<UserCategory> getUserCategoriesNoPack(String pack_list_uuid);
    public void deleteUserCategory(UserCategory uuid);
    public void editUserCategory(UserCategory userCategory);
    public void editUserCategoryPriority(UserCategory userCategory);
    /**
     * Returns a uuid rather than a boolean; the bean gives the first matching category's uuid, or
     * null when none matches.
     */
    public String existNameUserCategoryInPackList(String name, String pack_list_uuid);
    public UserCategoryView getUserCategory(String uuid);
    public String saveInBaseList(UserCategory userCategory);
    public List<UserCategoryView> getUserCategoryViewForSend(String pack_list_uuid, boolean state);
    public String getCategoryUUID(String uuid);
    public List<UserCategory> getUserCategoriesForExport(String pack_list_uuid);
    public void clearCategoryUUID(String category_uuid);
    public List<UserCategory> loadUserCategoriesForSync(String pack_list_uuid);
    public List<UserCategory> loadUserCategoriesForSync();
    public void clearDBInMonth(long minusDate);
    public String getPackListUUID(String categoryUuid);
    public void saveUserCategory(UserCategory userCategory);
    public void closeDataBaseHelper();
}
