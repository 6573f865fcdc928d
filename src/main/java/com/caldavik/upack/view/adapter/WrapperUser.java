/*
 * Holds one adapter row plus a type code that says which of its model fields is filled: category
 * header, category item, selectable item or new-item row, with a type for new-group rows too. Each
 * typed constructor fills one model, sets isCategory and, for rows inside a category, stores their
 * header position. The setters let the same object be retyped later.
 */
package com.caldavik.upack.view.adapter;

import com.caldavik.upack.domain.model.NewItemModel;
import com.caldavik.upack.domain.model.SelectItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;

/**
 * обёртка элемента для RecyclerView
 */
public class WrapperUser {

    /**
     * Values returned by getType. The no-argument constructor leaves type 0, which matches none of
     * these until a setType method is called.
     */
    public final static int TYPE_NEW_GROUP = 1, TYPE_GROUP = 2, TYPE_NEW_ITEM = 3, TYPE_ITEM = 4, TYPE_SELECT = 5;
    private UserCategoryModel userCategoryModel;
    private UserCategoryItemModel userCategoryItemModel;
    private NewItemModel newItemModel;
    private boolean isCategory;
    private SelectItemModel selectItemModel;
    /**
     * No constructor sets this; it stays 0 until setPosition is called.
     */
    private int position;
    private int type;
    private int positionHeader;

    public WrapperUser() {
    }

    public WrapperUser(UserCategoryModel userCategoryModel) {
        this.userCategoryModel = userCategoryModel;
        isCategory = true;
        // This is the only constructor that sets isCategory to true.
        type = TYPE_GROUP;
    }

    public WrapperUser(UserCategoryItemModel userCategoryItemModel, int headerPosition) {
        this.userCategoryItemModel = userCategoryItemModel;
        isCategory = false;
        positionHeader = headerPosition;
        type = TYPE_ITEM;
    }

    public WrapperUser(SelectItemModel selectItemModel, int headerPosition) {
        this.selectItemModel = selectItemModel;
        isCategory = false;
        positionHeader = headerPosition;
        type = TYPE_SELECT;
    }

    public WrapperUser(NewItemModel newItemModel, int headerPosition) {
        this.newItemModel = newItemModel;
        isCategory = false;
        positionHeader = headerPosition;
        type = TYPE_NEW_ITEM;
    }

    /**
     * Leaves every model null and isCategory false; only the type and header position are set.
     */
    public WrapperUser(int type, int headerPosition) {
        this.type = type;
        positionHeader = headerPosition;
    }

    public UserCategoryModel getUserCategoryModel() {
        return userCategoryModel;
    }

    public void setUserCategoryModel(UserCategoryModel userCategoryModel) {
        this.userCategoryModel = userCategoryModel;
    }

    public UserCategoryItemModel getUserCategoryItemModel() {
        return userCategoryItemModel;
    }

    public void setUserCategoryItemModel(UserCategoryItemModel userCategoryItemModel) {
        this.userCategoryItemModel = userCategoryItemModel;
    }

    public NewItemModel getNewItemModel() {
        return newItemModel;
    }

    public void setNewItemModel(NewItemModel newItemModel) {
        this.newItemModel = newItemModel;
    }


    public SelectItemModel getSelectItemModel() {
        return selectItemModel;
    }

    public void setSelectItemModel(SelectItemModel selectItemModel) {
        this.selectItemModel = selectItemModel;
    }

    public boolean isCategory() {
        return isCategory;
    }

    public void setIsCategory(boolean category) {
        isCategory = category;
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

    /**
     * Changes only the type, and any model already set stays in place, so a getter may return a
     * model that does not match the new type.
     */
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
