/*
 * Presents the packing checklist for one pack or for unpacked items, building it with
 * PackingInitData and handing the result to a PackingListView. The view is not a constructor
 * argument, so setView must run before initData or setCountForTitleCategory. The isListOnePack
 * flag decides both which category and item queries run and which view method receives the lists.
 * Packing progress is tracked in each item's checkPacked field, which is written to the model and
 * the user item service together; the presenter reports itself as a SINGLE service.
 */
package com.caldavik.upack.domain.presenters;

import android.content.Context;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;
import com.caldavik.upack.view.adapter.packinglist.PackingInitData;
import com.caldavik.upack.view.fragment.packinglist.PackingListView;

import java.util.List;

public class PackingListPresenter implements Service {

    /**
     * Values written to and compared with checkPacked.
     */
    private static final int PACKED = 1;
    private static final int UNPACKED = 0;

    private final Context context;
    /**
     * Not final, and stays null until setView is called.
     */
    private PackingListView packingListView;

    public PackingListPresenter(Context context) {
        this.context = context;
    }

    public void setView(PackingListView packingListView) {
        this.packingListView = packingListView;
    }

    public void initData(String packUUID, int idColorBackground, boolean isListOnePack) {
        PackingInitData packingInitData = PackingInitData.getInstance(idColorBackground);
        // With isListOnePack true, categories come from getUserCategory(packUUID, true) and items
        // from getUserCategoryItem(uuid, true), and the view's initDataAll receives them. With
        // false, the NoPack queries run, items use the argument -1, and initDataUnPack receives
        // them.
        List<UserCategoryModel> userCategories = getCategories(packUUID, isListOnePack);
        packingInitData.initCategories(userCategories);
        // Items are loaded per stored group, in group order, before initData combines them.
        for (UserCategoryModel userCategory : packingInitData.getGroup()) {
            List<UserCategoryItemModel> userCategoryItemModels =
                    getItems(userCategory.getUUID(), isListOnePack);
            packingInitData.initItems(userCategoryItemModels);
        }
        packingInitData.initData();

        if (isListOnePack)
            packingListView.initDataAll(
                    packingInitData.getGroup(), packingInitData.getChildes(), packingInitData.getData());
        else
            packingListView.initDataUnPack(
                    packingInitData.getGroup(), packingInitData.getChildes(), packingInitData.getData());
    }

    private List<UserCategoryModel> getCategories(String packUUID, boolean isListOnePack) {
        List<UserCategoryModel> userCategoryModels;
        if (isListOnePack)
            userCategoryModels = Lookup.getUserCategoryService().getUserCategory(packUUID, true);
        else
            userCategoryModels = Lookup.getUserCategoryService().getUserCategoryNoPack(packUUID);
        return userCategoryModels;
    }

    private List<UserCategoryItemModel> getItems(String categoryUUID, boolean isListOnePack) {
        List<UserCategoryItemModel> userCategoryItemModels;
        if (isListOnePack)
            userCategoryItemModels =
                    Lookup.getUserCategoryItemService().getUserCategoryItem(categoryUUID, true);
        else
            userCategoryItemModels =
                    Lookup.getUserCategoryItemService().getUserCategoryItemNoPack(categoryUUID, -1);
        return userCategoryItemModels;
    }

    public void addUserCategoryItem(UserCategoryModel userCategoryModel,
                                    UserCategoryItemModel userCategoryItemModel, boolean isTemplate) {
        // Same template handling as in the form list: the preference is read on each call.
        boolean saveTemplate = Lookup.getPrefSetting().isSaveTemplate();
        Lookup.getUserCategoryItemService().createUserCategoryItem(userCategoryModel,
                userCategoryItemModel, isTemplate, saveTemplate);
    }

    /**
     * Removing an item from the packing list only calls setPacked(uuid, false); the row stays, and
     * the model passed in is not changed.
     */
    public void delUserCategoryItem(UserCategoryItemModel userCategoryItemModel) {
        Lookup.getUserCategoryItemService().setPacked(userCategoryItemModel.getUUID(), false);
    }

    public void delUserCategory(UserCategoryModel userCategoryModel) {
        // Works by the category UUID alone; no image files are touched.
        Lookup.getUserCategoryItemService().deletePackingFromUserCategory(userCategoryModel.getUUID());
    }

    public void setPackingItem(UserCategoryItemModel userCategoryItemModel) {
        // The model and the stored check state are set together, so the counts taken from the
        // models match what the service stores.
        userCategoryItemModel.setCheckPacked(PACKED);
        Lookup.getUserCategoryItemService().setCheckPack(userCategoryItemModel.getUUID(), true);
    }

    public void setUnPackingItem(UserCategoryItemModel userCategoryItemModel) {
        userCategoryItemModel.setCheckPacked(UNPACKED);
        Lookup.getUserCategoryItemService().setCheckPack(userCategoryItemModel.getUUID(), false);
    }

    public void toIncreaseSelectItemsInCategory(UserCategoryModel userCategoryModel) {
        userCategoryModel.setCountSelect(userCategoryModel.getCountSelect() + 1);
    }

    public void toReduceSelectItemsInCategory(UserCategoryModel userCategoryModel) {
        userCategoryModel.setCountSelect(userCategoryModel.getCountSelect() - 1);
    }

    /**
     * Counts checkPacked rather than packed; for example, 3 items with 1 checked give countSelect
     * 1, countAll 3 and deleteAll false.
     */
    public void setCountForTitleCategory(List<UserCategoryItemModel> itemModels, UserCategoryModel categoryModel) {
        int sizeModels = itemModels.size();
        int countItems = 0;
        for (UserCategoryItemModel itemModel : itemModels) {
            if (itemModel.getCheckPacked() == PACKED) countItems++;
        }
        categoryModel.setDeleteAll((countItems == sizeModels) & sizeModels > 0);
        categoryModel.setCountAll(sizeModels);
        categoryModel.setCountSelect(countItems);
        packingListView.refreshCategory(categoryModel.getUUID());
    }


    /**
     * SINGLE is the ServiceType this presenter reports through the Service interface.
     */
    @Override
    public ServiceType getType() {
        return ServiceType.SINGLE;
    }

    public void setSelectPackingImage(String packUUID) {
        Lookup.getPackListService().getPercentPackList(packUUID);
    }
}
