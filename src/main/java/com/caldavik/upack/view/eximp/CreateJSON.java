/*
 * Builds the JSON document for exporting one packing list: list fields at the top level, then a
 * categories array whose objects may each carry an items array. createJSON drives the work,
 * filling the jsonObject field through setPackList and then walking the categories and their items
 * loaded through the Lookup services, converting each with getCategory and getItem. Each name is
 * exported either as the user-typed text or as a prefixed key. Category images are renamed through
 * a fixed lookup table built in the constructor.
 */
package com.caldavik.upack.view.eximp;

import android.util.Log;

import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateJSON {

    private final String TAG = getClass().getName();

    private final PackListModel listModel;
    private JSONObject jsonObject;

    public static final String LIST_NAME = "name";
    public static final String LIST_DEPARTURE_DATE = "startDate";
    public static final String LIST_ARRIVAL_DATE = "endDate";
    public static final String LIST_LOCATION = "place";
    public static final String LIST_TEMPLATE = "isTemplate";
    private static final String LIST_PRIORITY_TYPE = "priorityType";

    public static final String CATEGORIES = "categories";
    /**
     * LIST_NAME, CATEGORY_NAME and ITEM_NAME all hold "name"; they do not clash because each is
     * written into a different object.
     */
    public static final String CATEGORY_NAME = "name";
    public static final String CATEGORY_IMAGE = "iconName";
    private static final String CATEGORY_PRIORITY = "priority";

    public static final String ITEMS = "items";
    public static final String ITEM_NAME = "name";
    public static final String ITEM_IMAGE = "imageRelativePath";
    public static final String ITEM_COUNT = "toPackCount";
    public static final String ITEM_SHOP_LIST = "toBuyCount";
    public static final String ITEM_CHECK_SHOP_LIST = "checkShopList";
    public static final String ITEM_COMMENT = "comment";
    public static final String ITEM_PACKED = "selectedToPack";
    public static final String ITEM_CHECK_PACKED = "packed";
    private static final String ITEM_PRIORITY = "priority";

    /**
     * These prefixes mark an exported name as a key rather than literal text; getNameCategory and
     * getNameItem decide which form is used.
     */
    public static final String PREFIX_CATEGORY = "category.name.";
    public static final String PREFIX_ITEM = "item.name.";

    public static final String EXT = ".png";

    /**
     * Set only when the list has at least one category, so a list without categories is exported
     * with no categories key at all.
     */
    private JSONArray categoriesArray;

    /**
     * Maps a category's stored image name to the icon name used in the export format; filled once
     * by the constructor.
     */
    private HashMap<String, String> hashImageCategory;

    public CreateJSON(PackListModel packListModel) {
        listModel = packListModel;
        initHashImageCategory();
    }

    /**
     * Returns null only when a JSONException escapes the category loop. Failures inside
     * setPackList, getCategory and getItem are logged there and leave those objects partly filled
     * instead. Each call starts a new jsonObject, so the same instance can export again.
     */
    public JSONObject createJSON() {
        jsonObject = new JSONObject();
        setPackList();
        try {
            List<UserCategoryModel> userCategoryModels = Lookup.getUserCategoryService()
                    .loadUserCategoryForExport(listModel.getUUID());
            if (userCategoryModels.size() > 0) {
                categoriesArray = new JSONArray();
                // The array is attached before it is filled; the loop below appends to this same
                // instance, so the output includes every later put.
                jsonObject.put(CATEGORIES, categoriesArray);
            }
            // The loop runs only for a non-empty list, which is exactly when categoriesArray was
            // just created, so it is set before use here.
            for (UserCategoryModel categoryModel : userCategoryModels) {
                JSONObject jsonCategoryObject = getCategory(categoryModel);
                List<UserCategoryItemModel> itemModels = Lookup.getUserCategoryItemService()
                        .loadUserCategoryItemForExport(categoryModel.getUUID());
                // A category with no items gets no items key rather than an empty array.
                if (itemModels.size() > 0) {
                    JSONArray categoriesItemsArray = new JSONArray();
                    for (UserCategoryItemModel itemModel : itemModels) {
                        categoriesItemsArray.put(getItem(itemModel));
                    }
                    jsonCategoryObject.put(ITEMS, categoriesItemsArray);
                }
                categoriesArray.put(jsonCategoryObject);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSON export", e);
            return null;
        }
        return jsonObject;
    }

    /**
     * A date of zero counts as unset and is omitted, and so is a null location. isTemplate is
     * written as false here, marking the export as an ordinary list.
     */
    private void setPackList() {
        try {
            jsonObject.put(LIST_NAME, listModel.getName());
            if (listModel.getDepartureDate() != 0)
                jsonObject.put(LIST_DEPARTURE_DATE,
                        getDate(listModel.getDepartureDate()));
            if (listModel.getArrivalDate() != 0)
                jsonObject.put(LIST_ARRIVAL_DATE, getDate(listModel.getArrivalDate
                        ()));
            if (listModel.getLocation() != null)
                jsonObject.put(LIST_LOCATION, listModel.getLocation());
            jsonObject.put(LIST_TEMPLATE, Boolean.FALSE);
            jsonObject.put(LIST_PRIORITY_TYPE, listModel.getPriorityType());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONFile from packList", e);
        }
    }

    /**
     * An image with no entry in hashImageCategory yields null, and org.json's put with a null
     * value removes the key, so such a category is exported without iconName.
     */
    private JSONObject getCategory(UserCategoryModel category) {
        JSONObject jsonCategoryObject = new JSONObject();
        try {
            jsonCategoryObject.put(CATEGORY_NAME, getNameCategory(category));
            String imageCategory = hashImageCategory.get(category.getImage());
            jsonCategoryObject.put(CATEGORY_IMAGE, imageCategory);
            jsonCategoryObject.put(CATEGORY_PRIORITY, category.getPriority());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONFile from userCategory", e);
        }
        return jsonCategoryObject;
    }

    /**
     * If origName ends with the default-name marker, the user's own name is exported as plain
     * text. Otherwise the original name becomes a key, e.g. origName "clothes" gives
     * "category.name.clothes".
     */
    private String getNameCategory(UserCategoryModel category) {
        String origName = category.getOrigName();
        if (origName.endsWith("Default category name")) {
            return category.getName();
        } else {
            return PREFIX_CATEGORY + origName;
        }
    }

    private JSONObject getItem(UserCategoryItemModel item) {
        JSONObject jsonItemObject = new JSONObject();
        try {
            jsonItemObject.put(ITEM_NAME, getNameItem(item));
            if (item.getImage() != null)
                jsonItemObject.put(ITEM_IMAGE, getNameImage(item));
            jsonItemObject.put(ITEM_COUNT, item.getCount());
            jsonItemObject.put(ITEM_SHOP_LIST, item.getShopList());
            // Integer flags are exported as booleans: any non-zero value becomes true and zero
            // becomes false.
            jsonItemObject.put(ITEM_CHECK_SHOP_LIST, item.getCheckShopList() != 0);
            if (item.getComment() != null)
                jsonItemObject.put(ITEM_COMMENT, item.getComment());
            jsonItemObject.put(ITEM_PACKED, item.getPacked() != 0);
            jsonItemObject.put(ITEM_CHECK_PACKED, item.getCheckPacked() != 0);
            jsonItemObject.put(ITEM_PRIORITY, item.getPriority());
        } catch (JSONException e) {
            Log.e(TAG, "Error create JSONFile from userCategoryItem", e);
        }
        return jsonItemObject;
    }

    /**
     * Same rule as for categories: a default-marked origName exports the user's name, otherwise
     * e.g. "towel" becomes "item.name.towel".
     */
    private String getNameItem(UserCategoryItemModel item) {
        String origName = item.getOrigName();
        if (origName.endsWith("Default item name")) {
            return item.getName();
        } else {
            return PREFIX_ITEM + origName;
        }
    }

    /**
     * Only the image's base name is exported, e.g. "photo_7.png" becomes "photo_7".
     */
    private String getNameImage(UserCategoryItemModel item) {
        return item.getImage().replaceAll(EXT, "");
    }

    // Drops the last three digits (milliseconds to seconds)
    private String getDate(long date) {
        // Works on the decimal text, e.g. 86400000 becomes "86400"; the value is written as a
        // string, not a number.
        String dateStr = Long.toString(date);
        return Long.toString(date).substring(0, dateStr.length() - 3);
    }

    /**
     * Keys are the app's stored category image names; values are the icon names written to
     * iconName.
     */
    private void initHashImageCategory() {
        hashImageCategory = new HashMap<>();
        hashImageCategory.put("category_ball", "categoryIconBall");
        hashImageCategory.put("category_food", "categoryIconBasket");
        hashImageCategory.put("category_boots", "categoryIconBoots");
        hashImageCategory.put("category_cloth", "categoryIconCloth");
        hashImageCategory.put("category_cup", "categoryIconCup");
        hashImageCategory.put("category_docs", "categoryIconDocs");
        hashImageCategory.put("category_door", "categoryIconDoor");
        hashImageCategory.put("category_electric", "categoryIconElectric");
        hashImageCategory.put("category_prepare", "categoryIconIcon");
        hashImageCategory.put("category_kids", "categoryIconKids");
        hashImageCategory.put("category_medicine_chest", "categoryIconMedicineChest");
        hashImageCategory.put("category_money", "categoryIconMoney");
        hashImageCategory.put("category_other", "categoryIconOther");
        hashImageCategory.put("category_rock", "categoryIconRock");
        hashImageCategory.put("category_hygiene", "categoryIconWater");
        hashImageCategory.put("category_box", "box");
        hashImageCategory.put("category_car", "car");
        hashImageCategory.put("category_case", "case");
        hashImageCategory.put("category_animal", "dog");
        hashImageCategory.put("category_heart", "hart");
        hashImageCategory.put("category_attention", "sign");
        hashImageCategory.put("category_star", "star");
    }

}
