/*
 * Builds an in-memory JSON snapshot of six local tables when the object is constructed, in the
 * form ReadDBDumpJSON loads back. The constructor calls createJSON, which gives the root object
 * one array per table, keyed by the class name of that table's bean. Each section reads all rows
 * through a repository from Lookup and turns each bean into a flat object with the matching get
 * method. The shared jsonArray field points at the section currently being filled. getDBDump
 * returns that same root object, which is never rebuilt.
 */
package com.caldavik.upack.view.googledrive;

import android.util.Log;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.Forecast;
import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.service.Lookup;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class builds a JSON dump of the data from the local database.
 */
class WriteDBDumpJSON {
    private final String TAG = getClass().getName();
    private JSONObject jsonObject;
    /**
     * Array of the section being filled. Each set method replaces it before attaching it to the
     * root, so it only has meaning during createJSON.
     */
    private JSONArray jsonArray;
    /**
     * Keys are fully qualified bean class names, and ReadDBDumpJSON uses the same constants to
     * find each array. Renaming or moving a bean class changes its key, and a dump written under
     * the old key would no longer load.
     */
    public static final String CATEGORY = Category.class.getName();
    public static final String CATEGORY_ITEM = CategoryItem.class.getName();
    public static final String PACK_LIST = PackList.class.getName();
    public static final String USER_CATEGORY = UserCategory.class.getName();
    public static final String USER_CATEGORY_ITEM = UserCategoryItem.class.getName();
    public static final String FORECAST = Forecast.class.getName();

    public WriteDBDumpJSON() {
        // The database is read here, once; a new instance is needed for a fresh snapshot.
        this.createJSON();
    }

    public JSONObject getDBDump() {
        return jsonObject;
    }

    private void createJSON() {
        // Sections are added in the same order that ReadDBDumpJSON.parseJSON reads them, although
        // the reader finds each section by its key.
        jsonObject = new JSONObject();
        this.setCategory();
        this.setCategoryItem();
        this.setPackList();
        this.setUserCategory();
        this.setUserCategoryItem();
        this.setForecast();
    }

