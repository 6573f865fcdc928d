/*
 * Event carrying two lists of user category item models, one for packed items and one for items
 * not packed, stored and returned as the same references without checks or copies. The pack list
 * is the first constructor argument and the no-pack list the second; swapping them at a call site
 * still compiles but mixes the two.
 */
package com.caldavik.upack.domain.events;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.List;

public class LoadFormListSearchEvent {

    private final List<UserCategoryItemModel> userCategoryItemModelPack;
    private final List<UserCategoryItemModel> userCategoryItemModelNoPack;

    public LoadFormListSearchEvent(List<UserCategoryItemModel> userCategoryItemModelPack,
                                   List<UserCategoryItemModel> userCategoryItemModelNoPack) {
        this.userCategoryItemModelPack = userCategoryItemModelPack;
        this.userCategoryItemModelNoPack = userCategoryItemModelNoPack;
    }

    public List<UserCategoryItemModel> getUserCategoryItemModelPack() {
        return userCategoryItemModelPack;
    }

    public List<UserCategoryItemModel> getUserCategoryItemModelNoPack() {
        return userCategoryItemModelNoPack;
    }
}
