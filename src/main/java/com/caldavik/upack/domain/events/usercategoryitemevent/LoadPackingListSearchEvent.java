/*
 * Wraps a list of UserCategoryItemModel for a receiver. The list reference is stored and returned
 * as given, not copied, so a change made through either side is seen by the other.
 */
package com.caldavik.upack.domain.events.usercategoryitemevent;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.List;

public class LoadPackingListSearchEvent {

    private final List<UserCategoryItemModel> userCategoryItemModelPack;

    public LoadPackingListSearchEvent(List<UserCategoryItemModel> userCategoryItemModelPack) {
        this.userCategoryItemModelPack = userCategoryItemModelPack;
    }

    public List<UserCategoryItemModel> getUserCategoryItemModelPack() {
        return userCategoryItemModelPack;
    }
}
