/*
 * Builds the JSON that exports the base list, in the layout LoadBaseListJSON reads back.
 * createBaseListJSON writes a template flag and the sort type, loads the categories for export
 * and, for each one, loads its items by the category's UUID and nests them under it. Names, icons
 * and image paths are turned into their file form, which the loaders turn back into stored form.
 */
package com.caldavik.upack.view.eximpbaselist;

import android.util.Log;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateBaseListJSON {

    private final String TAG = getClass().getName();
    private static final String EXT = ".png";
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
    private HashMap<String,String> hashImageCategory;
    /**
     * Created only when at least one category exists; the loop that fills it runs only in that
     * case, so it is never used while null.
     */
    private JSONArray categoriesArray;

    public CreateBaseListJSON() { initHashImageCategory(); }

    public JSONObject createBaseListJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isTemplate",true);
            jsonObject.put("priorityType", getPriorityTypeBaseList());
            List<CategoryModel> listsCategories = Lookup.getCategoryService().loadCategoryForExport();

            // With no categories the result holds only isTemplate and priorityType, and the
            // loaders treat the missing categories key as an empty list.
            if (listsCategories.size() > 0){
                categoriesArray = new JSONArray();
                jsonObject.put(CATEGORIES,categoriesArray);
            }
            for(CategoryModel category : listsCategories) {
                JSONObject jsonCategory = getCategory(category);

                List<CategoryItemModel> listsItems = Lookup.getCategoryItemService().
                        loadCategoryItemForExport(category.getUUID());
                // A category without items gets no items key at all.
                if (listsItems.size() > 0) {
                    JSONArray itemsArray = new JSONArray();
                    for(CategoryItemModel item : listsItems) {
                        JSONObject jsonItem = getItem(item);
                        itemsArray.put(jsonItem);
                    }
                    jsonCategory.put(ITEMS,itemsArray);
                }
                categoriesArray.put(jsonCategory);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error create BaseListJSONFile export", e);
            // Any JSONException here returns null instead of a partial object, so callers must
            // check for null.
            jsonObject = null;
        }
        return jsonObject;
    }

    private  JSONObject getCategory(CategoryModel category) {
        JSONObject jsonCategory = new JSONObject();
        try{
            jsonCategory.put(CATEGORY_NAME,getNameCategory(category));
            // Turns the stored image name back into the file's icon name; an image not in the map
            // gives null, and org.json's put with a null value removes the key, so iconName is
            // then absent.
            jsonCategory.put(CATEGORY_IMAGE,hashImageCategory.get(category.getImage()));
            jsonCategory.put(CATEGORY_PRIORITY, category.getPriority());
        }catch (JSONException e) {
            Log.e(TAG, "Error create BaseListJSONFile from category", e);
        }
        return jsonCategory;
    }

    private String getNameCategory(CategoryModel category) {
        String result;
        String nameCategoryOrigin = category.getOrigName();
        // A name whose origName ends with the marker is exported as the stored name; otherwise
        // origName becomes a translation key, so "clothes" is written as "category.name.clothes"
        // and the loader translates it.
        if(nameCategoryOrigin.endsWith("Default category name")){
            result = category.getName();
        }
        else {
            result = PREFIX_CATEGORY + nameCategoryOrigin;
        }
        return result;
    }

    private JSONObject getItem(CategoryItemModel item) {
        JSONObject jsonItem = new JSONObject();
        try{
            jsonItem.put(ITEM_NAME, getNameItem(item));
            // A null image or comment is left out, and the loaders read a missing key as null.
            if(item.getImage()!=null) {
                jsonItem.put(ITEM_IMAGE, getNameImage(item));
            }
            if(item.getComment() != null) {
                jsonItem.put(ITEM_COMMENT, item.getComment());
            }
            jsonItem.put(ITEM_PRIORITY, item.getPriority());
        }catch (JSONException e) {
            Log.e(TAG, "Error create BaseListJSONFile from categoryItem", e);
        }
        return jsonItem;
    }

    private String getNameItem(CategoryItemModel item) {
        String result;
        String nameItemOrigin = item.getOrigName();
        if(nameItemOrigin.endsWith("Default item name")){
            result = item.getName();
        }
        else {
            // Same rule as for categories, with the "item.name." prefix.
            result = PREFIX_ITEM + nameItemOrigin;
        }
        return result;
    }
    private String getNameImage(CategoryItemModel item) {
        String result;
        String nameImageItem = item.getImage();
        // Strips the extension for the file: "tent.png" becomes "tent", and the loader appends
        // ".png" again; replaceAll reads EXT as a regex, so its dot matches any character.
        result = nameImageItem.replaceAll(EXT,"");
        return result;
    }

    private int getPriorityTypeBaseList() {
        int result;
        String typeSort = Lookup.getPrefSetting().getSortBaseList();
        // "SortBaseListAlphabet" gives 0 and any other setting gives 1;
        // LoadBaseListJSON.setPriorityBaseList turns 0 back into alphabetical sorting and other
        // values into custom.
        if(typeSort.equals("SortBaseListAlphabet")){
            result = 0;
        }
        else{
            result = 1;
        }
        return result;
    }

    private void initHashImageCategory(){
        // Keys are stored image names, values are the icon names written to the file; the inverse
        // of the loaders' maps.
        hashImageCategory = new HashMap<>();
        hashImageCategory.put("category_ball","categoryIconBall");
        hashImageCategory.put("category_food","categoryIconBasket");
        hashImageCategory.put("category_boots","categoryIconBoots");
        hashImageCategory.put("category_cloth","categoryIconCloth");
        hashImageCategory.put("category_cup","categoryIconCup");
        hashImageCategory.put("category_docs","categoryIconDocs");
        hashImageCategory.put("category_door","categoryIconDoor");
        hashImageCategory.put("category_electric","categoryIconElectric");
        hashImageCategory.put("category_prepare","categoryIconIcon");
        hashImageCategory.put("category_kids","categoryIconKids");
        hashImageCategory.put("category_medicine_chest","categoryIconMedicineChest");
        hashImageCategory.put("category_money","categoryIconMoney");
        hashImageCategory.put("category_other","categoryIconOther");
        hashImageCategory.put("category_rock","categoryIconRock");
        hashImageCategory.put("category_hygiene","categoryIconWater");
        hashImageCategory.put("category_box","box");
        hashImageCategory.put("category_car","car");
        hashImageCategory.put("category_case","case");
        hashImageCategory.put("category_animal","dog");
        hashImageCategory.put("category_heart","hart");
        hashImageCategory.put("category_attention","sign");
        hashImageCategory.put("category_star","star");
    }
}
