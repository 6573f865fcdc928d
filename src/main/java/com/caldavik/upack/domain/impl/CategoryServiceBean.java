/*
 * Maps category records between the CategoryView and Category database beans and CategoryModel,
 * and delegates each operation to a new action object per call. Create, delete, edit and priority
 * edit first turn the model into a Category bean with convertFromModel, while save passes the
 * model unchanged. The class declares no fields, so calls share no state here beyond what
 * BaseDomainService keeps from the Context.
 */
package com.caldavik.upack.domain.impl;

import android.content.Context;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.domain.action.category.CreateCategoryAction;
import com.caldavik.upack.domain.action.category.DeleteCategoryAction;
import com.caldavik.upack.domain.action.category.EditCategoryAction;
import com.caldavik.upack.domain.action.category.EditCategoryPriorityAction;
import com.caldavik.upack.domain.action.category.ExistCategoryAction;
import com.caldavik.upack.domain.action.category.ExistNameCategoryAction;
import com.caldavik.upack.domain.action.category.GetCategoryAction;
import com.caldavik.upack.domain.action.category.LoadCategoriesForSyncAction;
import com.caldavik.upack.domain.action.category.LoadCategoryAction;
import com.caldavik.upack.domain.action.category.LoadCategorySelectAction;
import com.caldavik.upack.domain.action.category.LoadCategoryViewForExportAction;
import com.caldavik.upack.domain.action.category.SaveCategoryAction;
import com.caldavik.upack.domain.base.BaseDomainService;
import com.caldavik.upack.domain.facade.CategoryService;
import com.caldavik.upack.domain.model.CategoryModel;

import java.util.List;

public class CategoryServiceBean extends BaseDomainService<CategoryModel, CategoryView>
        implements CategoryService {

    public CategoryServiceBean(Context context) {
        super(context);
    }

    /**
     * Copies five fields: uuid, name, original name, image and priority; unlike category items
     * there is no category UUID or comment, and a null view throws NullPointerException.
     */
    @Override
    public CategoryModel convertToViewModel(CategoryView view) {
        CategoryModel model = new CategoryModel();
        model.setUUID(view.getUuid());
        model.setName(view.getName());
        model.setOrigName(view.getOrig_name());
        model.setImage(view.getImage());
        model.setPriority(view.getPriority());
        return model;
    }

    /**
     * Reverse of the view-bean mapping; all four mapping methods in this class list the same
     * fields and need the same change when one is added.
     */
    @Override
    public CategoryView convertToPersistenceModel(CategoryModel model) {
        CategoryView persistence = new CategoryView();
        persistence.setUuid(model.getUUID());
        persistence.setName(model.getName());
        persistence.setOrig_name(model.getOrigName());
        persistence.setImage(model.getImage());
        persistence.setPriority(model.getPriority());
        return persistence;
    }

    /**
     * Starts the load with execute and returns nothing; loadListCategory builds the same action
     * but returns the list read through getList.
     */
    @Override
    public void loadList() {
        LoadCategoryAction loadCategoryAction = new LoadCategoryAction();
        loadCategoryAction.execute();
    }

    @Override
    public List<CategoryModel> loadListCategory() {
        LoadCategoryAction loadCategoryAction = new LoadCategoryAction();
        return loadCategoryAction.getList();
    }

    /**
     * Same action and same call as existNameCategory, so both methods give the same answer for a
     * given name.
     */
    @Override
    public boolean existNameCategoryInBaseList(String categoryName) {
        ExistNameCategoryAction existNameCategoryAction = new ExistNameCategoryAction(categoryName);
        return existNameCategoryAction.isExistNameCategory();
    }

    @Override
    public void createCategory(CategoryModel model) {
        Category category = convertFromModel(model);
        CreateCategoryAction createCategoryAction = new CreateCategoryAction(category);
        createCategoryAction.execute();
    }

    /**
     * Overload for the Category database bean; here the UUID getter is getUUID, while the view
     * bean uses getUuid.
     */
    @Override
    public CategoryModel convertToViewModel(Category dao) {
        CategoryModel category = new CategoryModel();
        category.setUUID(dao.getUUID());
        category.setName(dao.getName());
        category.setOrigName(dao.getOrig_name());
        category.setImage(dao.getImage());
        category.setPriority(dao.getPriority());
        return category;
    }

    @Override
    public Category convertFromModel(CategoryModel model) {
        Category persistenceModel = new Category();
        persistenceModel.setUUID(model.getUUID());
        persistenceModel.setName(model.getName());
        persistenceModel.setOrig_name(model.getOrigName());
        persistenceModel.setImage(model.getImage());
        persistenceModel.setPriority(model.getPriority());
        return persistenceModel;
    }

    /**
     * Delete works on a converted Category bean here, whereas the item service hands its delete
     * action the model itself.
     */
    @Override
    public void deleteCategory(CategoryModel categoryModel) {
        Category category = convertFromModel(categoryModel);
        DeleteCategoryAction deleteCategoryAction = new DeleteCategoryAction(category);
        deleteCategoryAction.execute();
    }

    @Override
    public boolean existNameCategory(String categoryName) {
        ExistNameCategoryAction existNameCategoryAction = new ExistNameCategoryAction(categoryName);
        return existNameCategoryAction.isExistNameCategory();
    }

    @Override
    public void editCategory(CategoryModel categoryModel) {
        Category category = convertFromModel(categoryModel);
        EditCategoryAction editCategoryAction = new EditCategoryAction(category);
        editCategoryAction.execute();
    }

    /**
     * Calls the action's editCategoryPriority directly instead of execute.
     */
    @Override
    public void editCategoryPriority(CategoryModel categoryModel) {
        Category category = convertFromModel(categoryModel);
        EditCategoryPriorityAction action = new EditCategoryPriorityAction(category);
        action.editCategoryPriority();
    }

    @Override
    public void loadCategorySelect() {
        LoadCategorySelectAction categorySelectAction = new LoadCategorySelectAction();
        categorySelectAction.execute();
    }

    @Override
    public CategoryModel getCategory(String uuid) {
        GetCategoryAction action = new GetCategoryAction(uuid);
        return action.getCategoryModel();
    }

    /**
     * Returns Category database beans rather than models, so callers work with the beans directly.
     */
    @Override
    public List<Category> loadCategoryForSync() {
        LoadCategoriesForSyncAction action = new LoadCategoriesForSyncAction();
        return action.listForSync();
    }

    @Override
    public List<CategoryModel> loadCategoryForExport() {
        LoadCategoryViewForExportAction action = new LoadCategoryViewForExportAction();
        return action.getListCategories();
    }

    /**
     * The model reaches the action unconverted and save runs directly.
     */
    @Override
    public void saveCategory(CategoryModel model) {
        SaveCategoryAction action = new SaveCategoryAction(model);
        action.save();
    }

    @Override
    public boolean existCategory(String uuid) {
        ExistCategoryAction action = new ExistCategoryAction(uuid);
        return action.existCategory();
    }

}
