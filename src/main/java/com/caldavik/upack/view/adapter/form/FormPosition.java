/*
 * Looks up positions and UUIDs in the form's flat row list and its category list. It holds these
 * lists, and the per-category item lists, by reference, so it sees later changes to them. Every
 * lookup is a linear scan that stops at the first match. When nothing matches,
 * getCategoryPositionDataOnUUID and getItemPositionOnDataUUID return 0, while the group and mixed
 * lookups return -1.
 */
package com.caldavik.upack.view.adapter.form;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.adapter.WrapperUser;

import java.util.List;

public class FormPosition {

    private final List<UserCategoryModel> group;
    private final List<List<UserCategoryItemModel>> childes;
    private final List<WrapperUser> data;

    FormPosition(List<UserCategoryModel> group,
            List<List<UserCategoryItemModel>> childes,
            List<WrapperUser> data) {

        this.group = group;
        this.childes = childes;
        this.data = data;
    }

    /**
     * Only group rows are compared. With no match the result is 0, the same as a match at the
     * first row.
     */
    public int getCategoryPositionDataOnUUID(String uuid) {
        int position = 0;
        for (int i = 0; i < data.size(); i++) {
            WrapperUser wrapperUser = data.get(i);
            if (wrapperUser.getType() == WrapperUser.TYPE_GROUP &&
                    wrapperUser.getUserCategoryModel().getUUID().equals(uuid)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Only item rows are compared. With no match the result is 0.
     */
    int getItemPositionOnDataUUID(String uuid) {
        int itemDataPosition = 0;
        for (int i = 0; i < data.size(); i++) {
            WrapperUser userCategoryItemModel = data.get(i);
            if (userCategoryItemModel.getType() == WrapperUser.TYPE_ITEM
                    && userCategoryItemModel.getUserCategoryItemModel().getUUID().equals(uuid)) {
                itemDataPosition = i;
                break;
            }
        }
        return itemDataPosition;
    }

    /**
     * Categories with a null UUID are skipped. -1 means the category is not in group.
     */
    int getCategoryPositionGroupOnUUID(String uuid) {
        int result = -1;
        for (int i = 0; i < group.size(); i++) {
            UserCategoryModel object = group.get(i);
            if (object.getUUID() != null && object.getUUID().equals(uuid)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Adds up the rows taken by the categories before the header. Each category takes its items
     * plus 2 rows, or 1 row if it has no items. For example, with item lists of sizes [3, 0, 2],
     * header 2 gives (3+2)+(0+1)=6. A header index past the end sums every list.
     */
    public int getPositionOnDataHeader(int headerPosition) {
        int position = 0;
        for (int i = 0; i < childes.size(); i++) {
            if (i == headerPosition) {
                break;
            }
            position += childes.get(i).size() + ((childes.get(i).size() == 0) ? 1 : 2);
        }
        return position;
    }

    /**
     * Matches a UUID against group rows and item rows alike and skips other row types. Returns -1
     * when no row matches.
     */
    public int getPositionForUUID(String uuid) {
        int position = -1;
        for (WrapperUser wrapperUser : data) {
            if (wrapperUser.getType() == WrapperUser.TYPE_GROUP &&
                    wrapperUser.getUserCategoryModel().getUUID().equals(uuid)) {
                position = data.indexOf(wrapperUser);
                break;
            } else if (wrapperUser.getType() == WrapperUser.TYPE_ITEM &&
                    wrapperUser.getUserCategoryItemModel().getUUID().equals(uuid)) {
                position = data.indexOf(wrapperUser);
                break;
            }
        }

        return position;
    }

    /**
     * Starting at position, skips rows of any other type and returns the UUID of the first group
     * or item row. Returns null if position is at or past the end, or if only other rows follow.
     */
    public String getUUIDForPosition(int position) {
        String uuid = null;
        while (position < data.size()) {
            WrapperUser wrapperUser = data.get(position);
            if (wrapperUser.getType() == WrapperUser.TYPE_GROUP) {
                uuid = wrapperUser.getUserCategoryModel().getUUID();
                break;
            } else if (wrapperUser.getType() == WrapperUser.TYPE_ITEM) {
                uuid = wrapperUser.getUserCategoryItemModel().getUUID();
                break;
            }
            position++;
        }

        return uuid;
    }
}
