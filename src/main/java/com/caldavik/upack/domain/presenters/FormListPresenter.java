/*
 * Builds the editable list for one pack by loading that pack's user categories and their items
 * into FormInitData, then passing the group, child and data lists to FormListView. Pack state is
 * written to the user item service and mirrored on the model as the int values PACKED and
 * UNPACKED. Category title counts are recomputed from the item models, after which the view
 * refreshes that category by UUID. Deleting an item or a category also removes image files through
 * Utility with the view's form context; for a category, the files are removed before the service
 * deletes its rows.
 */
package com.caldavik.upack.domain.presenters;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.form.FormInitData;
import com.caldavik.upack.view.fragment.formlist.FormListView;

import java.util.List;

public class FormListPresenter {

    /**
     * Count given to an item that is packed while its count is 0.
     */
    private static final int COUNT_DEFAULT_SET = 1;

    /**
     * Int flag values stored in the packed, check, count and shop fields; setCountForTitleCategory
     * counts the items whose packed value equals PACKED.
     */
    private static final int PACKED = 1;
    private static final int UNPACKED = 0;

    private final FormListView formListView;

    public FormListPresenter(FormListView formListView) {
        this.formListView = formListView;
    }

    public void initData(String packUUID, int idColorBackground) {
        FormInitData baseInitData = FormInitData.getInstance(idColorBackground);
        // Passes false as isListOnePack, unlike the packing presenter, which lets its caller
        // choose.
        List<UserCategoryModel> userCategoryModels = getCategories(packUUID, false);
        baseInitData.initCategories(userCategoryModels);
        for (UserCategoryModel userCategory : baseInitData.getGroup()) {
            List<UserCategoryItemModel> userCategoryItemModels = getUserCategoryItemModels(userCategory.getUUID());
            baseInitData.initItems(userCategoryItemModels);
        }
        baseInitData.initData();
        baseInitData.addPlusUserCategoryItem();
        formListView.initData(baseInitData.getGroup(), baseInitData.getChildes(), baseInitData.getData());
    }


    public void addUserCategoryItem(UserCategoryModel userCategoryModel,
                                    UserCategoryItemModel userCategoryItemModel, boolean isTemplate) {
        // The save-template preference is read on every call and passed along with the caller's
        // isTemplate flag.
        boolean saveTemplate = Lookup.getPrefSetting().isSaveTemplate();
        Lookup.getUserCategoryItemService().createUserCategoryItem(userCategoryModel,
                userCategoryItemModel, isTemplate, saveTemplate);
    }

    public void delUserCategoryItem(UserCategoryItemModel userCategoryItemModel, boolean isDeleteCategory) {
        // The service deletion runs first; the image file is then removed only if existImage
        // returns false for this image name and this item's UUID.
        Lookup.getUserCategoryItemService().deleteUserCategoryItem(formListView.getFormContext(),
                userCategoryItemModel, isDeleteCategory);
        String image = userCategoryItemModel.getImage();
        if (image != null) {
            boolean sameImage = Lookup.getUserCategoryItemService()
                    .existImage(image, userCategoryItemModel.getUUID());
            if (!sameImage) {
                Utility.deleteImageFile(formListView.getFormContext(), image);
            }
        }
    }

    public void delUserCategory(UserCategoryModel userCategoryModel, boolean isDeleteCategory) {
        // Images are listed and deleted first, while the category and its items can still be
        // looked up by UUID, and only then are the rows removed.
        deleteImagesFiles(userCategoryModel, isDeleteCategory);
        Lookup.getUserCategoryService().deleteUserCategory(userCategoryModel, isDeleteCategory);
    }

    private void deleteImagesFiles(UserCategoryModel userCategoryModel, boolean isDeleteCategory) {
        List<String> listImages = Lookup.getUserCategoryItemService()
                .getListImagesUserCategory(userCategoryModel.getUUID());
        // Every listed image of the category is deleted, without the existImage check used when a
        // single item is deleted.
        for (String image : listImages) {
            Utility.deleteImageFile(formListView.getFormContext(), image);
        }
        // Only when the whole category is deleted are the image files of its linked base category
        // removed as well.
        if (isDeleteCategory) {
            deleteImagesFilesBaseList(userCategoryModel);
        }
    }

