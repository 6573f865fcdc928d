/*
 * Restores the local database from a JSON dump that uses the same keys and field names
 * WriteDBDumpJSON produces. setDBDump parses the text. parseJSON then reads six sections in a
 * fixed order, and each section queues a delete of its table followed by one insert per row into
 * the shared arraySQL list. If any section fails to read, parseFailed is set and nothing is
 * written. Otherwise insertIntoDB runs the queued statements in one SQLite transaction, so either
 * all the tables are replaced or all are left as they were.
 */
package com.caldavik.upack.view.googledrive;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.caldavik.upack.service.Lookup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get JSON object and insert in database
 */
class ReadDBDumpJSON {
    private final String TAG = getClass().getName();
    /**
     * Parsed dump from the latest setDBDump call, read by every section reader.
     */
    private JSONObject jsonObject;
    /**
     * SQL statements in run order, rebuilt on each parseJSON call: for each section, a delete
     * followed by its inserts.
     */
    private List<String> arraySQL;
    /**
     * Set when any section throws while reading, and reset at the start of parseJSON, so one bad
     * call does not block the next.
     */
    private boolean parseFailed;

    public ReadDBDumpJSON() {
    }

    /**
     * Replaces the six tables with the dump's contents. Returns true only if every queued
     * statement ran. If the text is not valid JSON, the error is printed and false is returned.
     */
    public boolean setDBDump(String jsonString) {
        try {
            // Invalid JSON throws here, before arraySQL is built and before the database is
            // opened.
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        this.parseJSON();
        // The && short-circuits: when a section failed, insertIntoDB is never called and the
        // tables keep their old rows.
        return !parseFailed && this.insertIntoDB();
    }

    private void parseJSON() {
        // A fresh list on each call, so statements from an earlier call are never run again.
        arraySQL = new ArrayList<>();
        parseFailed = false;
        // Every section runs even after an earlier one failed, because each catches its own
        // exception; a bad section only sets the flag, and the others are still read although
        // nothing will be written.
        setCategory();
        setCategoryItem();
        setPackList();
        setUserCategory();
        setUserCategoryItem();
        setForecast();
    }

    private void setCategory() {
        try {
            // The delete is queued before the array is read, so it stays in the list even when the
            // key is missing; parseFailed then keeps the list from running.
            arraySQL.add("delete from category");
            // getJSONArray throws when the key is absent or is not an array, which fails the whole
            // dump. The key is the bean class name taken from WriteDBDumpJSON, so the two classes
            // must agree on it.
            JSONArray jsonArrayCategory = jsonObject.getJSONArray(WriteDBDumpJSON.CATEGORY);
            JSONObject jsonObjectCategory;
            for (int i = 0; i < jsonArrayCategory.length(); i++) {
                jsonObjectCategory = jsonArrayCategory.getJSONObject(i);
                // getString throws on a missing key. A JSON null comes back as the text null,
                // which ifNull turns into a Java null so that it is written as SQL null.
                String uuid = jsonObjectCategory.getString("uuid");
                String name = jsonObjectCategory.getString("name");
                name = ifNull(name);
                String orig_name = jsonObjectCategory.getString("orig_name");
                String image = jsonObjectCategory.getString("image");
                String query = getStringInsertCategory(uuid, name, orig_name, image);
                arraySQL.add(query);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parse input Category", e);
            parseFailed = true;
        }
    }

    private void setCategoryItem() {
        try {
            arraySQL.add("delete from categoryItem");
            JSONArray jsonArrayCategoryItem = jsonObject.getJSONArray(WriteDBDumpJSON.CATEGORY_ITEM);
            JSONObject jsonObjectCategoryItem;
            for (int i = 0; i < jsonArrayCategoryItem.length(); i++) {
                jsonObjectCategoryItem = jsonArrayCategoryItem.getJSONObject(i);
                String uuid = jsonObjectCategoryItem.getString("uuid");
                String category_uuid = jsonObjectCategoryItem.getString("category_uuid");
                String name = jsonObjectCategoryItem.getString("name");
                name = ifNull(name);
                String orig_name = jsonObjectCategoryItem.getString("orig_name");
                String image = jsonObjectCategoryItem.getString("image");
                // In this section image and comment are also mapped from JSON null, besides name.
                image = ifNull(image);
                String comment = jsonObjectCategoryItem.getString("comment");
                comment = ifNull(comment);
                String query = getStringInsertCategoryItem(uuid, category_uuid, name, orig_name, image, comment);
                arraySQL.add(query);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parse input CategoryItem", e);
            parseFailed = true;
        }
    }

    private void setPackList() {
        try {
            arraySQL.add("delete from packList");
            JSONArray jsonArrayPackList = jsonObject.getJSONArray(WriteDBDumpJSON.PACK_LIST);
            JSONObject jsonObjectPacList;
            for (int i = 0; i < jsonArrayPackList.length(); i++) {
                jsonObjectPacList = jsonArrayPackList.getJSONObject(i);
                String uuid = jsonObjectPacList.getString("uuid");
                String name = jsonObjectPacList.getString("name");
                name = ifNull(name);
                // getLong accepts a JSON number or a numeric string, and a fractional value is
                // truncated toward zero, e.g. 1.9 becomes 1.
                long departure_date = jsonObjectPacList.getLong("departure_date");
                long arrival_date = jsonObjectPacList.getLong("arrival_date");
                long modified_date = jsonObjectPacList.getLong("modified_date");
                String location = jsonObjectPacList.getString("location");
                location = ifNull(location);
                // latitude and longitude must be present as numbers; a JSON null makes getDouble
                // throw and fails the section.
                double latitude = jsonObjectPacList.getDouble("latitude");
                double longitude = jsonObjectPacList.getDouble("longitude");
                String query = getStringInsertPackList(uuid, name, departure_date, arrival_date, modified_date, location, latitude, longitude);
                arraySQL.add(query);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parse input PackList", e);
            parseFailed = true;
        }
    }

    private void setUserCategory() {
        try {
            arraySQL.add("delete from userCategory");
            JSONArray jsonArrayUserCategory = jsonObject.getJSONArray(WriteDBDumpJSON.USER_CATEGORY);
            JSONObject jsonObjectUserCategory;
            for (int i = 0; i < jsonArrayUserCategory.length(); i++) {
                jsonObjectUserCategory = jsonArrayUserCategory.getJSONObject(i);
                String uuid = jsonObjectUserCategory.getString("uuid");
                String category_uuid = jsonObjectUserCategory.getString("category_uuid");
                // category_uuid may arrive as JSON null and is then stored as SQL null.
                category_uuid = ifNull(category_uuid);
                String name = jsonObjectUserCategory.getString("name");
                name = ifNull(name);
                String orig_name = jsonObjectUserCategory.getString("orig_name");
                String image = jsonObjectUserCategory.getString("image");
                String pack_list_uuid = jsonObjectUserCategory.getString("pack_list_uuid");
                String query = getStringInsertUserCategory(uuid, category_uuid, name, orig_name, image, pack_list_uuid);
                arraySQL.add(query);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parse input UserCategory", e);
            parseFailed = true;
        }
    }

    private void setUserCategoryItem() {
        try {
            arraySQL.add("delete from userCategoryItem");
            JSONArray jsonArrayUserCategoryItem = jsonObject.getJSONArray(WriteDBDumpJSON.USER_CATEGORY_ITEM);
            JSONObject jsonObjectUserCategoryItem;
            for (int i = 0; i < jsonArrayUserCategoryItem.length(); i++) {
                jsonObjectUserCategoryItem = jsonArrayUserCategoryItem.getJSONObject(i);
                String uuid = jsonObjectUserCategoryItem.getString("uuid");
                String user_category_uuid = jsonObjectUserCategoryItem.getString("user_category_uuid");
                String category_item_uuid = jsonObjectUserCategoryItem.getString("category_item_uuid");
                category_item_uuid = ifNull(category_item_uuid);
                String name = jsonObjectUserCategoryItem.getString("name");
                name = ifNull(name);
                String orig_name = jsonObjectUserCategoryItem.getString("orig_name");
                String image = jsonObjectUserCategoryItem.getString("image");
                image = ifNull(image);
                // getInt fails on JSON null or on a non-numeric string, which fails the section; a
                // value such as 2.7 is truncated to 2.
                int count = jsonObjectUserCategoryItem.getInt("count");
                int shoplist = jsonObjectUserCategoryItem.getInt("shoplist");
                int check_shoplist = jsonObjectUserCategoryItem.getInt("check_shoplist");
                String comment = jsonObjectUserCategoryItem.getString("comment");
                comment = ifNull(comment);
                int packed = jsonObjectUserCategoryItem.getInt("packed");
                int check_packed = jsonObjectUserCategoryItem.getInt("check_packed");
                String query = getStringInsertUserCategoryItem(uuid, user_category_uuid, category_item_uuid,
                        name, orig_name, image, count, shoplist,
                        check_shoplist, comment, packed, check_packed);
                arraySQL.add(query);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parse input UserCategoryItem", e);
            parseFailed = true;
        }
    }

    private void setForecast() {
        try {
            arraySQL.add("delete from forecast");
            JSONArray jsonArrayForecast = jsonObject.getJSONArray(WriteDBDumpJSON.FORECAST);
            JSONObject jsonObjectForecast;
            for (int i = 0; i < jsonArrayForecast.length(); i++) {
                jsonObjectForecast = jsonArrayForecast.getJSONObject(i);
                String uuid = jsonObjectForecast.getString("uuid");
                String pack_list_uuid = jsonObjectForecast.getString("pack_list_uuid");
                // dt, day and night are read as strings even when the JSON holds numbers
                // (getString turns 12 into the text 12), and they are inserted quoted.
                String dt = jsonObjectForecast.getString("dt");
                String day = jsonObjectForecast.getString("day");
                String night = jsonObjectForecast.getString("night");
                String description = jsonObjectForecast.getString("description");
                description = ifNull(description);
                String icon = jsonObjectForecast.getString("icon");
                icon = ifNull(icon);
                String query = getStringInsertForecast(uuid, pack_list_uuid, dt, day, night, description, icon);
                arraySQL.add(query);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parse input Forecast", e);
            parseFailed = true;
        }
    }

    /**
     * Builds a positional insert with no column list, so the four values must match the column
     * order of the category table. For uuid u1, name null, orig_name Tent and image tent.png, the
     * result is insert into category values ('u1',null,'Tent','tent.png').
     */
    private String getStringInsertCategory(String uuid, String name, String orig_name, String image) {
        StringBuilder query = new StringBuilder();
        query.append("insert into ").append("category").append(" values ")
                .append('(').append(wrappedInQuotation(uuid)).append(',').append(wrappedInQuotation(name))
                .append(',').append(wrappedInQuotation(orig_name)).append(',').append(wrappedInQuotation(image)).append(')');
        return query.toString();
    }

    private String getStringInsertCategoryItem(String uuid, String category_uuid, String name,
                                               String orig_name, String image, String comment) {
        StringBuilder query = new StringBuilder();
        query.append("insert into ").append("categoryItem").append(" values ")
                .append('(').append(wrappedInQuotation(uuid)).append(',').append(wrappedInQuotation(category_uuid))
                .append(',').append(wrappedInQuotation(name)).append(',').append(wrappedInQuotation(orig_name))
                .append(',').append(wrappedInQuotation(image)).append(',').append(wrappedInQuotation(comment))
                .append(')');
        return query.toString();
    }

    /**
     * Numbers are written unquoted. For latitude 48.5, Double.toString gives 48.5; a small value
     * such as 0.0001 gives 1.0E-4, which SQLite also reads as a number.
     */
    private String getStringInsertPackList(String uuid, String name, long departure_date, long arrival_date,
                                           long modified_date, String location, double latitude, double longitude) {
        StringBuilder query = new StringBuilder();
        query.append("insert into ").append("packList").append(" values ")
                .append('(').append(wrappedInQuotation(uuid)).append(',').append(wrappedInQuotation(name))
                .append(',').append(Long.toString(departure_date)).append(',').append(Long.toString(arrival_date))
                .append(',').append(Long.toString(modified_date)).append(',').append(wrappedInQuotation(location))
                .append(',').append(Double.toString(latitude)).append(',').append(Double.toString(longitude))
                .append(')');
        return query.toString();
    }

    private String getStringInsertUserCategory(String uuid, String category_uuid, String name,
                                               String orig_name, String image, String pack_list_uuid) {
        StringBuilder query = new StringBuilder();
        query.append("insert into ").append("userCategory").append(" values ")
                .append('(').append(wrappedInQuotation(uuid)).append(',').append(wrappedInQuotation(category_uuid))
                .append(',').append(wrappedInQuotation(name)).append(',').append(wrappedInQuotation(orig_name))
                .append(',').append(wrappedInQuotation(image)).append(',').append(wrappedInQuotation(pack_list_uuid))
                .append(')');
        return query.toString();
    }

    /**
     * Twelve values in column order; the four int flags and count go in unquoted.
     */
    private String getStringInsertUserCategoryItem(String uuid, String user_category_uuid, String category_item_uuid,
                                                   String name, String orig_name, String image, int count, int shoplist,
                                                   int check_shoplist, String comment, int packed, int check_packed) {
        StringBuilder query = new StringBuilder();
        query.append("insert into ").append("userCategoryItem").append(" values ")
                .append('(').append(wrappedInQuotation(uuid)).append(',').append(wrappedInQuotation(user_category_uuid))
                .append(',').append(wrappedInQuotation(category_item_uuid)).append(',').append(wrappedInQuotation(name))
                .append(',').append(wrappedInQuotation(orig_name)).append(',').append(wrappedInQuotation(image))
                .append(',').append(Integer.toString(count)).append(',').append(Integer.toString(shoplist))
                .append(',').append(Integer.toString(check_shoplist)).append(',').append(wrappedInQuotation(comment))
                .append(',').append(Integer.toString(packed)).append(',').append(Integer.toString(check_packed))
                .append(')');
        return query.toString();
    }

    /**
     * All seven values are quoted, so dt, day and night are stored as SQL text.
     */
    private String getStringInsertForecast(String uuid, String pack_list_uuid, String dt, String day, String night,
                                           String description, String icon) {
        StringBuilder query = new StringBuilder();
        query.append("insert into ").append("forecast").append(" values ")
                .append('(').append(wrappedInQuotation(uuid)).append(',').append(wrappedInQuotation(pack_list_uuid))
                .append(',').append(wrappedInQuotation(dt)).append(',').append(wrappedInQuotation(day))
                .append(',').append(wrappedInQuotation(night)).append(',').append(wrappedInQuotation(description))
                .append(',').append(wrappedInQuotation(icon)).append(')');
        return query.toString();
    }

    /**
     * Quotes a value as an SQL string literal, doubling embedded single quotes.
     */
    private String wrappedInQuotation(String toWrap) {
        // For it's this gives 'it''s', which SQLite reads back as it's. A null becomes the bare
        // word null, so the column gets SQL null rather than four letters of text.
        if (toWrap != null)
            return '\'' + toWrap.replace("'", "''") + '\'';
        else
            return "null";
    }

    private String ifNull(String str) {
        // Reverses the writer's mapping of null to JSONObject.NULL: getString returns that value
        // as the text null, and this turns it back into a Java null. A real string whose text is
        // exactly null becomes null as well.
        return str.equals(JSONObject.NULL.toString()) ? null : str;
    }

    private boolean insertIntoDB() {
        // Opens a writable database through the helper from Lookup; this runs only after parsing
        // succeeded.
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        boolean status = false;
        try {
            // All deletes and inserts share one transaction. If any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every change, so
            // the old rows survive.
            db.beginTransaction();
            for (String query : arraySQL)
                db.execSQL(query);
            db.setTransactionSuccessful();
            status = true;
        } catch (Exception e) {
            // The caller learns of the failure only through the false result.
            status = false;
        } finally {
            // endTransaction must run on every path, or the transaction would stay open on this
            // connection.
            db.endTransaction();
        }
        return status;
    }
}
