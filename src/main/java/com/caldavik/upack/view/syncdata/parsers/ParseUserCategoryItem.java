/*
 * Builds one UserCategoryItem from an item object inside a pack list category and adds it to
 * SyncData. The parent user category's uuid comes from the constructor. The required "replication"
 * object is read first; the name decides between a key and an own name. Counts, flags, comment and
 * priority are optional, and the JSON booleans are stored as 0 or 1.
 */
package com.caldavik.upack.view.syncdata.parsers;

import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.view.syncdata.LoadSyncJSON;
import com.caldavik.upack.view.syncdata.SyncData;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import org.json.JSONObject;

/**
 * Turns one item of a pack list category in a sync document into a UserCategoryItem entry of
 * SyncData. category_item_uuid is left null: GenerateUserCategoryItem finds it among the
 * template items.
 */
public class ParseUserCategoryItem
{
    private static final String REPLICATION = "replication";
    private static final String NAME = "name";
    private static final String IMAGE = "imageRelativePath";
    private static final String COUNT = "toPackCount";
    private static final String SHOP_LIST = "toBuyCount";
    private static final String PACKED = "selectedToPack";
    private static final String CHECK_PACKED = "packed";
    private static final String CHECK_SHOP_LIST = "checkShopList";
    private static final String COMMENT = "comment";
    private static final String PRIORITY = "priority";
    private static final String PREFIX_ITEM = "item.name.";
    private static final String DEFAULT_NAME_ITEM = "Default item name";
    private final JSONObject jsonUserCategoryItem;
    private final String userCategoryUUID;

    public ParseUserCategoryItem(JSONObject jsonUserCategoryItem, String userCategoryUUID)
    {
        this.jsonUserCategoryItem = jsonUserCategoryItem;
        this.userCategoryUUID = userCategoryUUID;
    }

    /**
     * A name "item.name.tent" is the key "tent" with no own name; any other name is the user's,
     * with the default key. Missing counts are 0 and missing flags false.
     */
    public void parse(SyncData syncData) throws Exception
    {
        UserCategoryItem item = new UserCategoryItem();
        // A missing "replication" throws here, so the item is never added.
        LoadSyncJSON.setReplicationData(jsonUserCategoryItem.getJSONObject(REPLICATION), item);
        String name = jsonUserCategoryItem.optString(NAME, null);
        // A null name fails this test, so it gets the default key and a null own name.
        if (name != null && name.startsWith(PREFIX_ITEM))
        {
            item.setOrig_name(LoadSyncJSON.getNameItem(name));
        }
        else
        {
            item.setOrig_name(DEFAULT_NAME_ITEM);
            item.setName(name);
        }
        // The uuid returned by ParseUserCategory.parse for the enclosing category.
        item.setUser_category_uuid(userCategoryUUID);
        item.setImage(LoadSyncJSON.getNameImageWithExtensions(jsonUserCategoryItem.optString(IMAGE, null)));
        // toPackCount becomes count and toBuyCount becomes shoplist; missing or non-numeric values
        // give 0.
        item.setCount(jsonUserCategoryItem.optInt(COUNT, 0));
        item.setShoplist(jsonUserCategoryItem.optInt(SHOP_LIST, 0));
        // optBoolean gives false for a missing key, so the flag is stored as 0; true is stored as
        // 1 because the bean keeps these flags as ints.
        item.setPacked(jsonUserCategoryItem.optBoolean(PACKED) ? 1 : 0);
        item.setCheck_packed(jsonUserCategoryItem.optBoolean(CHECK_PACKED) ? 1 : 0);
        item.setCheck_shoplist(jsonUserCategoryItem.optBoolean(CHECK_SHOP_LIST) ? 1 : 0);
        item.setComment(jsonUserCategoryItem.optString(COMMENT, null));
        item.setPriority(jsonUserCategoryItem.optInt(PRIORITY, 0));
        // false marks a user item, not a template one.
        syncData.addItem(new WrapperSyncData(item, false, false));
    }
}
