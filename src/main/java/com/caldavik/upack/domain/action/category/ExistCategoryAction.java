/*
 * Reports whether the category repository holds a category with the given UUID, checked on the
 * caller's thread.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.service.Lookup;

public class ExistCategoryAction {

    private final String UUID;

    public ExistCategoryAction(String UUID) {
        this.UUID = UUID;
    }

    public boolean existCategory() {
        return Lookup.getCategoryRepository().existCategory(UUID);
    }

}
