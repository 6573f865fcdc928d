/*
 * Builds one JSON snapshot of the packing data for sync. The result has a header with the provider
 * id and owner name, then a "lists" array holding every pack list, each nested with its user
 * categories and their items, followed last by one template base list built from the base
 * categories and items. Every record carries a replication object with change provider id, date,
 * type, an "&"-joined replication id and a provider name. Per-element builders catch JSONException
 * and log it, so a bad field leaves a partly filled object. Only exceptions from the list-level
 * steps make createJSON return null.
 */
package com.caldavik.upack.view.syncdata;

import android.util.Log;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateSyncJSON {

    /**
     * Used for both halves of the base list's replication id, giving "<id>&<id>".
     */
    public static final String BASE_REPLICATION_ID = "00000000-0000-0000-0000-000000000000";
    public static final String OWNER_NAME = "ownerName";
    public static final String CHANGE_PROVIDER_ID = "changeProviderID";
    public static final String CHANGE_DATE = "changeDate";
    public static final String CHANGE_TYPE = "changeType";
    public static final String REPLICATION_ID = "replicationID";
    public static final String CHANGE_PROVIDER_NAME = "changeProviderName";
    public static final String DATABASE_ID = "databaseID";
    public static final String REPLICATION = "replication";
    public static final String PRIORITY_TYPE = "priorityType";
    public static final String LISTS = "lists";
    public static final String PRIORITY = "priority";
    private static final String PROVIDER_NO_NAME = "ProviderNoName";
    private static final String AMPERSAND = "&";
    private static final String ITEM_SELECTED_TO_BUY = "selectedToBuy";
    private final String TAG = getClass().getName();
    /**
     * Replaced on each createJSON call. The three arrays below are reassigned for each list and
     * category while building, so they only hold meaning during a call.
     */
    private JSONObject jsonObject;
    private JSONArray listsArray;
    private JSONArray categoriesArray;
    private JSONArray itemsArray;
    /**
     * Read once in the constructor, so a later preference change is not seen by this instance.
     */
    private final String providerID;

    /**
     * Maps stored category image names to output icon names. An image with no entry yields null,
     * and putting null into a JSONObject leaves the key out.
     */
    private HashMap<String, String> hashImageCategory;

    public CreateSyncJSON() {

        providerID = Lookup.getPrefSetting().getProviderID();
        initHashImageCategory();
    }

    /**
     * Order matters here. The header comes first, then the lists array, then pack lists, then the
     * base list, so the base list is always the last element of "lists".
     */
    public JSONObject createJSON() {
        jsonObject = new JSONObject();
        setDataBase();
        try {
            listsArray = new JSONArray();
            // The array is attached before it is filled. The object keeps the reference, so
            // entries put later still appear in the output.
            jsonObject.put(LISTS, listsArray);
            createPackLists();
            createBaseList();
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSON export", e);
            return null;
        }
        return jsonObject;
    }

    /**
     * Failures are only logged, so createJSON goes on and may return an object without these
     * header keys.
     */
    private void setDataBase() {
        try {
            jsonObject.put(DATABASE_ID, providerID);
            jsonObject.put(OWNER_NAME, getProviderName(Utility.getDeviceName()));
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONFile from setDataBase", e);
        }
    }


    /**
     * An empty result returns early, which leaves "lists" holding only the base list added
     * afterwards.
     */
    private void createPackLists() throws JSONException {
        List<PackList> packLists = Lookup.getPackListService().loadPackListsForSync();
        if (packLists.size() == 0) {
            return;
        }
        for (PackList packList : packLists) {
            listsArray.put(createPackList(packList));
        }
    }

    private JSONObject createPackList(PackList packList) throws JSONException {
        JSONObject jsonPackList = getPackList(packList);
        List<UserCategory> userCategories = Lookup.getUserCategoryService()
                .loadUserCategoryForSync(packList.getUUID());
        // The "categories" key is added only when at least one user category exists; a list with
        // none has no key rather than an empty array.
        if (userCategories.size() > 0) {
            categoriesArray = new JSONArray();
            jsonPackList.put("categories", categoriesArray);
            for (UserCategory userCategory : userCategories) {
                categoriesArray.put(createUserCategories(userCategory));
            }
        }
        return jsonPackList;
    }

    private JSONObject createUserCategories(UserCategory userCategory) throws JSONException {
        JSONObject jsonUserCategory = getUserCategory(userCategory);

        List<UserCategoryItem> items = Lookup.getUserCategoryItemService()
                .loadUserCategoryItemForSync(userCategory.getUUID());
        // Same rule for items: a category with no items gets no "items" key.
        if (items.size() > 0) {
            itemsArray = new JSONArray();
            for (UserCategoryItem item : items) {
                itemsArray.put(getUserCategoryItem(item));
            }
            jsonUserCategory.put("items", itemsArray);
        }
        return jsonUserCategory;
    }

    private void createBaseList() throws JSONException {
        JSONObject basePackList = getBaseList();
        listsArray.put(basePackList);
    }

    /**
     * Each field is guarded by the surrounding try, so one failed put leaves the later keys unset.
     */
    private JSONObject getPackList(PackList packList) {
        JSONObject jsonPackList = new JSONObject();

        try {
            jsonPackList.put("name", packList.getName());
            // A date of zero counts as unset and the key is omitted. Other values are divided by
            // 1000, e.g. 1500000000000 becomes 1500000000.
            if (packList.getDeparture_date() != 0) {
                jsonPackList.put("startDate", packList.getDeparture_date() / 1000);
            }
            if (packList.getArrival_date() != 0) {
                jsonPackList.put("endDate", packList.getArrival_date() / 1000);
            }
            // A null location is left out rather than written.
            if (packList.getLocation() != null){
            jsonPackList.put("place", packList.getLocation());
            }
            // Every user pack list is marked as a non-template; only the base list carries true.
            jsonPackList.put("isTemplate", false);
            jsonPackList.put(REPLICATION, getPackListReplication(packList));
            jsonPackList.put(PRIORITY_TYPE, packList.getPriority_type());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONFile from packList", e);
        }
        return jsonPackList;
    }

    private JSONObject getPackListReplication(PackList packList) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(CHANGE_PROVIDER_ID, packList.getChange_provider_id());
            jsonObject.put(CHANGE_DATE, packList.getChange_date());
            jsonObject.put(CHANGE_TYPE, packList.getChange_type());
            // Joins the change provider id and UUID, e.g. provider "p1" and UUID "u1" give
            // "p1&u1".
            jsonObject.put(REPLICATION_ID, packList.getChange_provider_id() + AMPERSAND +
                    packList.getUUID());
            // A null provider name is replaced by the placeholder, so the key is always present.
            jsonObject.put(CHANGE_PROVIDER_NAME, getProviderName(packList.getChange_provider_name()));
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONReplication from packList", e);
        }
        return jsonObject;
    }

    private JSONObject getUserCategory(UserCategory userCategory) {
        JSONObject jsonUserCategory = new JSONObject();
        try {
            // Orig name must be non-null because endsWith is called on it. Names not ending in the
            // default marker become keys, e.g. "food" gives "category.name.food". Ones that end in
            // the marker send the user-entered name instead.
            jsonUserCategory.put("name", getNameCategory(userCategory.getOrig_name(),
                        userCategory.getName()));
            // Looked up in the image map; an unmapped image drops "iconName" from the output.
            jsonUserCategory.put("iconName", hashImageCategory.get(userCategory.getImage()));
            jsonUserCategory.put(REPLICATION, getUserCategoryReplication(userCategory));
            jsonUserCategory.put(PRIORITY, userCategory.getPriority());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONFile from userCategory", e);
        }
        return jsonUserCategory;
    }

    private JSONObject getUserCategoryReplication(UserCategory userCategory) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(CHANGE_PROVIDER_ID, userCategory.getChange_provider_id());
            jsonObject.put(CHANGE_DATE, userCategory.getChange_date());
            jsonObject.put(CHANGE_TYPE, userCategory.getChange_type());
            jsonObject.put(REPLICATION_ID, userCategory.getChange_provider_id() + AMPERSAND +
                    userCategory.getUUID());
            jsonObject.put(CHANGE_PROVIDER_NAME, getProviderName(userCategory.getChange_provider_name()));
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONReplication from userCategory", e);
        }
        return jsonObject;
    }

    private JSONObject getUserCategoryItem(UserCategoryItem item) {
        JSONObject jsonItems = new JSONObject();

        try {
            jsonItems.put("name", getNameItem(item.getOrig_name(), item.getName()));
            // Only a non-null image adds "imageRelativePath", with the extension stripped by
            // getNameImage.
            if (item.getImage() != null){
            jsonItems.put("imageRelativePath", getNameImage(item.getImage()));
            }
			jsonItems.put("toPackCount", item.getCount());
            jsonItems.put("toBuyCount", item.getShoplist());
            // Stored int flags become booleans: any nonzero value is true, zero is false.
            jsonItems.put("selectedToPack", item.getPacked() != 0);
            // toBuyCount and selectedToBuy both come from the shoplist value. For example, a
            // shoplist of 2 gives toBuyCount 2 and selectedToBuy true, and 0 gives 0 and false.
            jsonItems.put(ITEM_SELECTED_TO_BUY, item.getShoplist() != 0);
            jsonItems.put("packed", item.getCheck_packed() != 0);
            jsonItems.put("checkShopList", item.getCheck_shoplist() != 0);
            if (item.getComment() != null){
            jsonItems.put("comment", item.getComment());
            }
			jsonItems.put(REPLICATION, getUserCategoryItemReplication(item));
            jsonItems.put(PRIORITY, item.getPriority());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONFile from userCategoryItem", e);
        }
        return jsonItems;
    }

    /**
     * Same rule as getNameCategory with the "item.name." prefix. For example, "tent" gives
     * "item.name.tent", while an orig name ending in "Default item name" returns the user's own
     * name.
     */
    private String getNameItem(String origName, String name) {
        if (!origName.endsWith("Default item name")) {
            origName = "item.name." + origName;
            return origName;
        }
        return name;
    }

    private String getNameCategory(String origName, String name) {
        if (!origName.endsWith("Default category name")) {
            origName = "category.name." + origName;
            return origName;
        }
        return name;
    }

    /**
     * The pattern is a regular expression whose dot matches any character, so every four-character
     * run ending in "png" is removed. For example, "tent.png" gives "tent".
     */
    private String getNameImage(String im) {
        return im.replaceAll(".png","");
    }

    private JSONObject getUserCategoryItemReplication(UserCategoryItem item) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(CHANGE_PROVIDER_ID, item.getChange_provider_id());
            jsonObject.put(CHANGE_DATE, item.getChange_date());
            jsonObject.put(CHANGE_TYPE, item.getChange_type());
            jsonObject.put(REPLICATION_ID, item.getChange_provider_id() + AMPERSAND +
                    item.getUUID());
            jsonObject.put(CHANGE_PROVIDER_NAME, getProviderName(item.getChange_provider_name()));
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONReplication from userCategoryItem", e);
        }
        return jsonObject;
    }

    /**
     * Filled once per instance. Keys must match stored category image names exactly, because
     * lookups use plain map get.
     */
    private void initHashImageCategory () {
        hashImageCategory = new HashMap<>();
        hashImageCategory.put ("category_ball", "categoryIconBall");
        hashImageCategory.put ("category_food", "categoryIconBasket");
        hashImageCategory.put ("category_boots", "categoryIconBoots");
        hashImageCategory.put ("category_cloth", "categoryIconCloth");
        hashImageCategory.put ("category_cup", "categoryIconCup");
        hashImageCategory.put ("category_docs", "categoryIconDocs");
        hashImageCategory.put ("category_door", "categoryIconDoor");
        hashImageCategory.put ("category_electric", "categoryIconElectric");
        hashImageCategory.put ("category_prepare", "categoryIconIcon");
        hashImageCategory.put ("category_kids", "categoryIconKids");
        hashImageCategory.put ("category_medicine_chest", "categoryIconMedicineChest");
        hashImageCategory.put ("category_money", "categoryIconMoney");
        hashImageCategory.put ("category_other", "categoryIconOther");
        hashImageCategory.put ("category_rock", "categoryIconRock");
        hashImageCategory.put ("category_hygiene", "categoryIconWater");
        hashImageCategory.put ("category_box", "box");
        hashImageCategory.put ("category_car", "car");
        hashImageCategory.put ("category_case", "case");
        hashImageCategory.put ("category_animal", "dog");
        hashImageCategory.put ("category_heart", "hart");
        hashImageCategory.put ("category_attention", "sign");
        hashImageCategory.put ("category_star", "star");
    }

    /**
     * The base list has no name, dates or place. It is marked as a template and gets its
     * categories from the base category service. Errors are logged and the partial object is still
     * returned.
     */
    private JSONObject getBaseList () {
        JSONObject jsonBaseList = new JSONObject();

        try {
            jsonBaseList.put("isTemplate", true);
            jsonBaseList.put(REPLICATION, getBaseListReplication());
            jsonBaseList.put(PRIORITY_TYPE, getPriorityTypeBaseList());

            // The no-argument overload loads all base categories; items are then loaded per
            // category in createCategory.
            List<Category> categories = Lookup.getCategoryService().loadCategoryForSync();

            if (categories.size() > 0) {
                categoriesArray = new JSONArray();
                jsonBaseList.put("categories", categoriesArray);
                for (Category category : categories) {
                    categoriesArray.put(createCategory(category));
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONFile from baseList", e);
        }
        return jsonBaseList;
    }

    /**
     * Unlike the stored records, the base list takes its replication data from preferences and
     * this device. The date and change type come from settings, the provider id from this
     * instance, and the name from the device name.
     */
    private JSONObject getBaseListReplication() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(CHANGE_PROVIDER_ID, providerID);
            jsonObject.put(CHANGE_DATE, Lookup.getPrefSetting().getDateTimeBaseList());
            jsonObject.put(CHANGE_TYPE, Lookup.getPrefSetting().getSortBaseListChangeType());
            jsonObject.put(REPLICATION_ID, BASE_REPLICATION_ID + AMPERSAND + BASE_REPLICATION_ID);
            jsonObject.put(CHANGE_PROVIDER_NAME, getProviderName(Utility.getDeviceName()));
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONReplication from packList", e);
        }
        return jsonObject;
    }

    private JSONObject createCategory(Category category) throws JSONException {
        JSONObject jsonCategory = getCategory(category);

        List<CategoryItem> items = Lookup.getCategoryItemService()
                .loadCategoryItemForSync(category.getUUID());
        if (items.size() > 0) {
            // The shared field is reassigned for each category, so each category gets its own
            // array.
            itemsArray = new JSONArray();
            for (CategoryItem item : items) {
                itemsArray.put(getCategoryItem(item));
            }
            jsonCategory.put("items", itemsArray);
        }
        return jsonCategory;
    }

    private JSONObject getCategory(Category category) {
        JSONObject jsonCategory = new JSONObject();
        try {
            jsonCategory.put("name", getNameCategory(category.getOrig_name(),
                    category.getName()));
            jsonCategory.put("iconName", hashImageCategory.get(category.getImage()));
            jsonCategory.put(REPLICATION, getCategoryReplication(category));
            jsonCategory.put(PRIORITY, category.getPriority());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONFile from category", e);
        }
        return jsonCategory;
    }

    private JSONObject getCategoryReplication(Category category) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(CHANGE_PROVIDER_ID, category.getChange_provider_id());
            jsonObject.put(CHANGE_DATE, category.getChange_date());
            jsonObject.put(CHANGE_TYPE, category.getChange_type());
            // Base categories build the prefix from their stored replication id, while pack lists
            // and user records use the change provider id.
            jsonObject.put(REPLICATION_ID, category.getReplication_id() + AMPERSAND +
                    category.getUUID());
            jsonObject.put(CHANGE_PROVIDER_NAME, getProviderName(category.getChange_provider_name()));
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONReplication from category", e);
        }
        return jsonObject;
    }

    private JSONObject getCategoryItem(CategoryItem item) {
        JSONObject jsonItems = new JSONObject();

        try {
            jsonItems.put("name", getNameItem(item.getOrig_name(), item.getName()));
            if (item.getImage() != null){
            jsonItems.put("imageRelativePath", getNameImage(item.getImage()));
            }
            if (item.getComment() != null){
            jsonItems.put("comment", item.getComment());
            }
			jsonItems.put(REPLICATION, getCategoryItemReplication(item));
            jsonItems.put(PRIORITY, item.getPriority());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONFile from categoryItem", e);
        }
        return jsonItems;
    }

    private JSONObject getCategoryItemReplication(CategoryItem item) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(CHANGE_PROVIDER_ID, item.getChange_provider_id());
            jsonObject.put(CHANGE_DATE, item.getChange_date());
            jsonObject.put(CHANGE_TYPE, item.getChange_type());
            // Same prefix rule as base categories: the stored replication id joined with the UUID.
            jsonObject.put(REPLICATION_ID, item.getReplication_id() + AMPERSAND +
                    item.getUUID());
            jsonObject.put(CHANGE_PROVIDER_NAME, getProviderName(item.getChange_provider_name()));
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONReplication from categoryItem", e);
        }
        return jsonObject;
    }

    /**
     * The sort setting must be non-null. "SortBaseListAlphabet" gives 0 and any other value gives
     * 1.
     */
    private int getPriorityTypeBaseList () {
        String sort = Lookup.getPrefSetting().getSortBaseList();
        int priority = 1;
        if (sort.equals("SortBaseListAlphabet")) {
            priority = 0;
        }
        return priority;
    }

    /**
     * Null becomes the placeholder name; any other value, including an empty string, is returned
     * unchanged.
     */
    private String getProviderName(String name) {
        if (name == null) {
            name = PROVIDER_NO_NAME;
        }
        return name;
    }
}
