/*
 * Stores one category record tied to a pack list: its own UUID, a source category UUID, a name and
 * original name, an image string, a priority, and four change fields that the Replicable interface
 * reads and writes. prototype() builds a fresh instance holding every field except uuid, so the
 * copy has no identity until a caller assigns one. The replication id is not stored: its getter
 * always returns null and its setter discards the value.
 */
package com.caldavik.upack.data.db.bean;

import com.caldavik.upack.data.db.UUIDAware;
import com.caldavik.upack.domain.model.Prototype;
import com.caldavik.upack.view.syncdata.Replicable;

/**
 * UserCategory DB entity.
 */
public class UserCategory implements UUIDAware, Prototype<UserCategory>, Replicable {

    private String uuid;

    private String category_uuid;

    private String name;

    private String orig_name;

    private String image;

    private String pack_list_uuid;

    private String change_provider_id;

    private String change_date;

    /**
     * Plain int with no constants or checks in this class, so any value a caller sets is kept as
     * is.
     */
    private int change_type;

    private String change_provider_name;

    private int priority;

    /**
     * Leaves every String null and every int 0; prototype() starts from this state and fills all
     * fields but uuid.
     */
    public UserCategory() {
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

    public String getPack_list_uuid() {
        return pack_list_uuid;
    }

    public void setPack_list_uuid(String pack_list_uuid) {
        this.pack_list_uuid = pack_list_uuid;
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
     * Copies through the getters rather than the fields, ten values in all. Strings are shared
     * references, which cannot leak changes because String is immutable. A field added to this
     * class must also be copied here, or copies will silently lose it.
     */
    @Override
    public UserCategory prototype() {
        UserCategory prototype = new UserCategory();
        prototype.setCategory_uuid(getCategory_uuid());
        prototype.setName(getName());
        prototype.setOrig_name(getOrig_name());
        prototype.setImage(getImage());
        prototype.setPack_list_uuid(getPack_list_uuid());
        prototype.setChange_provider_id(getChange_provider_id());
        prototype.setChange_date(getChange_date());
        prototype.setChange_type(getChange_type());
        prototype.setChange_provider_name(getChange_provider_name());
        prototype.setPriority(getPriority());
        return prototype;
    }

    /**
     * No field backs this value, so Replicable callers get null whatever was earlier passed to
     * setReplication_id.
     */
    @Override
    public String getReplication_id() {
        return null;
    }

    /**
     * The argument is dropped, so a value written here cannot be read back.
     */
    @Override
    public void setReplication_id(String id) {
    }


}
