/*
 * Read-side shape of a base category for lists: key, both name fields, image and priority, without
 * sync fields or the entity interfaces.
 */
package com.caldavik.upack.data.db.bean;

/**
 * Row of the CategoryView DB view: a live base category with its name for one locale.
 */
public class CategoryView {

    /**
     * Same value as Category's uuid, exposed as getUuid.
     */
    private String uuid;

    private String name;

    private String orig_name;

    private String image;

    /**
     * A primitive int here, where CategoryItemView uses Integer.
     */
    private int priority;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
