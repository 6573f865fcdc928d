/*
 * Builds one PackList from a non-template list object and adds it to SyncData. It returns the
 * list's uuid, which the caller passes on as the parent of the list's categories. Every optional
 * field falls back to null or 0 instead of throwing.
 */
package com.caldavik.upack.view.syncdata.parsers;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.view.syncdata.LoadSyncJSON;
import com.caldavik.upack.view.syncdata.SyncData;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import org.json.JSONObject;

/**
 * Turns one non-template list of a sync document, as CreateSyncJSON writes it, into a PackList
 * entry of SyncData. Its categories are parsed by the caller.
 */
public class ParsePackList
{
    private static final String REPLICATION = "replication";
    private static final String NAME = "name";
    private static final String DEPARTURE_DATE = "startDate";
    private static final String ARRIVAL_DATE = "endDate";
    private static final String LOCATION = "place";
    private static final String PRIORITY_TYPE = "priorityType";
    private final JSONObject jsonPackList;

    public ParsePackList(JSONObject jsonPackList)
    {
        this.jsonPackList = jsonPackList;
    }

    /**
     * Returns the list's uuid, the parent id of its categories. A missing "replication" throws.
     * Dates are seconds in the document and milliseconds in PackList; a missing date stays 0.
     * The document has no modified date, so it is the time of parsing, in seconds.
     */
    public String parse(SyncData syncData) throws Exception
    {
        PackList packList = new PackList();
        LoadSyncJSON.setReplicationData(jsonPackList.getJSONObject(REPLICATION), packList);
        packList.setName(jsonPackList.optString(NAME, null));
        // Seconds are scaled to milliseconds: a startDate of 86400 is stored as 86400000.
        packList.setDeparture_date(jsonPackList.optLong(DEPARTURE_DATE, 0) * 1000);
        packList.setArrival_date(jsonPackList.optLong(ARRIVAL_DATE, 0) * 1000);
        // Whole seconds, because the millisecond clock is divided by 1000.
        packList.setModified_date(System.currentTimeMillis() / 1000L);
        packList.setLocation(jsonPackList.optString(LOCATION, null));
        packList.setPriority_type(jsonPackList.optInt(PRIORITY_TYPE, 0));
        // false marks the list as a user list, not a template.
        syncData.addList(new WrapperSyncData(packList, false, false));
        return packList.getUUID();
    }
}
