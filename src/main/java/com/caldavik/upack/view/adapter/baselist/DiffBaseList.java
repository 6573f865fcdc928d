/*
 * Supplies a RecyclerView DiffUtil callback for lists of WrapperItem rows that mix category
 * headers and category items. setItems must be given the old and new lists before the callback is
 * handed to DiffUtil, and the callback keeps its own copies of both lists. Two rows count as the
 * same when they carry equal non-null UUIDs. They count as unchanged when they are the same kind
 * of row and their displayed fields match.
 */
package com.caldavik.upack.view.adapter.baselist;

import androidx.recyclerview.widget.DiffUtil;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class DiffBaseList {

    /**
     * Adds setItems to DiffUtil.Callback so one instance can be reloaded and reused for each diff.
     */
    abstract class DiffCallback<WI extends WrapperItem> extends DiffUtil.Callback {
        public abstract void setItems(List<WI> oldItems, List<WI> newItems);
    }

    /**
     * A single shared instance whose lists persist between setItems and the diff, so running two
     * diffs through it at once would mix their lists.
     */
    public final DiffCallback<WrapperItem> getDiffCallback = new DiffCallback<WrapperItem>() {
        private final ArrayList<WrapperItem> oldItems = new ArrayList<>();
        private final ArrayList<WrapperItem> newItems = new ArrayList<>();

        @Override
        public void setItems(final List<WrapperItem> oldItems, final List<WrapperItem> newItems) {
            // Copies the element references into its own lists, so later adds or removes on the
            // caller's lists can't change the sizes DiffUtil has already read.
            this.oldItems.clear();
            this.oldItems.addAll(oldItems);
            this.newItems.clear();
            this.newItems.addAll(newItems);
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
            WrapperItem oldItem = oldItems.get(oldItemPosition);
            WrapperItem newItem = newItems.get(newItemPosition);

            String oldId = getUUID(oldItem);
            String newId = getUUID(newItem);
            // Rows without a UUID, such as new-group, new-item or select rows, never match
            // anything, so DiffUtil treats them as removed and reinserted.
            return oldId != null && newId != null && oldId.contentEquals(newId);
        }

        @Override
        public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
            WrapperItem oldItem = oldItems.get(oldItemPosition);
            WrapperItem newItem = newItems.get(newItemPosition);

            // Mixed kinds, such as a header against an item, and rows of any other type always
            // count as changed.
            if (oldItem.getType() == WrapperItem.TYPE_GROUP &&
                    newItem.getType() == WrapperItem.TYPE_GROUP){
                return compareCategory(oldItem.getCategoryModel(),
                        newItem.getCategoryModel());
            }
            if (oldItem.getType() == WrapperItem.TYPE_ITEM &&
                    newItem.getType() == WrapperItem.TYPE_ITEM){
                return compareCategoryItem(oldItem.getCategoryItemModel(),
                        newItem.getCategoryItemModel());
            }
            return false;
        }
    };

    /**
     * Returns null for any type other than TYPE_GROUP or TYPE_ITEM.
     */
    private String getUUID(WrapperItem wrapperItem) {
        int type = wrapperItem.getType();
        String uuid = null;
        if (type == WrapperItem.TYPE_GROUP){
            uuid = wrapperItem.getCategoryModel().getUUID();
        } else if (type == WrapperItem.TYPE_ITEM){
            uuid = wrapperItem.getCategoryItemModel().getUUID();
        }
        return uuid;
    }

    /**
     * Compares name, original name, image and priority; any difference makes DiffUtil report the
     * header as changed.
     */
    private boolean compareCategory(CategoryModel categoryOldModel,
                                    CategoryModel categoryNewModel) {

        if (!compareString(categoryOldModel.getName(),
                categoryNewModel.getName())) return false;

        if (!compareString(categoryOldModel.getOrigName(),
                categoryNewModel.getOrigName())) return false;

        if (!compareString(categoryOldModel.getImage(),
                categoryNewModel.getImage())) return false;

        if (categoryOldModel.getPriority() != categoryNewModel.getPriority()) {
            return false;
        }

        return true;
    }

    /**
     * Compares the same fields as compareCategory plus category UUID and comment, so moving an
     * item to another category also counts as a change.
     */
    private boolean compareCategoryItem(CategoryItemModel categoryItemOldModel,
                                        CategoryItemModel categoryItemNewModel) {

        if (!compareString(categoryItemOldModel.getCategoryUUID(),
                categoryItemNewModel.getCategoryUUID())) return false;

        if (!compareString(categoryItemOldModel.getName(),
                categoryItemNewModel.getName())) return false;

        if (!compareString(categoryItemOldModel.getOrigName(),
                categoryItemNewModel.getOrigName())) return false;

        if (!compareString(categoryItemOldModel.getImage(),
                categoryItemNewModel.getImage())) return false;

        if (!compareString(categoryItemOldModel.getComment(),
                categoryItemNewModel.getComment())) return false;

        if (categoryItemOldModel.getPriority() != categoryItemNewModel.getPriority()) {
            return false;
        }

        return true;
    }

    // Equal when both are null or both are non-null and equal
    private boolean compareString(String oldName, String newName) {
        if ((oldName == null && newName == null) ||
                (oldName != null && newName != null && oldName.equals(newName))) {
            return true;
        } else {
            return false;
        }

    }
}
