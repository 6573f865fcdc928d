/*
 * Plain holder for one pack list row: its name, place and coordinates, travel dates and
 * priority_type, plus the key and sync fields. Replicable is implemented without a replication id,
 * so nothing set through that interface survives. Other rows point at a pack list through
 * pack_list_uuid: forecasts, reminders and user categories.
 */
package com.caldavik.upack.data.db.bean;

import com.caldavik.upack.data.db.UUIDAware;
import com.caldavik.upack.view.syncdata.Replicable;

/**
 * Pack list DB entity. The dates are milliseconds, modified_date is seconds.
 */
public class PackList implements UUIDAware, Replicable {

    /**
     * Referenced as pack_list_uuid by Forecast, Reminder and UserCategoryView rows and by the
     * IN_PACK_LIST subquery on userCategory.
     */
    private String uuid;

    private String name;

    /**
     * Seconds, while the two travel dates are milliseconds: a modified_date of 5 and a
     * departure_date of 5000 are the same instant.
     */
    private long modified_date;

    private String location;

    /**
     * Both coordinates start at 0.0 on a new object; nothing in this class marks them as unset.
     */
    private double latitude;

    private double longitude;

    /**
     * Milliseconds, like arrival_date; Forecast.dt is seconds, so 86400000 here matches a dt of
     * "86400".
     */
    private long departure_date;

    private long arrival_date;

    private int priority_type;

    private String change_provider_id;

    private String change_date;

    /**
     * Same 1, 2, 3 change codes as the other entities.
     */
    private int change_type;

    private String change_provider_name;

    public PackList() {
    }

    @Override
    public String getUUID() {
        return uuid;
    }

    @Override
    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getModified_date() {
        return modified_date;
    }

    public void setModified_date(long modified_date) {
        this.modified_date = modified_date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getDeparture_date() {
        return departure_date;
    }

    public void setDeparture_date(long departure_date) {
        this.departure_date = departure_date;
    }

    public long getArrival_date() {
        return arrival_date;
    }

    public void setArrival_date(long arrival_date) {
        this.arrival_date = arrival_date;
    }

    public int getPriority_type() {
        return priority_type;
    }

    public void setPriority_type(int priority_type) {
        this.priority_type = priority_type;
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

    /**
     * Always returns null. This type keeps no replication id.
     */
    @Override
    public String getReplication_id() {
        return null;
    }

    /**
     * Discards the given id, so getReplication_id still returns null afterwards.
     */
    @Override
    public void setReplication_id(String id) {
    }
}
