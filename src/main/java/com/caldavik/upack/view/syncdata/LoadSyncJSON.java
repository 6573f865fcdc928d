/*
 * Turns sync JSON documents into SyncData objects, one per document, and offers static helpers
 * that read replication metadata, strip name prefixes and map category icon names. getSyncDates
 * sets the shared jsonObject and syncData fields for each document, then parseJSON walks its lists
 * array. Template lists go through the category and item parsers, and other lists through the pack
 * list, user category and user item parsers, with each child parser getting the id its parent
 * parser returned. An exception inside one document is logged and ends parsing of that document,
 * but its partly filled SyncData is still added.
 */
package com.caldavik.upack.view.syncdata;

import android.util.Log;

import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.syncdata.parsers.ParseCategory;
import com.caldavik.upack.view.syncdata.parsers.ParseCategoryItem;
import com.caldavik.upack.view.syncdata.parsers.ParsePackList;
import com.caldavik.upack.view.syncdata.parsers.ParseUserCategory;
import com.caldavik.upack.view.syncdata.parsers.ParseUserCategoryItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadSyncJSON
{
   private final String TAG = getClass().getName();
   /**
    * Offset where the UUID starts inside a replication ID; the 36 characters before it hold the
    * provider ID, and the character at index 36 is skipped as a separator.
    */
   private static final int POSITION_UUID = 37;
   private static final String PROVIDER_NO_NAME = "ProviderNoName";
   /**
    * Static map from icon names found in sync data to image names. The constructor fills it, so it
    * stays null until one instance has been created.
    */
   private static HashMap<String,String> hashImageCategory;
   /**
    * Collects results across every getSyncDates call on this instance and is never cleared.
    */
   private final List<SyncData> syncDates = new ArrayList<>();
   /**
    * Document and result being parsed right now; getSyncDates sets both before parseJSON so the
    * private parse methods can share them without parameters.
    */
   private JSONObject jsonObject;
   private SyncData syncData;

   public LoadSyncJSON()
   {
       // Rebuilds the shared static map each time an instance is created.
       initHashImageCategory();
   }

   /**
    * Appends ".png" unless the lowercased name already ends in "png", and passes null through
    * unchanged; for example "star" becomes "star.png" and "Star.PNG" stays as it is.
    */
   public static String getNameImageWithExtensions (String name)
    {
        return (name != null) && (!name.toLowerCase(Locale.getDefault()).endsWith("png")) ? name + ".png" : name;
    }

    /**
     * Copies a record's replication block into the Replicable. It throws if replicationID,
     * changeProviderID, changeDate or changeType is missing or has the wrong type, while
     * changeProviderName falls back to PROVIDER_NO_NAME.
     */
    public static void setReplicationData (JSONObject obj, Replicable replicable) throws Exception
    {
        String replicationId = obj.getString("replicationID");

        String uuid = getUUIDFromReplicationID(replicationId);
        String guid = getProviderIDFromReplicationID(replicationId);

        replicable.setUUID(uuid);
        replicable.setChange_provider_id(obj.getString("changeProviderID").toLowerCase(Locale.getDefault()));
        // Formats the numeric date with no decimals and no grouping, so WrapperSyncData.getDate
        // can parse it back as a long; for example 1500.0 becomes "1500".
        replicable.setChange_date(new DecimalFormat("#0").format(obj.getDouble("changeDate")));
        replicable.setChange_type(obj.getInt("changeType"));
        replicable.setChange_provider_name(obj.optString ("changeProviderName", PROVIDER_NO_NAME));

        // The replication id takes the provider part when it equals the constant compared here and
        // the UUID otherwise; both parts are already lowercased.
        replicable.setReplication_id( guid.equals("00000000-0000-0000-0000-000000000000") ? guid : uuid );
    }

    public static String getNameCategory (String nameCategory)
    {
        // Strips the prefix once. replaceFirst treats the dots as regex wildcards, but startsWith
        // ensures the match sits at the start. For example "category.name.tools" gives "tools". A
        // null argument throws.
        return (nameCategory.startsWith("category.name.")) ? nameCategory.replaceFirst("category.name.", "") : nameCategory;
    }

    public static String getNameItem (String nameItem)
    {
        // Same prefix stripping for item names, so "item.name.tent" gives "tent".
        return (nameItem.startsWith("item.name.")) ? nameItem.replaceFirst("item.name.", "") : nameItem;
    }

    private static String getUUIDFromReplicationID(String replicationID)
    {
        // Takes everything from index 37 to the end and lowercases it; a string shorter than 37
        // characters throws StringIndexOutOfBoundsException.
        return replicationID.substring(POSITION_UUID, replicationID.length()).toLowerCase(Locale.getDefault());
    }

   private static String getProviderIDFromReplicationID(String replicationID)
    {
       // Characters 0 to 35, lowercased.
       return replicationID.substring(0, POSITION_UUID - 1).toLowerCase(Locale.getDefault());
    }

    private static void initHashImageCategory() {
       hashImageCategory = new HashMap<>();
       hashImageCategory.put("box","category_box");
       hashImageCategory.put("car","category_car");
       hashImageCategory.put("case","category_case");
       hashImageCategory.put("dog","category_animal");
       hashImageCategory.put("hart","category_heart");
       hashImageCategory.put("sign","category_attention");
       hashImageCategory.put("star","category_star");

       hashImageCategory.put("categoryIconBall","category_ball");
       hashImageCategory.put("categoryIconBasket","category_food");
       hashImageCategory.put("categoryIconBoots","category_boots");
       hashImageCategory.put("categoryIconCloth","category_cloth");
       hashImageCategory.put("categoryIconCup","category_cup");
       hashImageCategory.put("categoryIconDocs","category_docs");
       hashImageCategory.put("categoryIconDoor","category_door");
       hashImageCategory.put("categoryIconElectric","category_electric");
       hashImageCategory.put("categoryIconIcon","category_prepare");
       hashImageCategory.put("categoryIconKids","category_kids");
       hashImageCategory.put("categoryIconMedicineChest","category_medicine_chest");
       hashImageCategory.put("categoryIconMoney","category_money");
       hashImageCategory.put("categoryIconOther","category_other");
       hashImageCategory.put("categoryIconRock","category_rock");
       hashImageCategory.put("categoryIconWater","category_hygiene");

    }

    /**
     * Returns null for names the map does not hold.
     */
    public static String getNameImageCategory(String imageName)
    {
       return hashImageCategory.get(imageName);
    }

    /**
     * Each input object yields exactly one SyncData, appended in input order. The returned list is
     * the accumulating field itself, so a second call also returns the earlier results.
     */
    public List<SyncData> getSyncDates(List<JSONObject> listJsonObject)
    {
        for (JSONObject lJSONObject : listJsonObject)
        {
            jsonObject = lJSONObject;
            syncData = new SyncData();
            // parseJSON catches its own exceptions, so one bad document does not stop the loop.
            parseJSON();
            syncDates.add(syncData);
        }
        return syncDates;
    }

    private void parseJSON()
    {
        JSONArray listArray;
        try
        {
            // A document with no lists array yields an empty SyncData.
            listArray = jsonObject.optJSONArray("lists");
            if (listArray != null)
            {
                parseLists(listArray);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Error parse JSON sync", e);
        }
    }

    private void parseLists(JSONArray listArray) throws Exception
    {
        for (int i = 0; i < listArray.length(); i++)
        {
            JSONObject jsonList = listArray.getJSONObject(i);
            // optBoolean gives false when isTemplate is missing, so such lists are parsed as pack
            // lists.
            if (jsonList.optBoolean("isTemplate"))
            {
                parseBaseList(jsonList);
            }
            else
            {
                parsePackList(jsonList);
            }
        }
    }

    private void parseBaseList(JSONObject jsonBaseList) throws Exception
    {
        // Runs before the categories are parsed. It throws when the replication object is absent,
        // and that skips the rest of the document.
        setPriorityTypeBaseList(jsonBaseList);
        JSONArray categoryListArray = jsonBaseList.optJSONArray("categories");
        if (categoryListArray != null)
        {
            parseCategoryList(categoryListArray);
        }
    }

    private void parseCategoryList(JSONArray categoryListArray) throws Exception
    {
        for (int i = 0; i < categoryListArray.length(); i++)
        {
            JSONObject jsonCategory = categoryListArray.getJSONObject(i);
            ParseCategory parseCategory = new ParseCategory(jsonCategory);
            // The id returned for the category becomes the parent id handed to each of its items.
            String categoryId = parseCategory.parse(syncData);
            JSONArray categoryItemListArray = jsonCategory.optJSONArray("items");
            if (categoryItemListArray != null)
            {
                parseCategoryItemList(categoryItemListArray, categoryId);
            }
        }
    }

    private void parseCategoryItemList(JSONArray categoryItemListArray, String categoryId) throws Exception
    {
        for (int i = 0; i < categoryItemListArray.length(); i++)
        {
            JSONObject jsonCategoryItem = categoryItemListArray.getJSONObject(i);
            ParseCategoryItem parseCategoryItem = new ParseCategoryItem(jsonCategoryItem, categoryId);
            parseCategoryItem.parse(syncData);
        }
    }

    private void parsePackList(JSONObject jsonPackList) throws Exception
    {
        ParsePackList parsePackList = new ParsePackList(jsonPackList);
        // The pack id links the user categories parsed below to this list.
        String packId = parsePackList.parse(syncData);
        JSONArray userCategoryListArray = jsonPackList.optJSONArray("categories");
        if (userCategoryListArray != null)
        {
            parseUserCategoryList(userCategoryListArray, packId);
        }
    }

    private void parseUserCategoryList(JSONArray userCategoryListArray, String packId) throws Exception
    {
        for (int i = 0; i < userCategoryListArray.length(); i++)
        {
            JSONObject jsonUserCategory = userCategoryListArray.getJSONObject(i);
            ParseUserCategory parseUserCategory = new ParseUserCategory(jsonUserCategory, packId);
            // Each user category's id is passed on to its items.
            String userCategoryId = parseUserCategory.parse(syncData);
            JSONArray userCategoryItemListArray = jsonUserCategory.optJSONArray("items");
            if (userCategoryItemListArray != null)
            {
                parseUserCategoryItemList(userCategoryItemListArray, userCategoryId);
            }
        }
    }

    private void parseUserCategoryItemList(JSONArray userCategoryItemListArray, String userCategoryId) throws Exception
    {
        for (int i = 0; i < userCategoryItemListArray.length(); i++)
        {
            JSONObject jsonUserCategoryItem = userCategoryItemListArray.getJSONObject(i);
            ParseUserCategoryItem parseUserCategoryItem = new ParseUserCategoryItem(jsonUserCategoryItem, userCategoryId);
            parseUserCategoryItem.parse(syncData);
        }
    }

    /**
     * When the stored base list timestamp is older than this template's change date and the change
     * type is 2, this resets one of the two base list sort settings, chosen by priorityType. For
     * example, a stored value of 1000 with changeDate 2000.9 truncates to 2000; with changeType 2
     * and priorityType missing (so 0), it calls setSortBaseListAlphabet(0).
     */
    private void setPriorityTypeBaseList(JSONObject jsonBaseList) throws Exception
    {
        JSONObject jsonReplication = jsonBaseList.getJSONObject("replication");
        Double changeDate = jsonReplication.getDouble("changeDate");
        int changeType = jsonReplication.getInt("changeType");
        Long baseListChangeDate = (changeDate).longValue();
        if ((Long.valueOf(Lookup.getPrefSetting().getDateTimeBaseList()) < baseListChangeDate) && (changeType == 2))
        {
            int typePriority = jsonBaseList.optInt("priorityType", 0);
            if (typePriority == 0)
            {
                Lookup.getPrefSetting().setSortBaseListAlphabet(0);
            }
            else
            {
                Lookup.getPrefSetting().setSortBaseListCustom(0);
            }
        }
    }
}
