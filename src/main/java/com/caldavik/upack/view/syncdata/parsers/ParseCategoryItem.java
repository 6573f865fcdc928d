/*
 * Builds one template CategoryItem from its JSON object and adds it to SyncData under the template
 * category whose uuid the caller passes in. The required "replication" object is read first; name,
 * image, comment and priority are optional and fall back to null or 0.
 */
package com.caldavik.upack.view.syncdata.parsers;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.view.syncdata.LoadSyncJSON;
import com.caldavik.upack.view.syncdata.SyncData;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import org.json.JSONObject;

/**
 * Turns one item of a template category in a sync document into a CategoryItem entry of
 * SyncData, marked as template.
 */
public class ParseCategoryItem
{
    private static final String REPLICATION = "replication";
    private static final String NAME = "name";
    private static final String IMAGE = "imageRelativePath";
    private static final String COMMENT = "comment";
    private static final String PRIORITY = "priority";
    private static final String PREFIX_ITEM = "item.name.";
    private static final String DEFAULT_NAME_ITEM = "Default item name";
    private final JSONObject jsonCategoryItem;
    private final String categoryUUID;

    public ParseCategoryItem(JSONObject jsonCategoryItem, String categoryUUID)
    {
        this.jsonCategoryItem = jsonCategoryItem;
        this.categoryUUID = categoryUUID;
    }

    /**
     * Names follow the same rule as in ParseUserCategoryItem.
     */
    public void parse(SyncData syncData) throws Exception
    {
        CategoryItem item = new CategoryItem();
        // A missing "replication" throws here, so nothing is added for this item.
        LoadSyncJSON.setReplicationData(jsonCategoryItem.getJSONObject(REPLICATION), item);
        String name = jsonCategoryItem.optString(NAME, null);
        // For example "item.name.tent" goes through getNameItem, while "My tent" or a missing name
        // keeps the default key and the given name, possibly null.
        if (name != null && name.startsWith(PREFIX_ITEM))
        {
            item.setOrig_name(LoadSyncJSON.getNameItem(name));
        }
        else
        {
            item.setOrig_name(DEFAULT_NAME_ITEM);
            item.setName(name);
        }
        // Links the item to its template category, the uuid returned by ParseCategory.parse.
        item.setCategory_uuid(categoryUUID);
        // The relative image path goes through getNameImageWithExtensions; a missing path passes
        // null.
        item.setImage(LoadSyncJSON.getNameImageWithExtensions(jsonCategoryItem.optString(IMAGE, null)));
        item.setComment(jsonCategoryItem.optString(COMMENT, null));
        item.setPriority(jsonCategoryItem.optInt(PRIORITY, 0));
        // true marks the item as a template, unlike ParseUserCategoryItem, which passes false.
        syncData.addItem(new WrapperSyncData(item, true, false));
    }
}
