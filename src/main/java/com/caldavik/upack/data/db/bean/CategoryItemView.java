/*
 * Read-side shape of a base item: it implements neither UUIDAware nor Replicable and carries no
 * change_* fields, so it only mirrors what the view returns.
 */
package com.caldavik.upack.data.db.bean;

/**
 * Row of the CategoryItemView DB view: a live base item with its name for one locale.
 */
public class CategoryItemView {

    /**
     * Exposed as getUuid here, not getUUID as on the entities.
     */
    private String uuid;

    private String category_uuid;

    private String name;

    private String orig_name;

    private String image;

    private String comment;

    /**
     * Boxed, so a row whose priority is NULL maps to null, and callers must check for null before
     * unboxing it into an int.
     */
    private Integer priority;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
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

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }
}
