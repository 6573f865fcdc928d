/*
 * Builds one UserCategory from a category object inside a pack list and adds it to SyncData. It
 * returns the category's uuid, which the caller passes to ParseUserCategoryItem as the items'
 * parent. The owning list's uuid is given to the constructor and stored on the category, so lists
 * must be parsed before their categories.
 */
package com.caldavik.upack.view.syncdata.parsers;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.view.syncdata.LoadSyncJSON;
import com.caldavik.upack.view.syncdata.SyncData;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import org.json.JSONObject;

/**
 * Turns one category of a pack list in a sync document into a UserCategory entry of SyncData.
 * category_uuid is left null: GenerateUserCategory finds it among the template categories.
 */
public class ParseUserCategory
{
    private static final String REPLICATION = "replication";
    private static final String NAME = "name";
    private static final String ICON_NAME = "iconName";
    private static final String PRIORITY = "priority";
    private static final String PREFIX_CATEGORY = "category.name.";
    private static final String DEFAULT_NAME_CATEGORY = "Default category name";
    private final JSONObject jsonUserCategory;
    private final String packListUUID;

    public ParseUserCategory(JSONObject jsonUserCategory, String packListUUID)
    {
        this.jsonUserCategory = jsonUserCategory;
        this.packListUUID = packListUUID;
    }

    /**
     * Returns the category's uuid, the parent id of its items. A name "category.name.food" is
     * the key "food" with no own name; any other name is the user's, with the default key.
     */
    public String parse(SyncData syncData) throws Exception
    {
        UserCategory userCategory = new UserCategory();
        // getJSONObject throws when "replication" is missing, aborting this category before it is
        // added.
        LoadSyncJSON.setReplicationData(jsonUserCategory.getJSONObject(REPLICATION), userCategory);
        String name = jsonUserCategory.optString(NAME, null);
        if (name != null && name.startsWith(PREFIX_CATEGORY))
        {
            // For "category.name.food" the prefixed string goes through getNameCategory, and
            // setName is never called.
            userCategory.setOrig_name(LoadSyncJSON.getNameCategory(name));
        }
        else
        {
            // A missing name also lands here, giving the default key with a null own name.
            userCategory.setOrig_name(DEFAULT_NAME_CATEGORY);
            userCategory.setName(name);
        }
        // A missing or unknown icon gives a null image.
        userCategory.setImage(LoadSyncJSON.getNameImageCategory(jsonUserCategory.optString(ICON_NAME, null)));
        // The uuid returned by ParsePackList.parse, which ties the category to its list.
        userCategory.setPack_list_uuid(packListUUID);
        userCategory.setPriority(jsonUserCategory.optInt(PRIORITY, 0));
        // false marks a user category, not a template one.
        syncData.addCategory(new WrapperSyncData(userCategory, false, false));
        return userCategory.getUUID();
    }
}
