/*
 * Plain holder for one row of the base-list item table, with the same key and sync fields as
 * Category plus a link to its category, a comment and a priority. UUIDAware and Replicable let key
 * handling and sync code treat it like the other entities. saveInBaseList makes these from a user
 * item through the base item repository and returns the new uuid.
 */
package com.caldavik.upack.data.db.bean;

import com.caldavik.upack.data.db.UUIDAware;
import com.caldavik.upack.view.syncdata.Replicable;

/**
 * Base-list item DB entity, linked to its Category by category_uuid.
 */
public class CategoryItem implements UUIDAware, Replicable {

    /**
     * User items point here through their category_item_uuid column.
     */
    private String uuid;

    /**
     * clearCategoryItemUUID matches on this column to unlink user items from every item of a
     * deleted category.
     */
    private String category_uuid;

    private String name;

    private String orig_name;

    /**
     * The same image column that existImage checks, so one file name can be shared with user
     * items.
     */
    private String image;

    private String comment;

    private int priority;

    private String change_provider_id;

    private String change_date;

    /**
     * Same 1, 2, 3 codes as Category; existImage ignores rows with 3.
     */
    private int change_type;

    private String change_provider_name;

    /**
     * Kept as given, unlike PackList.
     */
    private String replication_id;

    public CategoryItem() {
    }

    @Override
    public String getUUID() {
        return uuid;
    }

    @Override
    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getCategory_uuid() {
        return category_uuid;
    }

    public void setCategory_uuid(String category_uuid) {
        this.category_uuid = category_uuid;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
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

    @Override
    public String getReplication_id() {
        return replication_id;
    }

    @Override
    public void setReplication_id(String replication_id) {
        this.replication_id = replication_id;
    }
}
