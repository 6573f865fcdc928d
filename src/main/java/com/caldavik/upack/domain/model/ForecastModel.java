/*
 * Plain mutable holder with a getter and a setter per field and no other logic. Every value, the
 * day and both temperatures included, is stored as text, so callers must parse it themselves.
 * packListUUID links each row to its pack list, one instance per forecast day.
 */
package com.caldavik.upack.domain.model;

/**
 * Forecast of one day for a pack list: dt is the day in unix seconds, the temperatures and the
 * icon id are kept as the weather service gives them.
 */
public class ForecastModel {

    /**
     * All fields start null and stay so until a setter is called; nothing here checks them.
     */
    private String uuid;
    private String packListUUID;
    private String dt;
    private String dayTemp;
    private String nightTemp;
    private String description;
    private String iconID;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPackListUUID() {
        return packListUUID;
    }

    public void setPackListUUID(String packListUUID) {
        this.packListUUID = packListUUID;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public void setDayTemp(String dayTemp) {
        this.dayTemp = dayTemp;
    }

    public String getNightTemp() {
        return nightTemp;
    }

    public void setNightTemp(String nightTemp) {
        this.nightTemp = nightTemp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconID() {
        return iconID;
    }

    public void setIconID(String iconID) {
        this.iconID = iconID;
    }
}
