/*
 * Wraps one row of a list that interleaves category headers with their items. The type field gives
 * the row kind and goes with which model is set. A group row carries a CategoryModel, and an item
 * row carries a CategoryItemModel plus its header's position. New-group, new-item and select rows
 * carry no model. DiffBaseList reads type and the models to compare rows.
 */
package com.caldavik.upack.view.adapter.baselist;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;

public class WrapperItem {

    /**
     * Row kinds. DiffBaseList compares only TYPE_GROUP and TYPE_ITEM rows by content.
     */
    public static final int TYPE_NEW_GROUP = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_NEW_ITEM = 3;
    public static final int TYPE_ITEM = 4;
    public static final int TYPE_SELECT = 5;

    private CategoryModel categoryModel;
    private CategoryItemModel categoryItemModel;
    /**
     * True only for rows built from a CategoryModel; the type setters change type without touching
     * this flag.
     */
    private boolean isCategory;
    private int position;
    private int type;
    /**
     * Position of the group header an item or placeholder row belongs to; it stays 0 for group
     * rows.
     */
    private int positionHeader;

    public WrapperItem() {
    }

    public WrapperItem(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
        this.isCategory = true;
        this.type = TYPE_GROUP;
    }

    public WrapperItem(CategoryItemModel categoryItemModel, int positionGroup) {
        this.categoryItemModel = categoryItemModel;
        this.isCategory = false;
        this.positionHeader = positionGroup;
        this.type = TYPE_ITEM;
    }

    /**
     * Both models stay null, so such a row has no UUID to diff by.
     */
    public WrapperItem(int type, int positionGroup) {
        this.type = type;
        this.positionHeader = positionGroup;
    }

    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    public void setCategoryModel(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    public CategoryItemModel getCategoryItemModel() {
        return categoryItemModel;
    }

    public void setCategoryItemModel(CategoryItemModel categoryItemModel) {
        this.categoryItemModel = categoryItemModel;
    }

    public boolean isCategory() {
        return isCategory;
    }

    public void setIsCategory(boolean isItem) {
        isCategory = isItem;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeNewGroup() {
        this.type = TYPE_NEW_GROUP;
    }

    public void setTypeNewItem() {
        this.type = TYPE_NEW_ITEM;
    }

    public int getPositionHeader() {
        return positionHeader;
    }

    public void setPositionHeader(int positionHeader) {
        this.positionHeader = positionHeader;
    }

    public void setTypeSelect() {
        this.type = TYPE_SELECT;
    }
}
