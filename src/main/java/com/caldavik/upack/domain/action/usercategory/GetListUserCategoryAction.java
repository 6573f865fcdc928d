/*
 * Returns the user category beans of one pack list straight from the repository, without the
 * view-model conversion that LoadUserCategorySelectAction applies to the same query.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class GetListUserCategoryAction {

    private final String packListUUID;

    public GetListUserCategoryAction(final String packListUUID) {
        this.packListUUID = packListUUID;
    }

    public List<UserCategory> getListUserCategory() {
        final List<UserCategory> listUserCategory =
                Lookup.getUserCategoryRepository().getUserCategories(packListUUID);
        return listUserCategory;
    }
}
