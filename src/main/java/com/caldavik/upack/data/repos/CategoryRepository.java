package com.caldavik.upack.data.repos;

import com.caldavik.upack.data.Repository;
import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.data.db.bean.UserCategory;

import java.util.List;

/**
 * interface for repository to {@link Category}.
 * <p>extend basic repository interface.</p>
 * <ap>
 * {@link #getCategories()}
 * {@link #getCategoryView(String)}
 * {@link #getCategoriesForExport()}
 * {@link #getCategoryList()}
 * {@link #getCategoryListView()}
 * {@link #createCategory(Category)}
 * {@link #saveCategory(Object)}
 * {@link #editCategory(UserCategory)}
 * {@link #editCategory(Object)}
 * {@link #existNameCategoryInBaseList(String)}
 * {@link #existCategory(String)}
 * {@link #editCategoryPriority(Object)}
 * {@link #deleteCategory(UserCategory)}
 * {@link #deleteCategory(Category)}
 * {@link #clearDBInMonth(long)}
 * {@link #closeDataBaseHelper()}
 * {@link #orderPriorityForDelete(Category)}
 * </ap>
 */
public interface CategoryRepository<Category> extends Repository<Category> {

    /**
     * Get {@link List} of {@link CategoryView.class}s
     * <p> can return empty list.</p>
     *
     * @return list of category views
     */
    List<CategoryView> getCategories();

    /**
     * Get {@link CategoryView.class} from base list
     *
     * @param uuid {@link String} uuid
     * @return {@link CategoryView.class}
     */
    CategoryView getCategoryView(String uuid);

    /**
     * Get {@link List} of {@link CategoryView.class}s  from base list
     *
     * @return list of {@link CategoryView.class}s
     */
    List<CategoryView> getCategoriesForExport();

    /**
     * Get {@link List} of {@link Category.class}s  from base list
     *
     * @return list of {@link Category.class}s
     */
    List<Category> getCategoryList();

    /**
     * Get {@link List} of {@link Object.class}s  from base list
     *
     * @return list of {@link Object.class}s
     */
    List getCategoryListView();

    /**
     * Create specified {@link Category.class}
     */
    String createCategory(Category category);

    /**
     * Save specified {@link Category.class}
     *
     * @param category {@link Category.class}
     */
    void saveCategory(Object category);

    /**
     * Edit specified {@link Category.class} by {@link UserCategory.class}
     */
    void editCategory(UserCategory uCategory);

    /**
     * Edit specified {@link Category.class} by {@link Category.class}
     *
     */
    void editCategory(Object base);

    /**
     * Check by category name
     *
     */
    String existNameCategoryInBaseList(String name);

    /**
     * Check by category uuid
     *
     */
    boolean existCategory(String uuidCategory);

    /**
     * Edit only priority for specified {@link Category.class}
     *
     */
    void editCategoryPriority(Object base);

    /**
     * Delete {@link Category.class} by {@link UserCategory.class}
     *
     */
    void deleteCategory(UserCategory uCategory);

    /**
     * Delete {@link Category.class}
     *
     */
    void deleteCategory(Category category);

    /**
     * Delete all previous categories.
     *
     * @param currentTime unix time
     */
    void clearDBInMonth(long currentTime);

    /**
     * close {@link SQLiteDatabase} connection
     */
    void closeDataBaseHelper();

    /**
     * Auto correct category (base list) priority.
     */
    void orderPriorityForDelete(Category category);
}
