/*
 * Supplies the same tests for BaseShadowSearch: an item with getCheckPacked 0 counts as packed, 1
 * as unpacked, and any other value as neither.
 */
package com.caldavik.upack.view.adapter.packinglist;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.adapter.BaseShadowSearch;

public class ShadowSearchPackingItem extends BaseShadowSearch {

    @Override
    protected boolean itemModelIsPacked(UserCategoryItemModel item) {
        return item.getCheckPacked() == 0;
    }

    @Override
    protected boolean itemModelIsUnPacked(UserCategoryItemModel item) {
        return item.getCheckPacked() == 1;
    }

}
