/*
 * Reports whether a category with the given name exists in the base list.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.service.Lookup;

public class ExistNameCategoryAction {

    private final String nameCategory;

    public ExistNameCategoryAction(String nameCategory) {
        this.nameCategory = nameCategory;
    }

    public boolean isExistNameCategory() {
        // The repository returns a result or null; any non-null result counts as existing.
        return Lookup.getCategoryRepository().existNameCategoryInBaseList(nameCategory) != null;
    }

}
