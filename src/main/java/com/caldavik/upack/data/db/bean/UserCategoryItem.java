/*
 * Stores one item inside a user category: its own UUID, the parent user category UUID, a source
 * category item UUID, display data, integer counters for count, shopping list and packing state
 * with matching check flags, a priority, and the four change fields required by Replicable.
 * prototype() returns a new instance with every field except uuid copied, so the copy must be
 * given an id before it can be told apart from the source. The replication id is not stored:
 * getReplication_id always returns null and setReplication_id ignores its argument.
 */
package com.caldavik.upack.data.db.bean;

import com.caldavik.upack.data.db.UUIDAware;
import com.caldavik.upack.domain.model.Prototype;
import com.caldavik.upack.view.syncdata.Replicable;

public class UserCategoryItem implements UUIDAware, Prototype<UserCategoryItem>, Replicable {

    /**
     * Exposed by two accessor pairs, getUUID/setUUID and getUuid/setUuid, which read and write
     * this one field, so the two names can never disagree.
     */
    private String uuid;

    private String user_category_uuid;

    private String category_item_uuid;

    private String name;

    private String orig_name;

    private String image;

    /**
     * The int counters and flags below start at 0 in a new instance and are never range-checked,
     * so negative or large values pass through unchanged.
     */
    private int count;

    private int shoplist;

    private int check_shoplist;

    private String comment;

    private int packed;

    private int check_packed;

    private String change_provider_id;

    private String change_date;

    private int change_type;

    private String change_provider_name;

    private int priority;

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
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

    /**
     * Second accessor pair for the same uuid field as getUUID; writing through either pair is seen
     * by both.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getCheck_shoplist() {
        return check_shoplist;
    }

    public void setCheck_shoplist(int check_shoplist) {
        this.check_shoplist = check_shoplist;
    }

    @Override
    public String getChange_provider_id() {
        return change_provider_id;
    }

    @Override
    public void setChange_provider_id(String change_provider_id) {
        this.change_provider_id = change_provider_id;
    }

    @Override
    public String getChange_date() {
        return change_date;
    }

    @Override
    public void setChange_date(String change_date) {
        this.change_date = change_date;
    }

    @Override
    public int getChange_type() {
        return change_type;
    }

    @Override
    public void setChange_type(int change_type) {
        this.change_type = change_type;
    }

    @Override
    public String getChange_provider_name() {
        return change_provider_name;
    }

    @Override
    public void setChange_provider_name(String change_provider_name) {
        this.change_provider_name = change_provider_name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Copies the sixteen fields other than uuid through their getters. The copy's uuid stays null,
     * and callers are expected to set it before storing the copy. A field added to this class must
     * also be added here, or copies will silently drop it.
     */
    @Override
    public UserCategoryItem prototype() {
        UserCategoryItem prototype = new UserCategoryItem();
        prototype.setUser_category_uuid(getUser_category_uuid());
        prototype.setCategory_item_uuid(getCategory_item_uuid());
        prototype.setName(getName());
        prototype.setOrig_name(getOrig_name());
        prototype.setImage(getImage());
        prototype.setCount(getCount());
        prototype.setShoplist(getShoplist());
        prototype.setCheck_shoplist(getCheck_shoplist());
        prototype.setComment(getComment());
        prototype.setPacked(getPacked());
        prototype.setCheck_packed(getCheck_packed());
        prototype.setChange_provider_id(getChange_provider_id());
        prototype.setChange_date(getChange_date());
        prototype.setChange_type(getChange_type());
        prototype.setChange_provider_name(getChange_provider_name());
        prototype.setPriority(getPriority());
        return prototype;
    }

    /**
     * No field backs this value, so it is null regardless of any earlier setReplication_id call.
     */
    @Override
    public String getReplication_id() {
        return null;
    }

    /**
     * Discards the id; nothing in this class keeps it.
     */
    @Override
    public void setReplication_id(String id) {
    }

}
