/*
 * Maps positions in the flat adapter list to and from the category and child lists it was built
 * from. Lookups by UUID scan group or data. The header and group calculations count rows per
 * category: one row for an empty category, and its item count plus two for any other.
 */
package com.caldavik.upack.view.adapter.baselist;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;

import java.util.List;

public class BasePosition {

    // значения WrapperItem.getType()
    private static final int TYPE_GROUP = 2;
    private static final int TYPE_ITEM = 4;

    private final List<CategoryModel> group;
    private final List<List<CategoryItemModel>> childes;
    private final List<WrapperItem> data;

    public BasePosition(List<CategoryModel> group, List<List<CategoryItemModel>> childes, List<WrapperItem> data) {
        this.group = group;
        this.childes = childes;
        this.data = data;
    }

    CategoryModel getCategoryModelForPositionNewItem(int position) {
        WrapperItem wrapperItem = data.get(position);
        // Uses the wrapper's header position as an index into group.
        return group.get(wrapperItem.getPositionHeader());
    }

    int getCategoryPositionGroupOnUUID(String uuid) {
        // Returns -1 when no category has the UUID; a category with a null UUID never matches.
        int positionGroup = -1;
        for (int i = 0; i < group.size(); i++) {
            CategoryModel categoryModel = group.get(i);
            if (categoryModel.getUUID() != null && categoryModel.getUUID().equals(uuid)) {
                positionGroup = i;
                break;
            }
        }
        return positionGroup;
    }

    int getItemPositionOnDataUUID(String uuid) {
        // Returns 0, not -1, when no item row matches.
        int position = 0;
        for (int i = 0; i < data.size(); i++) {
            WrapperItem container = data.get(i);
            if (container.getType() == TYPE_ITEM) {
                if (container.getCategoryItemModel().getUUID().equals(uuid)) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * position in view
     *
     * @return view position for uuid
     */
    public int getPositionForUUID(String uuid) {
        WrapperItem data = null;

        for (WrapperItem d : this.data) {
            if (d.getType() == TYPE_GROUP) {
                if (d.getCategoryModel().getUUID() != null && d.getCategoryModel().getUUID().equals(uuid)) {
                    data = d;
                    return this.data.indexOf(data);
                }
            } else if (d.getType() == TYPE_ITEM) {
                if (d.getCategoryItemModel().getUUID().equals(uuid)) {
                    data = d;
                    return this.data.indexOf(data);
                }
            }
        }
        return -1;
    }


    /**
     * получение позиции для элемента на data
     *
     * @param positionHeader позиция группы
     */
    public int getPositionOnDataHeader(int positionHeader) {
        int position = 0;
        for (int i = 0; i < childes.size(); i++) {
            if (i == positionHeader) break;
            // Sums the row counts of the categories before positionHeader. With child sizes [3, 0,
            // 2] and positionHeader 2, this gives 5 + 1 = 6.
            position += childes.get(i).size() + (childes.get(i).size() == 0 ? 1 : 2);
        }
        return position;
    }

    /**
     * getting position in group
     *
     * @param positionData position in data (adapter)
     * @return return position in group or -1
     */
    int getPositionOnGroupForItem(int positionData) {
        int position = 0, positionOnGroup;
        for (List<CategoryItemModel> categoryItemModel : childes) {
            position += categoryItemModel.size() + (categoryItemModel.size() == 0 ? 1 : 2);
            // Returns the first category whose cumulative row end passes positionData. With sizes
            // [3, 0, 2] the ends are 5, 6 and 10, so positionData 5 gives 1, and 10 or more gives
            // -1.
            if (position > positionData) {
                positionOnGroup = childes.indexOf(categoryItemModel);
                return positionOnGroup;
            }
        }
        return -1;
    }


}
