/*
 * Read-side shape of a category inside one pack list, with its links to a base category and to the
 * pack list, and no sync fields.
 */
package com.caldavik.upack.data.db.bean;

/**
 * Row of the UserCategoryView DB view: a live category of a pack list with its name for one
 * locale.
 */
public class UserCategoryView {

    private String uuid;

    /**
     * uuid of the linked base Category.
     */
    private String category_uuid;

    private String name;

    private String orig_name;

    private String image;

    /**
     * uuid of the PackList; IN_PACK_LIST matches items on this column of the userCategory table.
     */
    private String pack_list_uuid;

    /**
     * An int like CategoryView, not an Integer like CategoryItemView.
     */
    private int priority;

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

    public String getPack_list_uuid() {
        return pack_list_uuid;
    }

    public void setPack_list_uuid(String pack_list_uuid) {
        this.pack_list_uuid = pack_list_uuid;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
