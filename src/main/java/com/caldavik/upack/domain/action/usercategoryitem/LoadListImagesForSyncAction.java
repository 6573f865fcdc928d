/*
 * Returns the list of ListImageView that the repository's loadListImages gives. It takes no
 * parameters and posts no event.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.ListImageView;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadListImagesForSyncAction {

    public List<ListImageView> getListImages() {
        return Lookup.getUserCategoryItemRepository().loadListImages();
    }
}
