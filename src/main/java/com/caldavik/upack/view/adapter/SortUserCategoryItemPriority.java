/*
 * Orders user category items by priority, lowest first. Equal priorities give 0, so a stable sort
 * keeps their existing order.
 */
package com.caldavik.upack.view.adapter;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.Comparator;

public class SortUserCategoryItemPriority implements Comparator<UserCategoryItemModel> {

    @Override
    public int compare(UserCategoryItemModel object1, UserCategoryItemModel object2) {
        return Integer.valueOf(object1.getPriority()).compareTo(object2.getPriority());
    }
}
