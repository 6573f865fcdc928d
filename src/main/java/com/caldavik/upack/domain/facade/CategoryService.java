/*
 * Declares the category operations: converting Category and CategoryView beans to CategoryModel
 * and back, create, edit, delete and priority changes, lookup by UUID, and name or existence
 * checks.
 */
package com.caldavik.upack.domain.facade;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.domain.model.CategoryModel;

import java.util.List;

public interface CategoryService {

    Category convertFromModel(CategoryModel m);
    /**
     * Overloaded on Category versus CategoryView; the compile-time type of the argument picks
     * which one runs.
     */
    CategoryModel convertToViewModel(Category c);
    CategoryModel convertToViewModel(CategoryView cv);

    void loadList();
    void saveCategory(CategoryModel m);
    void createCategory(CategoryModel m);
    void editCategory(CategoryModel m);
    void editCategoryPriority(CategoryModel m);
    void deleteCategory(CategoryModel m);
    CategoryModel getCategory(String categoryUUID);
    /**
     * Returns void, while loadListCategory below returns the models directly.
     */
    void loadCategorySelect();
    List<CategoryModel> loadListCategory();
    boolean existNameCategory(String name);
    boolean existCategory(String uuid);

    boolean existNameCategoryInBaseList(String name);
    List<CategoryModel> loadCategoryForExport();

    /**
     * The sync load returns Category beans, whereas the export load returns CategoryModel.
     */
    List<Category> loadCategoryForSync();
}
