/*
 * Orders category items by ascending priority, so lower values come first, comparing the
 * priorities as Integer values.
 */
package com.caldavik.upack.view.adapter.baselist;

import com.caldavik.upack.domain.model.CategoryItemModel;

import java.util.Comparator;

class SortChildPriority implements Comparator<CategoryItemModel> {
    @Override
    public int compare(CategoryItemModel item1, CategoryItemModel item2) {
        Integer priority1 = item1.getPriority();
        Integer priority2 = item2.getPriority();
        return priority1.compareTo(priority2);
    }

}
