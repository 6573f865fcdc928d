/*
 * Translates between three views of the packing list: data, the flat rows of WrapperUser headers
 * and items; group, the category list; and childes, one item list per category at the same index
 * as in group. Lookups by UUID give either flat row indexes or group indexes. getUnPackItem picks
 * an unpacked item to go to, first among the given rows and then in the neighboring categories.
 * All three lists are held by reference, so their owner must keep them in step.
 */
package com.caldavik.upack.view.adapter.packinglist;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.adapter.WrapperUser;

import java.util.List;

public class PackingPosition {

    /**
     * Value of getCheckPacked that marks an item as packed; any other value counts as unpacked
     * here.
     */
    private static final int PACKED = 1;

    private final List<UserCategoryModel> group;
    private final List<List<UserCategoryItemModel>> childes;
    private final List<WrapperUser> data;

    PackingPosition(List<UserCategoryModel> group,
                    List<List<UserCategoryItemModel>> childes,
                    List<WrapperUser> data) {

        this.group = group;
        this.childes = childes;
        this.data = data;

    }

    UserCategoryModel getCategoryModelForPositionNewItem(int position) {
        WrapperUser wrapperUser = data.get(position);
        // The wrapper stores its category's index in group, which is used directly instead of a
        // UUID search.
        return group.get(wrapperUser.getPositionHeader());
    }

    public int getCategoryPositionDataOnUUID(String categoryUUID) {

        int position = 0;

        for (int i = 0; i < data.size(); i++) {

            WrapperUser wu = data.get(i);

            // type 2: category header row
            if ((wu.getType() == WrapperUser.TYPE_GROUP) &&
                    (wu.getUserCategoryModel().getUUID().equals(categoryUUID))) {

                position = i;
                break;

            }

        }

        // When no header matches, the result is 0, the same as a match in the first row.
        return position;

    }

    int getItemPositionOnDataUUID(String itemUUID) {

        int position = 0;

        for (int i = 0; i < data.size(); i++) {

            WrapperUser wu = data.get(i);

            // type 4: item row
            if ((wu.getType() == WrapperUser.TYPE_ITEM) &&
                    (wu.getUserCategoryItemModel().getUUID().equals(itemUUID))) {

                position = i;
                break;

            }

        }

        return position;

    }

    private UserCategoryItemModel getItemFromDataOnUUID(String itemUUID) {

        for (WrapperUser wu : data) {

            if ((wu.getType() == WrapperUser.TYPE_ITEM) &&
                    (wu.getUserCategoryItemModel().getUUID().equals(itemUUID))) {

                return wu.getUserCategoryItemModel();

            }

        }

        return null;

    }

    int getCategoryPositionGroupOnUUID(String categoryUUID) {

        UserCategoryModel categoryModel;

        for (int i = 0; i < group.size(); i++) {

            categoryModel = group.get(i);

            if ((categoryModel.getUUID() != null) &&
                    (categoryModel.getUUID().equals(categoryUUID))) {

                return i;

            }

        }

        // Unlike the data lookups, a miss here returns -1. Categories with a null UUID are
        // skipped.
        return -1;

    }

    /**
     * Assumes every category's items follow its header in data. Each earlier category adds its
     * item count plus one header row; for example, with item counts 3, 2 and 4, group 2 starts at
     * (3+1)+(2+1)=7.
     */
    public int getPositionOnDataHeader(int groupPosition) {

        int header = 0;

        for (int i = 0; i < childes.size(); i++) {

            if (i == groupPosition) {
                break;
            } else {
                header += childes.get(i).size() + 1;
            }

        }

        return header;

    }

    int getItemPositionOnChildUUID(int posGroup, String uuidItem) {

        int position = 0;

        List<UserCategoryItemModel> categoryItem = childes.get(posGroup);

        for (int i = 0; i < categoryItem.size(); i++) {

            if (categoryItem.get(i).getUUID().equals(uuidItem)) {
                position = i;
                break;
            }

        }

        // Gives 0 both for the first item and for a UUID that is absent.
        return position;

    }

    public int getPositionForUUID(String uuid) {

        for (WrapperUser wu : data) {

            if (wu.getType() == WrapperUser.TYPE_GROUP &&
                    wu.getUserCategoryModel().getUUID().equals(uuid)) {

                return data.indexOf(wu);

            }

            if (wu.getType() == WrapperUser.TYPE_ITEM &&
                    wu.getUserCategoryItemModel().getUUID().equals(uuid)) {

                return data.indexOf(wu);

            }

        }

        return -1;

    }

    String getUUIDForPosition(int position) {

        // Scans forward from position to the first header or item row, skipping other row types,
        // and gives null if none remains.
        for (int i = position; i < data.size(); i++) {

            WrapperUser wu = data.get(i);

            if (wu.getType() == WrapperUser.TYPE_GROUP) {
                return wu.getUserCategoryModel().getUUID();
            }

            if (wu.getType() == WrapperUser.TYPE_ITEM) {
                return wu.getUserCategoryItemModel().getUUID();
            }

        }

        return null;

    }

    private int findPosGroupForPosItem(int position) {

        // Expects the first header-or-item row at or after position to be an item row. For a
        // header row, getItemFromDataOnUUID returns null and the next call throws.
        String uuidItem = getUUIDForPosition(position);

        UserCategoryItemModel categoryItem =
                getItemFromDataOnUUID(uuidItem);

        return getCategoryPositionGroupOnUUID(categoryItem.getUserCategoryUUID());

    }

    String getUnPackItem(int start, int end) {

        String uuid = getUnPackItemBetweenPosition(start, end);

        // No unpacked item was found among the rows, so the category before the start row's
        // category is searched, then the one after. With five categories and the start in category
        // 3, category 2 is tried, then 4. For category 0 only category 1 is tried, and for the
        // last category only the one before it.
        if (uuid == null) {

            int gPos = findPosGroupForPosItem(start);

            // A gPos of -1, meaning the category was not found, also lands in the else branch and
            // searches category 0.
            if (gPos > 0) {
                uuid = getUnPackItemInGroup(gPos - 1);

                if (uuid == null) {

                    if (gPos < group.size() - 1) {
                        uuid = getUnPackItemInGroup(gPos + 1);
                    }

                }

            } else {

                if (gPos < group.size() - 1) {
                    uuid = getUnPackItemInGroup(gPos + 1);
                }

            }

        }

        return uuid;

    }

    private String getUnPackItemBetweenPosition(int start, int end) {

        // Both ends are inclusive, so end must be below data.size().
        for (int i = start; i <= end; i++) {

            WrapperUser wu = data.get(i);

            if (wu.getType() == WrapperUser.TYPE_ITEM) {

                UserCategoryItemModel item = wu.getUserCategoryItemModel();

                if (item.getCheckPacked() != PACKED) {
                    return item.getUUID();
                }

            }

        }

        return null;

    }


    private String getUnPackItemInGroup(int position) {

        List<UserCategoryItemModel> items = childes.get(position);

        // Returns the first unpacked item in the category's own order.
        for (UserCategoryItemModel item : items) {

            if (item.getCheckPacked() != PACKED) {
                return item.getUUID();
            }

        }

        return null;

    }

}