    private void deleteImagesFilesBaseList(UserCategoryModel userCategoryModel) {
        String uuidCategory = Lookup.getUserCategoryService()
                .getCategoryUUID(userCategoryModel.getUUID());
        // A null UUID from getCategoryUUID means there is no linked base category, so no base
        // images are deleted.
        if (uuidCategory != null) {
            List<String> listImages = Lookup.getCategoryItemService().getListImagesCategory(uuidCategory);
            for (String image : listImages) {
                Utility.deleteImageFile(formListView.getFormContext(), image);
            }
        }
    }

    /**
     * A stored count is kept, so 3 stays 3, while a count of 0 becomes COUNT_DEFAULT_SET, which is
     * 1; the count is saved after the model has been updated.
     */
    public void setPackItem(UserCategoryItemModel userCategoryItemModel) {
        Lookup.getUserCategoryItemService().setPack(userCategoryItemModel.getUUID(), true);
        userCategoryItemModel.setPacked(PACKED);
        int newCount = (userCategoryItemModel.getCount() != 0) ?
                userCategoryItemModel.getCount() : COUNT_DEFAULT_SET;
        userCategoryItemModel.setCount(newCount);
        Lookup.getUserCategoryItemService().saveCountItem(userCategoryItemModel);
    }

    public void setUnPackItem(UserCategoryItemModel userCategoryItemModel) {
        Lookup.getUserCategoryItemService().setPack(userCategoryItemModel.getUUID(), false);
        setUnPackItemModel(userCategoryItemModel);
    }

    /**
     * Resets five fields to 0; UNPACKED doubles as a count of zero here.
     */
    private void setUnPackItemModel(UserCategoryItemModel userCategoryItemModel) {
        userCategoryItemModel.setPacked(UNPACKED);
        userCategoryItemModel.setCheckPacked(UNPACKED);
        userCategoryItemModel.setCount(UNPACKED);
        userCategoryItemModel.setShopList(UNPACKED);
        userCategoryItemModel.setCheckShopList(UNPACKED);
    }

    /**
     * The count is changed with no bounds check, so the caller must pair increases and reductions.
     */
    public void toIncreaseSelectItemsInCategory(UserCategoryModel userCategoryModel) {
        userCategoryModel.setCountSelect(userCategoryModel.getCountSelect() + 1);
    }

    public void toReduceSelectItemsInCategory(UserCategoryModel userCategoryModel) {
        userCategoryModel.setCountSelect(userCategoryModel.getCountSelect() - 1);
    }

    /**
     * For example, 4 items with all 4 packed give deleteAll true, countAll 4 and countSelect 4.
     * With 0 items, deleteAll is false because sizeModels > 0 fails, even though 0 == 0 holds.
     */
    public void setCountForTitleCategory(List<UserCategoryItemModel> itemModels, UserCategoryModel categoryModel) {
        int sizeModels = itemModels.size();
        int countPackedItems = 0;
        for (UserCategoryItemModel itemModel : itemModels) {
            if (itemModel.getPacked() == PACKED) countPackedItems++;
        }
        categoryModel.setDeleteAll((countPackedItems == sizeModels) & sizeModels > 0);
        categoryModel.setCountAll(sizeModels);
        categoryModel.setCountSelect(countPackedItems);
        formListView.refreshCategory(categoryModel.getUUID());
    }


    private List<UserCategoryItemModel> getUserCategoryItemModels(String uuidCategory) {
        return Lookup.getUserCategoryItemService().getUserCategoryItem(uuidCategory, false);
    }

    private List<UserCategoryModel> getCategories(String packUUID, boolean isListOnePack) {
        return Lookup.getUserCategoryService().getUserCategory(packUUID, isListOnePack);
    }

    public void setUserCategoryPriority(UserCategoryModel userCategoryModel) {
        Lookup.getUserCategoryService().editUserCategoryPriority(userCategoryModel);
    }

    public void setUserCategoryItemPriority(UserCategoryItemModel userCategoryItemModel) {
        Lookup.getUserCategoryItemService().editUserCategoryItemPriority(userCategoryItemModel);
    }
}
