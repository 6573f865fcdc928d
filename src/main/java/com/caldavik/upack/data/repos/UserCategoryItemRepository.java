/*
 * Declares the data-access contract for entries inside user categories, extending the generic
 * Repository. It covers lookups that return UserCategoryItemView rows filtered by item, pack list
 * or packing state, setters for packed and shopping flags, and image queries. It also covers
 * priority and alphabetical ordering, export and send lists, and sync loading and cleanup. Keys
 * are passed as uuid strings, and one write takes Android ContentValues for column-level updates.
 */
package com.caldavik.upack.data.repos;

import android.content.ContentValues;

import com.caldavik.upack.data.Repository;
import com.caldavik.upack.data.db.bean.ListImageView;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.model.PackListPercent;

import java.util.List;

/**
 * UserCategoryItem here is a type variable, not the bean class of the same name, so it is fixed by
 * whoever implements or uses the interface; methods typed Object accept any argument at compile
 * time.
 */
public interface UserCategoryItemRepository<UserCategoryItem> extends Repository<UserCategoryItem> {

    public List<UserCategoryItemView> getUserCategoryItemView(String item_uuid);
    public void createUserCategoryItem(Object userCategoryItem);
    public void editUserCategoryItem(Object userCategoryItem);
    public void setCheckPacked(String uuid, boolean checkPacked);
    public void setCheckShop(String uuid, boolean checkShop);
    public List<UserCategoryItemView> getUserCategoryItemViewPacking(String uuid);
    public void setPackingAll(String pack_list_uuid, boolean state);
    public void setPacked(String uuid, boolean checkPacked);
    public List<UserCategoryItemView> getUserCategoryItemViewPackList(String pack_list_uuid, boolean isPacked);
    public void setPackedAll(String pack_list_uuid, boolean state);
    public List<UserCategoryItemView> getUserCategoryItemViewWithoutPackList(String pack_list_uuid);
    public void deleteUserCategoryItem(String uuid);
    public boolean existImage(String image, String uuid);
    public List<String> getListImagesPackList(String uuid);
    public List<String> getListImagesUserCategory(String uuid);
    public List<ListImageView> loadListImages();
    public UserCategoryItemView getUserCategoryItem(String uuid);
    public void editUserCategoryItemPriority(Object userCategoryItem);
    public List<UserCategoryItemView> getUserCategoryItemViewNoPack(String pack_list_uuid);
    public List<UserCategoryItemView> getUserCategoryItemForExport(String pack_list_uuid);
    public boolean isEmptyUserCategoryForPacked(String uuid);
    public List<UserCategoryItemView> getShopItems(String pack_list_uuid, boolean setSend);
    public PackListPercent getPercentShoppingPackList(String pack_list_uuid);
    public String saveInBaseList(UserCategoryItem userCategoryItem);
    public void setCountIfEmpty(String uuid);
    /**
     * Takes the entity and a ContentValues map together, so the columns to write are chosen by the
     * caller rather than by the method.
     */
    public void saveCountOrShoppingItem(UserCategoryItem userCategoryItem, ContentValues values);
    public void savePickerItem(UserCategoryItem userCategoryItem);
    public List<UserCategoryItemView> getUserCategoryItemViewForSendPackList(String pack_list_uuid);
    public void deletePackingFromUserCategory(String uuid);
    public void resetCount(String uuid);
    public List<UserCategoryItemView> getUserCategoryItemViewForSendSopList(String pack_list_uuid);
    public void setSortUserCategoryItemsAlphabet(String pack_list_uuid);
    public List<UserCategoryItemView> getUserCategoryItemViewWithoutBaseItems();
    /**
     * Two overloads: this one is narrowed by a category uuid, the next takes no filter at all.
     */
    public List<UserCategoryItem> loadUserCategoriesItemForSync(String category_uuid);
    public List<UserCategoryItem> loadUserCategoriesItemForSync();
    public void closeDataBaseHelper();
    /**
     * Takes a long cutoff, as the UserCategoryRepository method of the same name does.
     */
    public void clearDBInMonth(long minusDate);
    public void saveUserCategoryItem(Object userCategoryItem);
    public void deleteLinkOnCategoryItem(String uuid);
    public void clearCategoryItemUUID(String category_uuid);
    public void deleteListFromShopList(String pack_list_uuid);

}