    /**
     * Add the database table "category"
     */
    private void setCategory() {
        try {
            jsonArray = new JSONArray();
            // The array is attached before rows are added. A table with no rows still yields an
            // empty array, which the reader accepts and which empties that table on load.
            jsonObject.put(CATEGORY, jsonArray);
            List<Category> categories = Lookup.getCategoryRepository().getCategoryList();
            JSONObject tempJSONObject;
            for (Category category : categories) {
                tempJSONObject = getCategory(category);
                jsonArray.put(tempJSONObject);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error create category ", e);
        }
    }

    private JSONObject getCategory(Category category) {
        // The object is returned even when a put fails, so a row can reach the dump with some keys
        // missing.
        JSONObject jsonObjectCategory = new JSONObject();
        try {
            jsonObjectCategory.put("uuid", category.getUUID());
            // ifNull keeps the key with a JSON null value. org.json's put with a Java null removes
            // the key instead, and the reader's getString would then fail on it.
            jsonObjectCategory.put("name", ifNull(category.getName()));
            jsonObjectCategory.put("orig_name", category.getOrig_name());
            jsonObjectCategory.put("image", category.getImage());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONObject from Category", e);
        }
        return jsonObjectCategory;
    }

    /**
     * Add the database table "categoryItem"
     */
    private void setCategoryItem() {
        try {
            jsonArray = new JSONArray();
            jsonObject.put(CATEGORY_ITEM, jsonArray);
            List<CategoryItem> categoryItem = Lookup.getCategoryItemRepository().list();
            JSONObject tempJSONObject;
            for (CategoryItem item : categoryItem) {
                tempJSONObject = getCategoryItem(item);
                jsonArray.put(tempJSONObject);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONObject from CategoryItem", e);
        }
    }

    private JSONObject getCategoryItem(CategoryItem item) {
        JSONObject jsonObjectCategoryItem = new JSONObject();
        try {
            jsonObjectCategoryItem.put("uuid", item.getUUID());
            jsonObjectCategoryItem.put("category_uuid", item.getCategory_uuid());
            jsonObjectCategoryItem.put("name", ifNull(item.getName()));
            jsonObjectCategoryItem.put("orig_name", item.getOrig_name());
            // image and comment are wrapped as well; these are the fields the reader maps back
            // from JSON null for this table.
            jsonObjectCategoryItem.put("image", ifNull(item.getImage()));
            jsonObjectCategoryItem.put("comment", ifNull(item.getComment()));
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSON from CategoryItem", e);
        }
        return jsonObjectCategoryItem;
    }

    /**
     * Add the database table "packList"
     */
    private void setPackList() {
        try {
            jsonArray = new JSONArray();
            jsonObject.put(PACK_LIST, jsonArray);
            List<PackList> packLists = Lookup.getPackListRepository().getPackList();
            JSONObject tempJSONObject;
            for (PackList packList : packLists) {
                tempJSONObject = getPackList(packList);
                jsonArray.put(tempJSONObject);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error create packList ", e);
        }
    }

    private JSONObject getPackList(PackList packList) {
        JSONObject jsonObjectPacList = new JSONObject();
        try {
            jsonObjectPacList.put("uuid", packList.getUUID());
            jsonObjectPacList.put("name", packList.getName());
            // Dates and coordinates are put as numbers and read back with getLong and getDouble.
            jsonObjectPacList.put("departure_date", packList.getDeparture_date());
            jsonObjectPacList.put("arrival_date", packList.getArrival_date());
            jsonObjectPacList.put("modified_date", packList.getModified_date());
            jsonObjectPacList.put("location", ifNull(packList.getLocation()));
            // put throws for a NaN or infinite coordinate, so the catch returns an object without
            // latitude or longitude.
            jsonObjectPacList.put("latitude", packList.getLatitude());
            jsonObjectPacList.put("longitude", packList.getLongitude());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONObject from PackList", e);
        }
        return jsonObjectPacList;
    }

    /**
     * Add the database table "userCategory"
     */
    private void setUserCategory() {
        try {
            jsonArray = new JSONArray();
            jsonObject.put(USER_CATEGORY, jsonArray);
            List<UserCategory> userCategory = Lookup.getUserCategoryRepository().list();
            JSONObject tempJSONObject;
            for (UserCategory item : userCategory) {
                tempJSONObject = getUserCategory(item);
                jsonArray.put(tempJSONObject);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error create userCategory ", e);
        }
    }

    private JSONObject getUserCategory(UserCategory userCategory) {
        JSONObject jsonObjectUserCategory = new JSONObject();
        try {
            jsonObjectUserCategory.put("uuid", userCategory.getUUID());
            jsonObjectUserCategory.put("category_uuid", userCategory.getCategory_uuid());
            jsonObjectUserCategory.put("name", ifNull(userCategory.getName()));
            jsonObjectUserCategory.put("orig_name", userCategory.getOrig_name());
            jsonObjectUserCategory.put("image", ifNull(userCategory.getImage()));
            jsonObjectUserCategory.put("pack_list_uuid", userCategory.getPack_list_uuid());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONObject from userCategory", e);
        }
        return jsonObjectUserCategory;
    }

    /**
     * Add the database table "userCategoryItem"
     */
    private void setUserCategoryItem() {
        try {
            jsonArray = new JSONArray();
            jsonObject.put(USER_CATEGORY_ITEM, jsonArray);
            List<UserCategoryItem> userCategoryItem = Lookup.getUserCategoryItemRepository().list();
            JSONObject tempJSONObject;
            for (UserCategoryItem item : userCategoryItem) {
                tempJSONObject = getUserCategoryItem(item);
                jsonArray.put(tempJSONObject);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONObject from userCategoryItem", e);
        }
    }

    private JSONObject getUserCategoryItem(UserCategoryItem userCategoryItem) {
        JSONObject jsonObjectUserCategoryItem = new JSONObject();
        try {
            jsonObjectUserCategoryItem.put("uuid", userCategoryItem.getUUID());
            jsonObjectUserCategoryItem.put("user_category_uuid", userCategoryItem.getUser_category_uuid());
            // category_item_uuid is wrapped so that a null link survives as JSON null; the reader
            // maps it back to SQL null.
            jsonObjectUserCategoryItem.put("category_item_uuid", ifNull(userCategoryItem.getCategory_item_uuid()));
            jsonObjectUserCategoryItem.put("name", ifNull(userCategoryItem.getName()));
            jsonObjectUserCategoryItem.put("orig_name", userCategoryItem.getOrig_name());
            jsonObjectUserCategoryItem.put("image", ifNull(userCategoryItem.getImage()));
            // count and the four flags are put as the bean returns them; the reader reads each
            // with getInt.
            jsonObjectUserCategoryItem.put("count", userCategoryItem.getCount());
            jsonObjectUserCategoryItem.put("shoplist", userCategoryItem.getShoplist());
            jsonObjectUserCategoryItem.put("check_shoplist", userCategoryItem.getCheck_shoplist());
            jsonObjectUserCategoryItem.put("comment", ifNull(userCategoryItem.getComment()));
            jsonObjectUserCategoryItem.put("packed", userCategoryItem.getPacked());
            jsonObjectUserCategoryItem.put("check_packed", userCategoryItem.getCheck_packed());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSON from userCategoryItem", e);
        }
        return jsonObjectUserCategoryItem;
    }

    /**
     * Add the database table "forecast"
     */
    private void setForecast() {
        try {
            jsonArray = new JSONArray();
            jsonObject.put(FORECAST, jsonArray);
            List<Forecast> forecasts = Lookup.getForecastRepository().list();
            JSONObject tempJSONObject;
            for (Forecast forecast : forecasts) {
                tempJSONObject = getForecast(forecast);
                jsonArray.put(tempJSONObject);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error create forecast ", e);
        }
    }

    private JSONObject getForecast(Forecast forecast) {
        JSONObject tempJSONObject = new JSONObject();
        try {
            tempJSONObject.put("uuid", forecast.getUUID());
            tempJSONObject.put("pack_list_uuid", forecast.getPack_list_uuid());
            // dt, day and night are put as the bean returns them; the reader reads them back as
            // strings whatever their JSON type.
            tempJSONObject.put("dt", forecast.getDt());
            tempJSONObject.put("day", forecast.getDay());
            tempJSONObject.put("night", forecast.getNight());
            tempJSONObject.put("description", ifNull(forecast.getDescription()));
            tempJSONObject.put("icon", ifNull(forecast.getIcon()));
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONObject from Forecast", e);
        }
        return tempJSONObject;
    }

    private Object ifNull(String category) {
        // Maps a Java null to JSONObject.NULL, which is written as null in the JSON text, and
        // returns any other string unchanged. The return type is Object because the two results
        // differ in type.
        return category == null ? JSONObject.NULL : category;
    }
}
