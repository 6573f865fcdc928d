/*
 * Answers whether a user category with the given name exists in one pack list, treating any
 * non-null result from the repository lookup as present and null as absent.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.service.Lookup;

public class ExistUserCategoryAction {

    private final String nameUserCategory;
    private final String packListUUID;

    public ExistUserCategoryAction(final String nameUserCategory, final String packListUUID) {
        this.nameUserCategory = nameUserCategory;
        this.packListUUID = packListUUID;
    }

    public boolean isExistUserCategory() {
        return Lookup.getUserCategoryRepository()
                     .existNameUserCategoryInPackList(nameUserCategory, packListUUID) != null;
    }
}
