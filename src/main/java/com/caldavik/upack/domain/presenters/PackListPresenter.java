/*
 * Loads pack list models from the pack list service into PackListView, and deletes packs together
 * with their item image files. The context given at construction is used both by the service's
 * pack deletion and by Utility when removing files. The image removal walks every user category of
 * the pack and deletes each image that the user item service lists for that category.
 */
package com.caldavik.upack.domain.presenters;

import android.content.Context;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.packlist.PackListView;

import java.util.List;

public class PackListPresenter {

    /**
     * Needed by deletePackList and Utility.deleteImageFile; PackListView is not asked for a
     * context.
     */
    private final Context context;

    private final PackListView packListView;

    public PackListPresenter(Context context, PackListView packListView) {
        this.context = context;
        this.packListView = packListView;
    }

    public void initData() {
        List<PackListModel> packListModels = getLoadPacks();
        packListView.initData(packListModels);
    }

    private List<PackListModel> getLoadPacks() {
        return Lookup.getPackListService().getLoadList();
    }

    /**
     * The image files of items in each of its user categories are removed while the pack is still
     * stored; the pack is deleted afterwards.
     */
    public void deletePackList(PackListModel packListModel) {
        deleteImagesFiles(packListModel);
        Lookup.getPackListService().deletePackList(context, packListModel.getUUID());
    }

    private void deleteImagesFiles(PackListModel packListModel) {
        List<UserCategory> listUserCategory = Lookup.getUserCategoryService().getListUserCategory(packListModel.getUUID());
        // Each image listed for a category is deleted outright, with no existImage check against
        // other items.
        for (UserCategory userCategory : listUserCategory) {
            List<String> listImages = Lookup.getUserCategoryItemService()
                    .getListImagesUserCategory(userCategory.getUUID());
            for (String image : listImages) {
                Utility.deleteImageFile(context, image);
            }
        }
    }


}
