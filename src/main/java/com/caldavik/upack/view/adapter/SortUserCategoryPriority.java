/*
 * Orders user categories by priority, lowest first. Equal priorities compare as 0 and keep their
 * order under a stable sort.
 */
package com.caldavik.upack.view.adapter;

import com.caldavik.upack.domain.model.UserCategoryModel;

import java.util.Comparator;

public class SortUserCategoryPriority implements Comparator<UserCategoryModel> {

    @Override
    public int compare(UserCategoryModel object1, UserCategoryModel object2) {
        return Integer.valueOf(object1.getPriority()).compareTo(object2.getPriority());
    }
}
