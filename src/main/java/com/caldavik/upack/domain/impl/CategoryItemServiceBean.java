/*
 * Maps category item records between the CategoryItemView and CategoryItem database beans and
 * CategoryItemModel, and hands each operation to an action object. Every public operation builds a
 * fresh action per call. It then starts it with execute, runs it directly (onAction, save,
 * editCategoryItemPriority) or returns a value read from it. The class declares no fields, so
 * calls share nothing here beyond what BaseDomainService keeps from the Context. Create and both
 * edits convert the model with convertFromModel first. Delete, multi-delete, save and the
 * base-search create pass their input unchanged.
 */
package com.caldavik.upack.domain.impl;

import android.content.Context;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.domain.action.categoryitem.CreateCategoryItemAction;
import com.caldavik.upack.domain.action.categoryitem.CreateCategoryItemForBaseSearchAction;
import com.caldavik.upack.domain.action.categoryitem.DeleteCategoryItemAction;
import com.caldavik.upack.domain.action.categoryitem.EditCategoryItemAction;
import com.caldavik.upack.domain.action.categoryitem.EditCategoryItemPriorityAction;
import com.caldavik.upack.domain.action.categoryitem.ExistCategoryItemAction;
import com.caldavik.upack.domain.action.categoryitem.ExistNameItemAction;
import com.caldavik.upack.domain.action.categoryitem.GetCategoryItemAction;
import com.caldavik.upack.domain.action.categoryitem.LoadBaseListImagesAction;
import com.caldavik.upack.domain.action.categoryitem.LoadBaseListSearchAction;
import com.caldavik.upack.domain.action.categoryitem.LoadCategoryItemAction;
import com.caldavik.upack.domain.action.categoryitem.LoadCategoryItemForExportAction;
import com.caldavik.upack.domain.action.categoryitem.LoadCategoryItemForSyncAction;
import com.caldavik.upack.domain.action.categoryitem.LoadListImagesCategoryAction;
import com.caldavik.upack.domain.action.categoryitem.MultiDeleteCategoryItemAction;
import com.caldavik.upack.domain.action.categoryitem.SaveCategoryItemAction;
import com.caldavik.upack.domain.action.categoryitem.SortBaseListAlphabetAction;
import com.caldavik.upack.domain.base.BaseDomainService;
import com.caldavik.upack.domain.facade.CategoryItemService;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameters bind BaseDomainService to CategoryItemModel and the CategoryItemView bean;
 * the CategoryItem bean is handled by the extra overloads further down.
 */
