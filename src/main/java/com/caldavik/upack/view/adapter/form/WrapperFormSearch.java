/*
 * Wraps one row of the form search results: a packed or unpacked existing item, a new-item
 * suggestion, or a not-found marker. Each row also carries the index of its header. The type
 * decides which model field carries the data, and the other stays null.
 */
package com.caldavik.upack.view.adapter.form;

import com.caldavik.upack.domain.model.NewItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;

public class WrapperFormSearch {

    /**
     * The gaps between the values are left as they stand; only equality with these constants is
     * checked.
     */
    public static final int TYPE_ITEM_PACK = 2;
    public static final int TYPE_ITEM_NO_PACK = 4;
    public static final int TYPE_NEW_ITEM = 5;
    public static final int TYPE_NOT_FOUND = 6;

    private UserCategoryItemModel itemModel;
    private NewItemModel newItemModel;
    private int type;
    /**
     * -1 means no header index was given. Only the no-argument constructor and prototype keep it.
     */
    private int positionHeader = -1;

    public WrapperFormSearch() {
    }

    public WrapperFormSearch(int type, int positionHeader) {
        this.type = type;
        this.positionHeader = positionHeader;
    }

    public WrapperFormSearch(NewItemModel itemModel, int positionHeader) {
        this.newItemModel = itemModel;
        this.positionHeader = positionHeader;
        this.type = TYPE_NEW_ITEM;
    }

    public WrapperFormSearch(UserCategoryItemModel itemModel, int type, int positionHeader) {
        this.itemModel = itemModel;
        this.type = type;
        this.positionHeader = positionHeader;
    }

    public UserCategoryItemModel getItemModel() {
        return itemModel;
    }

    private void setItemModel(UserCategoryItemModel itemModel) {
        this.itemModel = itemModel;
    }

    public int getType() {
        return type;
    }

    private void setType(int type) {
        this.type = type;
    }

    /**
     * The copy keeps the type and the same item model object. It does not keep newItemModel or
     * positionHeader, so a new-item row's copy has a null new-item model and a header index of -1.
     */
    public WrapperFormSearch prototype() {
        WrapperFormSearch wrapper = new WrapperFormSearch();
        wrapper.setType(getType());
        wrapper.setItemModel(getItemModel());
        return wrapper;
    }

    public int getPositionHeader() {
        return positionHeader;
    }

    public void setPositionHeader(int positionHeader) {
        this.positionHeader = positionHeader;
    }

    public NewItemModel getNewItemModel() {
        return newItemModel;
    }

    public void setNewItemModel(NewItemModel newItemModel) {
        this.newItemModel = newItemModel;
    }
}
