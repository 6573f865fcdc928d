/*
 * Builds one template Category from its JSON object and registers it in SyncData. It returns the
 * category's uuid so the caller can parse the category's items with that uuid as their parent. The
 * required "replication" object is read first; name, icon and priority are optional and fall back
 * to null, null and 0.
 */
package com.caldavik.upack.view.syncdata.parsers;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.view.syncdata.LoadSyncJSON;
import com.caldavik.upack.view.syncdata.SyncData;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import org.json.JSONObject;

/**
 * Turns one category of the template (base) list of a sync document into a Category entry of
 * SyncData, marked as template.
 */
public class ParseCategory
{
    private static final String REPLICATION = "replication";
    private static final String NAME = "name";
    private static final String ICON_NAME = "iconName";
    private static final String PRIORITY = "priority";
    private static final String PREFIX_CATEGORY = "category.name.";
    private static final String DEFAULT_NAME_CATEGORY = "Default category name";
    private final JSONObject jsonCategory;

    public ParseCategory(JSONObject jsonCategory)
    {
        this.jsonCategory = jsonCategory;
    }

    /**
     * Returns the category's uuid, the parent id of its items. Names follow the same rule as in
     * ParseUserCategory.
     */
    public String parse(SyncData syncData) throws Exception
    {
        Category category = new Category();
        // getJSONObject throws when "replication" is missing, which aborts this category before
        // anything is added to SyncData.
        LoadSyncJSON.setReplicationData(jsonCategory.getJSONObject(REPLICATION), category);
        String name = jsonCategory.optString(NAME, null);
        // A prefixed name is a key, stored through getNameCategory; any other name, null included,
        // is kept as the user's own name under the default key.
        if (name != null && name.startsWith(PREFIX_CATEGORY))
        {
            category.setOrig_name(LoadSyncJSON.getNameCategory(name));
        }
        else
        {
            category.setOrig_name(DEFAULT_NAME_CATEGORY);
            category.setName(name);
        }
        // A missing icon passes null to getNameImageCategory.
        category.setImage(LoadSyncJSON.getNameImageCategory(jsonCategory.optString(ICON_NAME, null)));
        category.setPriority(jsonCategory.optInt(PRIORITY, 0));
        // The true flag marks the entry as a template, as opposed to ParseUserCategory, which
        // passes false.
        syncData.addCategory(new WrapperSyncData(category, true, false));
        return category.getUUID();
    }
}
