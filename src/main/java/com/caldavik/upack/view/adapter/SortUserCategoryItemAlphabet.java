/*
 * Orders user category items by name, ignoring case; a null name on either item throws
 * NullPointerException.
 */
package com.caldavik.upack.view.adapter;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.Comparator;

public class SortUserCategoryItemAlphabet implements Comparator<UserCategoryItemModel> {

    @Override
    public int compare(UserCategoryItemModel object1, UserCategoryItemModel object2) {
        return object1.getName().compareToIgnoreCase(object2.getName());
    }
}
