/*
 * Orders categories by ascending priority, lower values first, comparing the priorities as Integer
 * values.
 */
package com.caldavik.upack.view.adapter.baselist;

import com.caldavik.upack.domain.model.CategoryModel;

import java.util.Comparator;

class SortGroupPriority implements Comparator<CategoryModel> {
    @Override
    public int compare(CategoryModel g1, CategoryModel g2) {
        Integer priority1 = g1.getPriority();
        Integer priority2 = g2.getPriority();
        return priority1.compareTo(priority2);
    }

}
