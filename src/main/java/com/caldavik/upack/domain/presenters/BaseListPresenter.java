/*
 * Loads base categories, and the items of each category, through the services obtained from Lookup
 * into a BaseInitData object, then hands that object's group, child and data lists to the
 * BaseListView. The loading steps in initData must run in their written order, because each step
 * reads what the previous one stored. The two click methods flip delete flags on the models and
 * return an updated selection count, which the caller keeps. The other methods pass edits,
 * deletions and priority changes to the services, using the view's context where a service or an
 * image-file deletion needs one.
 */
package com.caldavik.upack.domain.presenters;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.baselist.BaseInitData;
import com.caldavik.upack.view.fragment.baselist.BaseListView;

import java.util.List;

public class BaseListPresenter {

    private final BaseListView baseListView;

    public BaseListPresenter(BaseListView baseListView) {
        this.baseListView = baseListView;
    }

    public void initData() {
        // The same object from getInstance is filled and then read in every later step of this
        // method.
        BaseInitData baseInitData = BaseInitData.getInstance();
        List<CategoryModel> categoryModels = getCategories();
        baseInitData.initCategories(categoryModels);
        // Iterates the groups as initCategories stored them rather than the raw list, so initItems
        // is called once per stored category, in the same order.
        for (CategoryModel categoryModel : baseInitData.getGroup()) {
            List<CategoryItemModel> categoryItemModels = getCategoryItemModels(categoryModel.getUUID());
            baseInitData.initItems(categoryItemModels);
        }
        baseInitData.initData();
        baseInitData.addPlusUserCategoryItem();
        // The view receives the lists only after initData and addPlusUserCategoryItem have both
        // run.
        baseListView.initData(baseInitData.getGroup(), baseInitData.getChildes(), baseInitData.getData());
    }


    /**
     * Flips the delete mark and adjusts the caller's count by one, for example 3 becomes 4 when an
     * unmarked item is marked, and 3 becomes 2 when a marked item is unmarked.
     */
    public int clickItem(CategoryItemModel categoryItemModel, int countItemAll) {
        categoryItemModel.setDelete(!categoryItemModel.isDelete());
        int isAdd = categoryItemModel.isDelete() ? 1 : -1;
        return countItemAll + isAdd;
    }

    /**
     * Only items whose mark differs from isAdd change, and each change moves the count by one; for
     * example, 5 items with 2 marked, countGroupAll 2 and isAdd true change 3 items and return 5.
     * An empty list leaves the count unchanged and forces deleteAll to false whatever isAdd is.
     */
    public int clickSelectAll(CategoryModel categoryModel, List<CategoryItemModel> categoryItemModels,
                              boolean isAdd, int countGroupAll) {
        int countAll = countGroupAll;
        if (categoryItemModels.size() > 0) {
            for (CategoryItemModel categoryItemModel : categoryItemModels) {
                if (!categoryItemModel.isDelete() && isAdd) {
                    categoryItemModel.setDelete(true);
                    countAll++;
                } else if (categoryItemModel.isDelete() && !isAdd) {
                    categoryItemModel.setDelete(false);
                    countAll--;
                }
            }
            categoryModel.setDeleteAll(isAdd);
        } else {
            categoryModel.setDeleteAll(false);
        }
        return countAll;
    }

    public void addCategoryItem(CategoryItemModel categoryItemModel) {
        Lookup.getCategoryItemService().newCategoryItem(categoryItemModel);
    }

    public void delCategoryItem(CategoryItemModel categoryItemModel) {
        Lookup.getCategoryItemService().deleteCategoryItem(baseListView.getBaseContext(), categoryItemModel);
        String image = categoryItemModel.getImage();
        // A null image skips the check; otherwise the file is removed only when existImage returns
        // false for this image name and this item's UUID.
        if (image != null) {
            boolean existImage = Lookup.getUserCategoryItemService()
                    .existImage(image, categoryItemModel.getUUID());
            if (!existImage) {
                Utility.deleteImageFile(baseListView.getBaseContext(), image);
            }
        }
    }

    public void delCategory(CategoryModel categoryItemModel) {
        Lookup.getCategoryService().deleteCategory(categoryItemModel);
    }

    public void multiDeleteSelectItems(List<CategoryItemModel> categoryItemModels) {
        // Batch deletion goes only to the service; no image files are checked or removed here.
        Lookup.getCategoryItemService()
                .multiDeleteCategoryItem(baseListView.getBaseContext(), categoryItemModels);
    }

    private List<CategoryModel> getCategories() {
        return Lookup.getCategoryService().loadListCategory();
    }

    private List<CategoryItemModel> getCategoryItemModels(String uuid) {
        return Lookup.getCategoryItemService().getCategoryItemModel(uuid);
    }


    public void setCategoryPriority(CategoryModel categoryModel) {
        Lookup.getCategoryService().editCategoryPriority(categoryModel);
    }

    public void setCategoryItemPriority(CategoryItemModel categoryItemModel) {
        Lookup.getCategoryItemService().editCategoryItemPriority(categoryItemModel);
    }
}