public class CategoryItemServiceBean extends BaseDomainService<CategoryItemModel, CategoryItemView>
        implements CategoryItemService {

    public CategoryItemServiceBean(Context context) {
        super(context);
    }

    /**
     * Copies the seven item fields one for one from the view bean, whose getters use the
     * snake_case column style (getCategory_uuid, getOrig_name); a null view throws
     * NullPointerException at the first getter.
     */
    @Override
    public CategoryItemModel convertToViewModel(CategoryItemView view) {
        CategoryItemModel categoryItem = new CategoryItemModel();
        categoryItem.setUUID(view.getUuid());
        categoryItem.setCategoryUUID(view.getCategory_uuid());
        categoryItem.setName(view.getName());
        categoryItem.setOrigName(view.getOrig_name());
        categoryItem.setImage(view.getImage());
        categoryItem.setComment(view.getComment());
        categoryItem.setPriority(view.getPriority());
        return categoryItem;
    }

    /**
     * Reverse of the view-bean mapping above; the same seven fields appear in all six mapping
     * methods of this class and must be kept in step, or a field drops on one path.
     */
    @Override
    public CategoryItemView convertToPersistenceModel(CategoryItemModel model) {
        CategoryItemView persistence = new CategoryItemView();
        persistence.setUuid(model.getUUID());
        persistence.setCategory_uuid(model.getCategoryUUID());
        persistence.setName(model.getName());
        persistence.setOrig_name(model.getOrigName());
        persistence.setImage(model.getImage());
        persistence.setComment(model.getComment());
        persistence.setPriority(model.getPriority());
        return persistence;
    }

    /**
     * Starts a new action with execute and returns nothing; sortType is handed over unchecked.
     */
    @Override
    public void loadList(String categoryUUID, int sortType) {
        LoadCategoryItemAction loadCategoryItemAction = new LoadCategoryItemAction(categoryUUID, sortType);
        loadCategoryItemAction.execute();
    }

    /**
     * Uses the one-argument constructor, with no sort type, and returns the list read from the
     * action instead of starting it as loadList does.
     */
    @Override
    public List<CategoryItemModel> getCategoryItemModel(String categoryUUID) {
        LoadCategoryItemAction loadCategoryItemAction = new LoadCategoryItemAction(categoryUUID);
        return loadCategoryItemAction.getCategoryItemModel();
    }

    /**
     * The edit action takes the CategoryItem database bean, so the model is converted with
     * convertFromModel before the action is built.
     */
    @Override
    public void editCategoryItem(CategoryItemModel categoryItem) {
        CategoryItem categoryItemDAO = convertFromModel(categoryItem);
        EditCategoryItemAction editCategoryItemAction = new EditCategoryItemAction(categoryItemDAO);
        // Run on the caller's thread: the item editor posts EditCategoryItemEvent right after this
        // call, and the base list reloads from the database when it receives it.
        editCategoryItemAction.onAction();
    }

    /**
     * Same conversion as editCategoryItem, but the action's own editCategoryItemPriority method is
     * called directly rather than through execute.
     */
    @Override
    public void editCategoryItemPriority(CategoryItemModel categoryItem) {
        CategoryItem categoryItemDAO = convertFromModel(categoryItem);
        EditCategoryItemPriorityAction action = new EditCategoryItemPriorityAction(categoryItemDAO);
        action.editCategoryItemPriority();
    }

    /**
     * Returns whatever String getCategoryName yields for the given name, not a boolean; what a
     * name with no match gives is decided by the action.
     */
    @Override
    public String existNameItem(String categoryItem) {
        ExistNameItemAction existNameItemAction = new ExistNameItemAction(categoryItem);
        return existNameItemAction.getCategoryName();
    }

    /**
     * Overload for the CategoryItem database bean; its UUID getter is getUUID, against getUuid on
     * the view bean, and the result matches the view-bean overload field for field.
     */
    @Override
    public CategoryItemModel convertToViewModel(CategoryItem dao) {
        CategoryItemModel categoryItem = new CategoryItemModel();
        categoryItem.setUUID(dao.getUUID());
        categoryItem.setCategoryUUID(dao.getCategory_uuid());
        categoryItem.setName(dao.getName());
        categoryItem.setOrigName(dao.getOrig_name());
        categoryItem.setImage(dao.getImage());
        categoryItem.setComment(dao.getComment());
        categoryItem.setPriority(dao.getPriority());
        return categoryItem;
    }

    /**
     * Builds a new list in input order, one fresh bean per model, with the convertFromModel
     * mapping written inline; two models in give two beans out, first to first, an empty list
     * gives an empty list, and a null list or element throws NullPointerException.
     */
    @Override
    public List<CategoryItem> convertListToPersistenceModel(List<CategoryItemModel> categoryItems) {
        List<CategoryItem> persistenceModelsCI = new ArrayList<>();
        // Reassigned each pass to a newly created bean, so no two list entries share one object.
        CategoryItem persistenceModelCI;
        for (CategoryItemModel categoryItem : categoryItems) {
            persistenceModelCI = new CategoryItem();
            persistenceModelCI.setUUID(categoryItem.getUUID());
            persistenceModelCI.setCategory_uuid(categoryItem.getCategoryUUID());
            persistenceModelCI.setName(categoryItem.getName());
            persistenceModelCI.setOrig_name(categoryItem.getOrigName());
            persistenceModelCI.setImage(categoryItem.getImage());
            persistenceModelCI.setComment(categoryItem.getComment());
            persistenceModelCI.setPriority(categoryItem.getPriority());
            persistenceModelsCI.add(persistenceModelCI);
        }
        return persistenceModelsCI;
    }

    @Override
    public CategoryItem convertFromModel(CategoryItemModel model) {
        CategoryItem persistenceModel = new CategoryItem();
        persistenceModel.setUUID(model.getUUID());
        persistenceModel.setCategory_uuid(model.getCategoryUUID());
        persistenceModel.setName(model.getName());
        persistenceModel.setOrig_name(model.getOrigName());
        persistenceModel.setImage(model.getImage());
        persistenceModel.setComment(model.getComment());
        persistenceModel.setPriority(model.getPriority());
        return persistenceModel;
    }

    /**
     * CreateCategoryItemAction takes a CategoryItem, hence the conversion before execute.
     */
    @Override
    public void newCategoryItem(CategoryItemModel model) {
        CategoryItem categoryItem = convertFromModel(model);
        CreateCategoryItemAction action = new CreateCategoryItemAction(categoryItem);
        action.execute();
    }

    /**
     * The model reaches the action unconverted, and onAction runs it directly as in
     * editCategoryItem instead of through execute.
     */
    @Override
    public void deleteCategoryItem(Context context, CategoryItemModel categoryItemModel) {
        DeleteCategoryItemAction action = new DeleteCategoryItemAction(categoryItemModel);
        action.onAction();
    }

    @Override
    public void loadBaseListSearch() {
        LoadBaseListSearchAction action = new LoadBaseListSearchAction();
        action.execute();
    }

    /**
     * The UserCategoryItemModel goes straight to the action without any conversion in this class.
     */
    @Override
    public void createCategoryItemForBaseSearch(UserCategoryItemModel userCategoryItem) {
        CreateCategoryItemForBaseSearchAction action = new CreateCategoryItemForBaseSearchAction(userCategoryItem);
        action.execute();
    }

    @Override
    public List<String> getListImagesCategory(String gategoryUUID) {
        LoadListImagesCategoryAction action = new LoadListImagesCategoryAction(gategoryUUID);
        return action.getImagesList();
    }

    /**
     * Unlike the single delete, the Context and the whole list go to one action started with
     * execute; an empty list still creates and starts it.
     */
    @Override
    public void multiDeleteCategoryItem(Context context,
                                        List<CategoryItemModel> categoryItemModelList) {
        MultiDeleteCategoryItemAction action = new MultiDeleteCategoryItemAction(context, categoryItemModelList);
        action.execute();
    }

    /**
     * Passes the pack list UUID as given to listForSync; the no-argument overload below calls the
     * parameterless listForSync instead.
     */
    @Override
    public List<CategoryItem> loadCategoryItemForSync(String packListUUID) {
        LoadCategoryItemForSyncAction action = new LoadCategoryItemForSyncAction();
        return action.listForSync(packListUUID);
    }

    @Override
    public List<CategoryItem> loadCategoryItemForSync() {
        LoadCategoryItemForSyncAction action = new LoadCategoryItemForSyncAction();
        return action.listForSync();
    }

    @Override
    public CategoryItemModel getCategoryItem(String categoryItemUUID) {
        GetCategoryItemAction action = new GetCategoryItemAction(categoryItemUUID);
        return action.getCategoryItemModel();
    }

    /**
     * The asc flag goes to the action unchanged and nothing is returned.
     */
    @Override
    public void setSortBaseListAlphabet(boolean asc) {
        SortBaseListAlphabetAction action = new SortBaseListAlphabetAction(asc);
        action.execute();
    }

    /**
     * Returns the action's model list for the category UUID with no further conversion here.
     */
    @Override
    public List<CategoryItemModel> loadCategoryItemForExport(String category_uuid) {
        LoadCategoryItemForExportAction action = new LoadCategoryItemForExportAction(category_uuid);
        return action.getListItems();
    }

    /**
     * Mirror of convertListToPersistenceModel, from view beans to models, with the same order,
     * empty and null rules and the view-bean mapping of convertToViewModel.
     */
    @Override
    public List<CategoryItemModel> convertListToViewModel(List<CategoryItemView> categoryItems) {
        List<CategoryItemModel> viewModelsCI = new ArrayList<>();
        CategoryItemModel viewModelCI;
        for (CategoryItemView categoryItem : categoryItems) {
            viewModelCI = new CategoryItemModel();
            viewModelCI.setUUID(categoryItem.getUuid());
            viewModelCI.setCategoryUUID(categoryItem.getCategory_uuid());
            viewModelCI.setName(categoryItem.getName());
            viewModelCI.setOrigName(categoryItem.getOrig_name());
            viewModelCI.setImage(categoryItem.getImage());
            viewModelCI.setComment(categoryItem.getComment());
            viewModelCI.setPriority(categoryItem.getPriority());
            viewModelsCI.add(viewModelCI);
        }
        return viewModelsCI;
    }

    @Override
    public List<String> getBaseListImages() {
        LoadBaseListImagesAction action = new LoadBaseListImagesAction();
        return action.loadList();
    }

    /**
     * The model goes to the action as is and save is called directly, with no convertFromModel
     * step.
     */
    @Override
    public void saveCategoryItem(CategoryItemModel categoryItemModel) {
        SaveCategoryItemAction action = new SaveCategoryItemAction(categoryItemModel);
        action.save();
    }

    /**
     * The boolean comes straight from the action's existCategoryItem for the given guid.
     */
    @Override
    public boolean existCategoryItem(String guid) {
        ExistCategoryItemAction action = new ExistCategoryItemAction(guid);
        return action.existCategoryItem();
    }

}
