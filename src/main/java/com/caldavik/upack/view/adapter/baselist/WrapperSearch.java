/*
 * Wraps one search-result row: a catalogue item, a user item, a new-item row or a not-found row.
 * The model and type setters are private, so a row's content is fixed when it is built except
 * through prototype. Only positionHeader can be changed later.
 */
package com.caldavik.upack.view.adapter.baselist;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;

public class WrapperSearch {

    /**
     * These values differ from WrapperItem's constants (TYPE_ITEM is 2 here and 4 there), so a
     * type value from one class means a different row kind in the other.
     */
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_USER_ITEM = 4;
    public static final int TYPE_NEW_ITEM = 5;
    public static final int TYPE_NOT_FOUND = 6;

    private CategoryItemModel categoryItemModel;
    private UserCategoryItemModel userCategoryItemModel;
    private int type;
    /**
     * Stays -1 unless a constructor that takes a header position sets it.
     */
    private int positionHeader = -1;

    public WrapperSearch() {
    }

    public WrapperSearch(CategoryItemModel categoryItemModel, int positionHeader) {
        this.categoryItemModel = categoryItemModel;
        this.positionHeader = positionHeader;
        this.type = TYPE_ITEM;
    }

    public WrapperSearch(UserCategoryItemModel userCategoryItemModel, int positionHeader) {
        this.userCategoryItemModel = userCategoryItemModel;
        this.positionHeader = positionHeader;
        this.type = TYPE_USER_ITEM;
    }

    /**
     * Placeholder rows such as TYPE_NEW_ITEM or TYPE_NOT_FOUND leave both models null.
     */
    public WrapperSearch(int type, int positionHeader) {
        this.positionHeader = positionHeader;
        this.type = type;
    }

    public CategoryItemModel getCategoryItemModel() {
        return categoryItemModel;
    }

    private void setCategoryItemModel(CategoryItemModel categoryItemModel) {
        this.categoryItemModel = categoryItemModel;
    }

    public UserCategoryItemModel getUserCategoryItemModel() {
        return userCategoryItemModel;
    }

    private void setUserCategoryItemModel(UserCategoryItemModel userCategoryItemModel) {
        this.userCategoryItemModel = userCategoryItemModel;
    }

    public int getType() {
        return type;
    }

    private void setType(int type) {
        this.type = type;
    }

    /**
     * Copies the type and both model references into a new row but not positionHeader, so the copy
     * starts at -1 and needs setPositionHeader if it belongs under a header.
     */
    public WrapperSearch prototype(){
        WrapperSearch wrapperSearch = new WrapperSearch();
        wrapperSearch.setType(getType());
        wrapperSearch.setCategoryItemModel(getCategoryItemModel());
        wrapperSearch.setUserCategoryItemModel(getUserCategoryItemModel());
        return wrapperSearch;
    }

    public int getPositionHeader() {
        return positionHeader;
    }

    public void setPositionHeader(int positionHeader) {
        this.positionHeader = positionHeader;
    }
}
