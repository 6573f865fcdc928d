/*
 * Plain holder for one reminder row, linked to its pack list by pack_list_uuid. It implements
 * UUIDAware but not Replicable, so it has no change_* fields.
 */
package com.caldavik.upack.data.db.bean;

import com.caldavik.upack.data.db.UUIDAware;

/**
 * Reminder of a pack list: the alarm's date and time, message and notification id.
 */
public class Reminder implements UUIDAware {

    private String uuid;

    /**
     * uuid of the owning PackList.
     */
    private String pack_list_uuid;

    /**
     * Date and time kept as a single string; its format is whatever the writing code puts in.
     */
    private String datetime;

    private String message;

    /**
     * An int, the type that Android notifications are identified by.
     */
    private int notification_id;

    private int notification_type;

    public Reminder() {
    }

    @Override
    public String getUUID() {
        return uuid;
    }

    @Override
    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getPack_list_uuid() {
        return pack_list_uuid;
    }

    public void setPack_list_uuid(String pack_list_uuid) {
        this.pack_list_uuid = pack_list_uuid;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(int notification_id) {
        this.notification_id = notification_id;
    }

    public int getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(int notification_type) {
        this.notification_type = notification_type;
    }
}
