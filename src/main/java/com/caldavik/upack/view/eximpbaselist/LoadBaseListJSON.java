/*
 * Replaces the base list with the contents of a JSON file in the layout CreateBaseListJSON writes.
 * importList reads the file into jsonObject, then parseJSON clears the stored base list, saves
 * each category and its items linked by the category's UUID, and last stores the sort mode given
 * by priorityType in the preferences. Per-record errors are logged and that record is skipped,
 * while a non-object element in a categories or items array stops the rest of the import and makes
 * importList return false.
 */
package com.caldavik.upack.view.eximpbaselist;

import android.util.Log;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadBaseListJSON {

    private final String TAG = getClass().getName();
    private static final String DOT = ".";
    private static final String EMPTY = "";
    private static final String CATEGORIES = "categories";
    private static final String CATEGORY_NAME = "name";
    private static final String CATEGORY_PRIORITY = "priority";
    private static final String CATEGORY_IMAGE = "iconName";
    private static final String PREFIX_CATEGORY = "category.name.";
    private static final String ITEMS = "items";
    private static final String ITEM_NAME = "name";
    private static final String ITEM_PRIORITY = "priority";
    private static final String ITEM_COMMENT = "comment";
    private static final String ITEM_IMAGE = "imageRelativePath";
    private static final String PREFIX_ITEM = "item.name.";
    private final File file;
    /**
     * Maps icon names from the file to the app's category image names; an unknown icon name looks
     * up as null.
     */
    private HashMap<String,String> hashImageCategory;
    /**
     * Root object set by openFile and read by parseJSON and setPriorityBaseList.
     */
    private JSONObject jsonObject;

    public LoadBaseListJSON(File file) {
        this.file = file;
        initHashImageCategory();
    }

    /**
     * Short-circuit: when the file cannot be read or parsed, parseJSON never runs and the existing
     * base list is not cleared.
     */
    public boolean importList() { return openFile() && parseJSON(); }

    private boolean openFile() {
        boolean result = false;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            FileChannel fileChannel = fileInputStream.getChannel();
            MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel
                    .size());
            // Decodes with the platform default charset, so the file must use that encoding for
            // names to come out as written.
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
                // A failed close is treated as a failed read, so the existing base list is kept.
                result = false;
            }
        }
        return result;
    }

    private boolean parseJSON() {
        boolean result = false;
        try {
            // Clearing comes before any record is read, so an exception later in this method
            // leaves the base list partly rebuilt from the file rather than restored.
            Lookup.getPackListService().clearBaseList();
            JSONArray categories = jsonObject.optJSONArray(CATEGORIES);
            // Without a categories array the base list stays empty, but the sort mode is still
            // set.
            if (categories != null) {
                createCategories(categories);
            }
            // Reached only when every category and item element was a JSON object; otherwise the
            // stored sort mode is left as it was.
            setPriorityBaseList();
            result = true;
        } catch (Exception e) {
            Log.e(TAG, "Error parse file import " + file.getName(), e);
        }
        return result;
    }

    private void createCategories(JSONArray categories) throws Exception{
        for (int i = 0; i < categories.length(); i++) {
            // getJSONObject throws on a non-object element, which ends the import here with
            // earlier records already saved.
            JSONObject jsonCategory = categories.getJSONObject(i);
            final CategoryModel categoryModel = new CategoryModel();
            createCategory(jsonCategory, categoryModel);
            JSONArray jsonArrayItems = jsonCategory.optJSONArray(ITEMS);
            if (jsonArrayItems != null) {
                // Items are linked by the UUID read from the model after createCategory, whether
                // or not that save succeeded.
                createItems(jsonArrayItems, categoryModel.getUUID());
            }
        }
    }

    private void createCategory(JSONObject jsonCategory, CategoryModel categoryModel) {
        try {
            categoryModel.setName(getNameCategory (jsonCategory.getString(CATEGORY_NAME)));
            // The marker CreateBaseListJSON.getNameCategory checks, so a later export writes this
            // name itself instead of a translation key.
            categoryModel.setOrigName("Default category name");
            // getString throws when iconName is missing, so the category is not saved; an icon
            // name not in the map gives a null image.
            categoryModel.setImage(hashImageCategory.get(jsonCategory.getString(CATEGORY_IMAGE)));
            categoryModel.setPriority(jsonCategory.optInt(CATEGORY_PRIORITY, 0));
            Lookup.getCategoryService().saveCategory(categoryModel);
        } catch (Exception e) {
            Log.e(TAG, "Error create Category file import " + file.getName(), e);
        }
    }

    private void createItems(JSONArray jsonArrayItems, String categoryUUID) throws Exception{
        for (int i = 0; i < jsonArrayItems.length(); i++) {
            createItem(jsonArrayItems.getJSONObject(i),categoryUUID);
        }
    }

    private void createItem(JSONObject jsonItem, String categoryUUID){
        try {
            CategoryItemModel itemModel = new CategoryItemModel();
            // "name" is required: getString throws when it is missing and the item is not saved.
            itemModel.setName(getNameItem(jsonItem.getString(ITEM_NAME)));
            itemModel.setOrigName("Default item name");
            // Reverses CreateBaseListJSON.getNameImage: "tent" becomes "tent.png"; a missing key
            // gives null.
            itemModel.setImage(getNameImageWithExtensions(jsonItem.optString(ITEM_IMAGE,null)));
            itemModel.setComment(jsonItem.optString(ITEM_COMMENT,null));
            itemModel.setCategoryUUID(categoryUUID);
            // A missing priority becomes 0.
            itemModel.setPriority(jsonItem.optInt(ITEM_PRIORITY, 0));
            Lookup.getCategoryItemService().saveCategoryItem(itemModel);
        } catch (Exception e) {
            Log.e(TAG, "Error create CategoryItem file import " + file.getName(), e);
        }
    }

    private String getNameImageWithExtensions (String imageWithoutExtension){
        String result;
        if(imageWithoutExtension == null){
            result = imageWithoutExtension;
        }
        else {
            result = imageWithoutExtension.toLowerCase(Locale.getDefault()).endsWith("png")?
                    imageWithoutExtension : imageWithoutExtension + ".png";
        }
        return result;
    }

    private String getNameCategory(String nameCategory) {
        String result = nameCategory;
        String nameCategoryReplace;
        // "category.name.clothes" is looked up as "clothes" in the translate service; a name
        // without the prefix is kept as user text.
        if(nameCategory.startsWith(PREFIX_CATEGORY)){
            nameCategoryReplace = nameCategory.replaceFirst(PREFIX_CATEGORY,EMPTY);
            result = Lookup.getTranslateService().getTranslateName(nameCategoryReplace);

        }
        return result;
    }

    private String getNameItem(String nameItem) {
        String result = nameItem;
        String nameItemReplace;
        // Same key handling for items with the "item.name." prefix.
        if(nameItem.startsWith(PREFIX_ITEM)){
            nameItemReplace = nameItem.replaceFirst(PREFIX_ITEM,EMPTY);
            result = Lookup.getTranslateService().getTranslateName(nameItemReplace);

        }
        return result;
    }

    private void setPriorityBaseList() {
        // 0 or a missing key selects alphabetical sorting; any other value, such as the 1 that
        // CreateBaseListJSON writes, selects custom.
        int priorityType = jsonObject.optInt("priorityType", 0);
        if (priorityType==0){
            Lookup.getPrefSetting().setSortBaseListAlphabet(0);
        }
        else {
            Lookup.getPrefSetting().setSortBaseListCustom(0);
        }
    }

    private void initHashImageCategory(){
        // Keys are icon names as exported, values are image names; the inverse of the map in
        // CreateBaseListJSON.
        hashImageCategory = new HashMap<>();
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
        hashImageCategory.put("box","category_box");
        hashImageCategory.put("car","category_car");
        hashImageCategory.put("case","category_case");
        hashImageCategory.put("dog","category_animal");
        hashImageCategory.put("hart","category_heart");
        hashImageCategory.put("sign","category_attention");
        hashImageCategory.put("star","category_star");
    }

}
