/*
 * Holds a pack list UUID together with an integer calendar id and event id, plus a UUID of its
 * own, as a mutable bean with plain getters and setters.
 */
package com.caldavik.upack.data.db.bean;

import com.caldavik.upack.data.db.UUIDAware;

public class CalendarEvent implements UUIDAware {

    private String uuid;

    private String pack_list_uuid;

    private int calendar_id;

    private int event_id;

    /**
     * getUUID and setUUID fulfil UUIDAware and both work on the same uuid field.
     */
    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getPack_list_uuid() {
        return pack_list_uuid;
    }

    public void setPack_list_uuid(String pack_list_uuid) {
        this.pack_list_uuid = pack_list_uuid;
    }

    public int getCalendar_id() {
        return calendar_id;
    }

    public void setCalendar_id(int calendar_id) {
        this.calendar_id = calendar_id;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }
}
