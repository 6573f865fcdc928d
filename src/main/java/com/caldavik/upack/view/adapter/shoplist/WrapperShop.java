/*
 * Wraps one shop-list row and tags it as a pack list or an item, so the sorters and the diff
 * callback can branch on getType.
 */
package com.caldavik.upack.view.adapter.shoplist;

import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;

public class WrapperShop {

    /**
     * Each model constructor sets the model matching its type. The no-argument constructor leaves
     * type 0, which matches neither constant, so DiffShopList never treats such a row as the same
     * item.
     */
    public static final int TYPE_LIST = 1;
    public static final int TYPE_ITEM = 2;

    private PackListModel packListModel;
    private UserCategoryItemModel userCategoryItemModel;
    private int type;
    private int positionHeader;

    public WrapperShop() {
    }

    public WrapperShop(PackListModel packListModel) {
        this.packListModel = packListModel;
        type = TYPE_LIST;
    }

    /**
     * positionHeader is set only by this constructor and the type-only one; ShopInitData passes 0.
     */
    public WrapperShop(UserCategoryItemModel userCategoryItemModel, int positionHeader) {
        this.userCategoryItemModel = userCategoryItemModel;
        this.positionHeader = positionHeader;
        type = TYPE_ITEM;
    }

    /**
     * Sets the type without a model, so both model getters return null until a setter supplies
     * one.
     */
    public WrapperShop(int type, int positionHeader) {
        this.type = type;
        this.positionHeader = positionHeader;
    }

    public PackListModel getPackListModel() {
        return packListModel;
    }

    public void setPackListModel(PackListModel packListModel) {
        this.packListModel = packListModel;
    }

    public UserCategoryItemModel getUserCategoryItemModel() {
        return userCategoryItemModel;
    }

    public void setUserCategoryItemModel(UserCategoryItemModel userCategoryItemModel) {
        this.userCategoryItemModel = userCategoryItemModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPositionHeader() {
        return positionHeader;
    }

    public void setPositionHeader(int positionHeader) {
        this.positionHeader = positionHeader;
    }

}
