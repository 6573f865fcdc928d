/*
 * Turns the conflict results in a SyncData snapshot into a ModifySyncData that holds one
 * ModifyData, made of a UUID and a resolution, for each record whose resolution is non-zero. Lists
 * are copied as they are. Categories and items are each split by isTemplate into template lists
 * and user lists, so each such record lands in exactly one list. getModifySyncData builds a fresh
 * result on every call and fills the five lists in a fixed order.
 */
package com.caldavik.upack.view.dropbox;

import com.caldavik.upack.view.syncdata.ModifyData;
import com.caldavik.upack.view.syncdata.ModifySyncData;
import com.caldavik.upack.view.syncdata.SyncData;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

class DropBoxModify {
    private final SyncData syncData;
    /**
     * Replaced on every getModifySyncData call. The helper methods append to whichever instance is
     * current, so they must run after it has been created.
     */
    private ModifySyncData modifySyncData;

    public DropBoxModify(SyncData syncData) {
        this.syncData = syncData;
    }

    public ModifySyncData getModifySyncData() {
        modifySyncData = new ModifySyncData();
        setModifySyncDataList();
        setModifySyncDataCategory();
        setModifySyncDataCategoryItem();
        setModifySyncDataUserCategory();
        setModifySyncDataUserCategoryItem();
        return modifySyncData;
    }

    private void setModifySyncDataList() {
        for (WrapperSyncData list : syncData.getLists()) {
            // Records with resolution 0 are skipped. Any other value, whatever its sign, is passed
            // on unchanged.
            if (list.getResolution() != 0) {
                modifySyncData.getPackList().add(new ModifyData(list.getUUID(), list.getResolution()));
            }
        }
    }
    private void setModifySyncDataCategory() {
        for (WrapperSyncData category : syncData.getCategoriesList()) {
            if (category.isTemplate() && category.getResolution() != 0) {
                modifySyncData.getCategoryList().add(new ModifyData(category.getUUID(), category.getResolution()));
            }
        }
    }
    private void setModifySyncDataCategoryItem() {
        for (WrapperSyncData categoryItem : syncData.getItemList()) {
            if (categoryItem.isTemplate() && categoryItem.getResolution() != 0) {
                modifySyncData.getCategoryItemList().add(new ModifyData(categoryItem.getUUID(), categoryItem.getResolution()));
            }
        }
    }

    private void setModifySyncDataUserCategory() {
        for (WrapperSyncData category : syncData.getCategoriesList()) {
            if (!category.isTemplate() && category.getResolution() != 0) {
                modifySyncData.getUserCategoryList().add(new ModifyData(category.getUUID(), category.getResolution()));
            }
        }
    }

    private void setModifySyncDataUserCategoryItem() {
        for (WrapperSyncData categoryItem : syncData.getItemList()) {
            if (!categoryItem.isTemplate() && categoryItem.getResolution() != 0) {
                modifySyncData.getUserCategoryItemList().add(new ModifyData(categoryItem.getUUID(), categoryItem.getResolution()));
            }
        }
    }
}
