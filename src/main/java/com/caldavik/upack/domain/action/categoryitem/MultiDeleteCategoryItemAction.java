/*
 * Deletes a batch of category items in one repository call. It then removes each deleted item's
 * image file from storage unless existImage still reports that image, and finally posts a single
 * DeleteCategoryItemEvent.
 */
package com.caldavik.upack.domain.action.categoryitem;

import android.content.Context;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.categoryitemevent.DeleteCategoryItemEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MultiDeleteCategoryItemAction extends BaseAction {

    private final List<CategoryItemModel> listItemDelete;
    private final Context context;

    public MultiDeleteCategoryItemAction(Context context,
                                         List<CategoryItemModel> listItemDelete) {
        this.context = context;
        this.listItemDelete = listItemDelete;
    }

    public void onAction() {
        List<CategoryItem> categoryItems = Lookup.getCategoryItemService().
                convertListToPersistenceModel(listItemDelete);

        Lookup.getCategoryItemRepository().multiDeleteCategoryItem(categoryItems);

        // Image files are removed only after the database delete. Items with a null image are
        // skipped, and a file is kept whenever existImage reports it for this image and item UUID.
        for (CategoryItem categoryItem : categoryItems) {
            String imageFile = categoryItem.getImage();
            if (imageFile != null) {
                if (!Lookup.getUserCategoryItemService().existImage(imageFile,
                        categoryItem.getUUID())) {
                    Utility.deleteImageFile(context, imageFile);
                }
            }
        }

        EventBus.getDefault().post(new DeleteCategoryItemEvent());
    }
}
