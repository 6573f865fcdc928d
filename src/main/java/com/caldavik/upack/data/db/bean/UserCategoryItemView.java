/*
 * Mirrors the stored fields of UserCategoryItem except for the four change fields, and adds a
 * locale string, as a plain read model with getters and setters. It implements no interface, so it
 * offers neither UUIDAware access nor a prototype copy, and converting it to or from
 * UserCategoryItem has to be done field by field elsewhere.
 */
package com.caldavik.upack.data.db.bean;

public class UserCategoryItemView {

    private String uuid;

    private String user_category_uuid;

    private String category_item_uuid;

    private String name;

    private String orig_name;

    private String image;

    private int count;

    private int shoplist;

    private int check_shoplist;

    private String comment;

    private int packed;

    private int check_packed;

    /**
     * The only field here without a counterpart in UserCategoryItem; this class only stores it and
     * never reads it itself.
     */
    private String locale;

    private int priority;

    /**
     * Lower-case accessor name only; there is no getUUID here because the class does not implement
     * UUIDAware.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUser_category_uuid() {
        return user_category_uuid;
    }

    public void setUser_category_uuid(String user_category_uuid) {
        this.user_category_uuid = user_category_uuid;
    }

    public String getCategory_item_uuid() {
        return category_item_uuid;
    }

    public void setCategory_item_uuid(String category_item_uuid) {
        this.category_item_uuid = category_item_uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrig_name() {
        return orig_name;
    }

    public void setOrig_name(String orig_name) {
        this.orig_name = orig_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getShoplist() {
        return shoplist;
    }

    public void setShoplist(int shoplist) {
        this.shoplist = shoplist;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPacked() {
        return packed;
    }

    public void setPacked(int packed) {
        this.packed = packed;
    }

    public int getCheck_packed() {
        return check_packed;
    }

    public void setCheck_packed(int check_packed) {
        this.check_packed = check_packed;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getCheck_shoplist() {
        return check_shoplist;
    }

    public void setCheck_shoplist(int check_shoplist) {
        this.check_shoplist = check_shoplist;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
