/*
 * Plain holder for one day's forecast, tied to a pack list by pack_list_uuid. It implements
 * UUIDAware but not Replicable, so it carries no change_* fields.
 */
package com.caldavik.upack.data.db.bean;

import com.caldavik.upack.data.db.UUIDAware;

/**
 * Weather forecast of one day for a pack list. dt is the day in unix seconds.
 */
public class Forecast implements UUIDAware {

    private String uuid;

    /**
     * uuid of the PackList this forecast belongs to.
     */
    private String pack_list_uuid;

    /**
     * Text holding a number of seconds; multiply by 1000 to compare with PackList's millisecond
     * dates, so "86400" matches 86400000.
     */
    private String dt;

    private String day;

    private String night;

    private String description;

    private String icon;

    public Forecast() {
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

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getNight() {
        return night;
    }

    public void setNight(String night) {
        this.night = night;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
