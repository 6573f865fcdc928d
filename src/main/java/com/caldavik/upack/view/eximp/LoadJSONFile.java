/*
 * Imports one pack list from a JSON file and stores it through the services reached via Lookup.
 * importList reads the whole file into jsonObject, then parseJSON saves the pack list first, then
 * each category with the list's UUID, then each category's items with that category's UUID; the
 * list has to exist first because every category points at it. Most per-record errors are logged
 * and that record is skipped, so an import can succeed with some records missing. importList
 * returns false when reading or parsing the file fails, or when an element of a categories or
 * items array is not a JSON object.
 */
package com.caldavik.upack.view.eximp;

import android.util.Log;

import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadJSONFile {

    private final String TAG = getClass().getName();
    private static final String DOT = ".";
    private static final String EMPTY = "";
    private static final String ZERO = "0";
    private static final String MILLISEC = "000";
    private static final String LIST_NAME = "name";
    private static final String LIST_DEPARTURE_DATE = "startDate";
    private static final String LIST_ARRIVAL_DATE = "endDate";
    private static final String LIST_LOCATION = "place";
    private static final String LIST_LATITUDE = "latitude";
    private static final String LIST_LONGITUDE = "longitude";
    private static final String LIST_PRIORITY_TYPE = "priorityType";
    private static final String LIST_NAME_NUMBER = "(%d)";
    private static final String CATEGORIES = "categories";
    private static final String CATEGORY_NAME = "name";
    private static final String CATEGORY_PRIORITY = "priority";
    private static final String CATEGORY_IMAGE = "iconName";
    private static final String PREFIX_CATEGORY = "category.name.";
    private static final String ITEMS = "items";
    private static final String ITEM_NAME = "name";
    private static final String ITEM_PRIORITY = "priority";
    private static final String ITEM_COMMENT = "comment";
    private static final String ITEM_COUNT = "toPackCount";
    private static final String ITEM_SHOP_LIST = "toBuyCount";
    private static final String ITEM_PACKED = "selectedToPack";
    private static final String ITEM_CHECK_PACKED = "packed";
    private static final String ITEM_CHECK_SHOP_LIST = "checkShopList";
    private static final String ITEM_IMAGE = "imageRelativePath";
    private static final String PREFIX_ITEM = "item.name.";
    /**
     * Source file, read once by openFile and named in every log message.
     */
    private final File file;
    /**
     * Maps icon names as written in the JSON to the app's category image names; filled by the
     * constructor before any import, and an unknown icon name looks up as null.
     */
    private HashMap<String, String> hashImageCategory;
    /**
     * Root object set by openFile; parseJSON and createPackList read it, and importList's
     * short-circuit makes sure they only run after a successful read.
     */
    private JSONObject jsonObject;
    /**
     * Pack list built by createPackList; its UUID becomes the parent of every imported category.
     */
    private PackListModel listModel;

    public LoadJSONFile(File file) {
        this.file = file;
        initHashImageCategory();
    }

    /**
     * If openFile fails, parseJSON is never called, so nothing is saved.
     */
    public boolean importList() {
        return openFile() && parseJSON();
    }

    private boolean openFile() {
        boolean result = false;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            FileChannel fileChannel = fileInputStream.getChannel();
            // Maps the whole file read-only from offset 0 and decodes it with the platform default
            // charset, so the text must be in that charset to decode as written.
            MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel
                    .size());
            Charset charset = Charset.defaultCharset();
            String stringBuff = charset.decode(buffer).toString();
            jsonObject = new JSONObject(stringBuff);
            result = true;
        } catch (Exception e) {
            Log.e(TAG, "Error open file import " + file.getName(), e);
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "Error close file import " + file.getName(), e);
                // A failed close turns an otherwise good read into a failure, so importList stops
                // before saving anything.
                result = false;
            }
        }
        return result;
    }

    private boolean parseJSON() {
        boolean result = false;
        try {
            // The list is created first because createUserCategory reads listModel's UUID;
            // createPackList catches its own errors, so categories are still imported even when
            // the list was not saved.
            createPackList();
            // optJSONArray gives null for a missing or non-array value, so a file without
            // categories imports as a list with no categories.
            JSONArray categories = jsonObject.optJSONArray(CATEGORIES);
            if (categories != null) {
                createUserCategories(categories);
            }
            result = true;
        } catch (Exception e) {
            Log.e(TAG, "Error parse file import " + file.getName(), e);
        }
        return result;
    }

    private void createPackList() {
        listModel = new PackListModel();
        try {
            // getString throws when "name" is missing, which skips the rest of this method,
            // including the save.
            String name = getNamePackList(jsonObject.getString(LIST_NAME));
            listModel.setName(name);
            // Dates are stored in seconds; appending zeros turns them into milliseconds
            listModel.setDepartureDate(Long.parseLong(jsonObject.optString(LIST_DEPARTURE_DATE,
                    ZERO) + MILLISEC));
            // A missing key falls back to "0", giving "0" + "000" = "0000", parsed as 0; for
            // example "120" becomes 120000.
            listModel.setArrivalDate(Long.parseLong(jsonObject.optString(LIST_ARRIVAL_DATE, ZERO)
                    + MILLISEC));
            // The modified date is the moment of import, not a value from the file.
            listModel.setModifiedDate(new Date().getTime());
            listModel.setLocation(jsonObject.optString(LIST_LOCATION, null));
            // Coordinates are read as strings and then parsed, so both JSON numbers and numeric
            // strings work; a missing value becomes 0.0, and a non-numeric one throws and leaves
            // the list unsaved.
            listModel.setLatitude(Double.parseDouble(jsonObject.optString(LIST_LATITUDE, ZERO)));
            listModel.setLongitude(Double.parseDouble(jsonObject.optString(LIST_LONGITUDE, ZERO)));
            listModel.setPriorityType(jsonObject.optInt(LIST_PRIORITY_TYPE, 0));
            // The save comes last, so an exception in any line above leaves the pack list unsaved.
            Lookup.getPackListService().savePackList(listModel);
        } catch (Exception e) {
            Log.e(TAG, "Error create packList file import " + file.getName(), e);
        }
    }

    private void createUserCategories(JSONArray categories) throws Exception {
        // Categories are handled in file order; getJSONObject throws on a non-object element,
        // which ends the loop and makes parseJSON return false while earlier records stay saved.
        for (int i = 0; i < categories.length(); i++) {
            JSONObject jsonCategory = categories.getJSONObject(i);
            UserCategoryModel categoryModel = new UserCategoryModel();
            createUserCategory(jsonCategory, categoryModel);
            JSONArray jsonArrayItems = jsonCategory.optJSONArray(ITEMS);
            if (jsonArrayItems != null) {
                // Items are linked by the UUID read from the model after createUserCategory,
                // whether or not that save succeeded.
                createItems(jsonArrayItems, categoryModel.getUUID());
            }
        }
    }

    private void createUserCategory(JSONObject jsonCategory, UserCategoryModel categoryModel) {
        try {
            categoryModel.setName(getNameCategory(jsonCategory.getString(CATEGORY_NAME)));
            // The same marker that CreateBaseListJSON.getNameCategory checks, telling later code
            // to use the stored name as is rather than a translation key.
            categoryModel.setOrigName("Default category name");
            // getString throws when iconName is missing, so the category is not saved; an icon
            // name not in the map gives a null image.
            categoryModel.setImage(hashImageCategory.get(jsonCategory.getString(CATEGORY_IMAGE)));
            categoryModel.setPackListUUID(listModel.getUUID());
            categoryModel.setPriority(jsonCategory.optInt(CATEGORY_PRIORITY, 0));
            Lookup.getUserCategoryService().saveUserCategory(categoryModel);
        } catch (Exception e) {
            Log.e(TAG, "Error create userCategory file import " + file.getName(), e);
        }
    }

    private void createItems(JSONArray jsonArrayItems, String categoryUUID) throws Exception {
        for (int i = 0; i < jsonArrayItems.length(); i++) {
            createItem(jsonArrayItems.getJSONObject(i), categoryUUID);
        }
    }

    private void createItem(JSONObject jsonItem, String categoryUUID) {
        try {
            UserCategoryItemModel itemModel = new UserCategoryItemModel();
            itemModel.setName(getNameItem(jsonItem.getString(ITEM_NAME)));
            itemModel.setOrigName("Default item name");
            itemModel.setImage(getNameImageWithExtensions(jsonItem.optString(ITEM_IMAGE,null)));
            // Counts default to 0 when missing; a value that is not an integer, such as "1.5",
            // throws and drops the whole item.
            itemModel.setCount(Integer.parseInt(jsonItem.optString(ITEM_COUNT, ZERO)));
            itemModel.setShopList(Integer.parseInt(jsonItem.optString(ITEM_SHOP_LIST, ZERO)));
            // optString returns an empty string for a missing key, so checkShopList is set only
            // when the key is present; otherwise the model keeps its own default.
            boolean existCheckShopList = jsonItem.optString(ITEM_CHECK_SHOP_LIST).length() != 0;
            if(existCheckShopList) {
                itemModel.setCheckShopList(jsonItem.getBoolean(ITEM_CHECK_SHOP_LIST) ? 1 : 0);
            }
            itemModel.setComment(jsonItem.optString(ITEM_COMMENT,null));
            // These two keys are required: getBoolean throws when one is missing or not a boolean,
            // which drops the whole item.
            itemModel.setPacked(jsonItem.getBoolean(ITEM_PACKED) ? 1 : 0);
            itemModel.setCheckPacked(jsonItem.getBoolean(ITEM_CHECK_PACKED) ? 1 : 0);
            itemModel.setUserCategoryUUID(categoryUUID);
            itemModel.setPriority(jsonItem.optInt(ITEM_PRIORITY, 0));
            Lookup.getUserCategoryItemService().saveUserCategoryItem(itemModel);
        } catch (Exception e) {
            Log.e(TAG, "Error create userCategoryItem file import " + file.getName(), e);
        }
    }

    private String getNamePackList(String name) {
        String result;
        // A name not yet in use is taken unchanged.
        if (!Lookup.getPackListService().existPackList(name)) {
            result = name;
        } else {
            result = null;
            // Tries suffixes (1) to (99) in order: with "Trip" and "Trip(1)" taken, the result is
            // "Trip(2)"; if all 99 are taken the method returns null.
            for (int i = 1; i < 100; i++) {
                // The number is formatted with the default locale, so its digits follow that
                // locale.
                String numberedName = name + String.format(Locale.getDefault(), LIST_NAME_NUMBER, i);
                if (!Lookup.getPackListService().existPackList(numberedName)) {
                    return numberedName;
                }
            }
        }
        return result;
    }

    private String getNameImageWithExtensions (String imageWithoutExtension){
        String result;
        if(imageWithoutExtension == null){
            result = imageWithoutExtension;
        }
        else {
            // Adds ".png" unless the name ends in "png", ignoring case: "tent" becomes "tent.png",
            // "Tent.PNG" is kept, and null passes through unchanged.
            result = imageWithoutExtension.toLowerCase(Locale.getDefault()).endsWith("png")?
                    imageWithoutExtension : imageWithoutExtension + ".png";
        }
        return result;
    }

    private String getNameCategory(String nameCategory) {
        String result = nameCategory;
        String nameCategoryReplace;
        // Names with this prefix are translation keys: "category.name.clothes" is looked up as
        // "clothes" in the translate service; any other name is user text and is kept unchanged.
        if (nameCategory.startsWith(PREFIX_CATEGORY)) {
            // replaceFirst reads the prefix as a regex whose dots match any character, but
            // startsWith has already matched it literally, so the first match is at index 0 and
            // exactly the prefix is removed.
            nameCategoryReplace = nameCategory.replaceFirst(PREFIX_CATEGORY, EMPTY);
            result = Lookup.getTranslateService().getTranslateName(nameCategoryReplace);

        }
        return result;
    }

    private String getNameItem(String nameItem) {
        String result = nameItem;
        String nameItemReplace;
        // Items use the same key handling with the "item.name." prefix.
        if (nameItem.startsWith(PREFIX_ITEM)) {
            nameItemReplace = nameItem.replaceFirst(PREFIX_ITEM, EMPTY);
            result = Lookup.getTranslateService().getTranslateName(nameItemReplace);

        }
        return result;
    }

    private void initHashImageCategory() {
        // Keys are icon names as exported, values are image names; the inverse of the map in
        // CreateBaseListJSON.
        hashImageCategory = new HashMap<>();
        hashImageCategory.put("categoryIconBall", "category_ball");
        hashImageCategory.put("categoryIconBasket", "category_food");
        hashImageCategory.put("categoryIconBoots", "category_boots");
        hashImageCategory.put("categoryIconCloth", "category_cloth");
        hashImageCategory.put("categoryIconCup", "category_cup");
        hashImageCategory.put("categoryIconDocs", "category_docs");
        hashImageCategory.put("categoryIconDoor", "category_door");
        hashImageCategory.put("categoryIconElectric", "category_electric");
        hashImageCategory.put("categoryIconIcon", "category_prepare");
        hashImageCategory.put("categoryIconKids", "category_kids");
        hashImageCategory.put("categoryIconMedicineChest", "category_medicine_chest");
        hashImageCategory.put("categoryIconMoney", "category_money");
        hashImageCategory.put("categoryIconOther", "category_other");
        hashImageCategory.put("categoryIconRock", "category_rock");
        hashImageCategory.put("categoryIconWater", "category_hygiene");
        hashImageCategory.put("box", "category_box");
        hashImageCategory.put("car", "category_car");
        hashImageCategory.put("case", "category_case");
        hashImageCategory.put("dog", "category_animal");
        hashImageCategory.put("hart", "category_heart");
        hashImageCategory.put("sign", "category_attention");
        hashImageCategory.put("star", "category_star");
    }

}
