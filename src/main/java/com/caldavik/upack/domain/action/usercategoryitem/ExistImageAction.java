/*
 * Returns the repository's existImage answer for an image name and an item UUID, synchronously
 * rather than through an event.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.service.Lookup;

public class ExistImageAction {

    private final String nameImage;
    private final String itemUUID;

    public ExistImageAction(String nameImage, String itemUUID) {
        this.nameImage = nameImage;
        this.itemUUID = itemUUID;
    }

    public boolean existImage() {
        return Lookup.getUserCategoryItemRepository().existImage(nameImage, itemUUID);
    }
}
