/*
 * Supplies a DiffUtil callback that compares two snapshots of the form's WrapperUser rows (group
 * rows and item rows), so that a RecyclerView can be updated from the computed differences.
 * setItems must be called first, because it loads both lists into the callback. DiffUtil then asks
 * for the two sizes and matches rows by UUID. For each matched pair it checks whether the contents
 * are equal, field by field. The identity and content checks both use the outer class's private
 * helpers, which compare strings in a null-safe way.
 */
package com.caldavik.upack.view.adapter.form;

import androidx.recyclerview.widget.DiffUtil;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.adapter.WrapperUser;

import java.util.ArrayList;
import java.util.List;

public class DiffUserList {

    /**
     * The callback keeps its own lists of row references, so adding to or removing from the
     * caller's lists after setItems does not shift the positions DiffUtil reads.
     */
    public final DiffCallback<WrapperUser> getDiffCallback = new DiffCallback<WrapperUser>() {

        private final ArrayList<WrapperUser> oldItems = new ArrayList<>();
        private final ArrayList<WrapperUser> newItems = new ArrayList<>();

        @Override
        public void setItems(List<WrapperUser> oldData, List<WrapperUser> newData) {
            oldItems.clear();
            oldItems.addAll(oldData);
            newItems.clear();
            newItems.addAll(newData);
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
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            WrapperUser wOld = oldItems.get(oldItemPosition);
            WrapperUser wNew = newItems.get(newItemPosition);
            String uuidOld = getUUID(wOld);
            String uuidNew = getUUID(wNew);

            return uuidOld != null && uuidNew != null &&
                    uuidOld.contentEquals(uuidNew);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            WrapperUser wOld = oldItems.get(oldItemPosition);
            WrapperUser wNew = newItems.get(newItemPosition);

            if (wOld.getType() == WrapperUser.TYPE_GROUP &&
                    wNew.getType() == WrapperUser.TYPE_GROUP) {
                return compareUserCategory(wOld.getUserCategoryModel(), wNew.getUserCategoryModel());
            } else if (wOld.getType() == WrapperUser.TYPE_ITEM &&
                    wNew.getType() == WrapperUser.TYPE_ITEM) {
                return compareUserCategoryItem(wOld.getUserCategoryItemModel(),
                        wNew.getUserCategoryItemModel());
            }

            return false;
        }
    };

    /**
     * The row's type decides which model supplies the UUID. Every other type yields null.
     */
    private String getUUID(WrapperUser wrapperUser) {
        switch (wrapperUser.getType()) {
            case WrapperUser.TYPE_GROUP:
                return wrapperUser.getUserCategoryModel().getUUID();
            case WrapperUser.TYPE_ITEM:
                return wrapperUser.getUserCategoryItemModel().getUUID();
        }
        return null;
    }

    /**
     * Returns false at the first field that differs. For example, two categories with equal
     * strings but priorities 1 and 2 are reported as changed.
     */
    private boolean compareUserCategory(UserCategoryModel u1, UserCategoryModel u2) {
        if (!compareString(u1.getCategoryUUID(), u2.getCategoryUUID()))
            return false;
        if (!compareString(u1.getName(), u2.getName()))
            return false;
        if (!compareString(u1.getOrigName(), u2.getOrigName()))
            return false;
        if (!compareString(u1.getImage(), u2.getImage()))
            return false;
        if (!compareString(u1.getPackListUUID(), u2.getPackListUUID()))
            return false;

        return u1.getPriority() == u2.getPriority();
    }

    /**
     * Covers the item's names, image, comment, count, shop-list flags, packed flags and priority.
     * A change in any one of them makes the row redraw.
     */
    private boolean compareUserCategoryItem(UserCategoryItemModel u1, UserCategoryItemModel u2) {
        if (!compareString(u1.getUserCategoryUUID(), u2.getUserCategoryUUID()))
            return false;
        if (!compareString(u1.getCategoryItemUUID(), u2.getCategoryItemUUID()))
            return false;
        if (!compareString(u1.getName(), u2.getName()))
            return false;
        if (!compareString(u1.getOrigName(), u2.getOrigName()))
            return false;
        if (!compareString(u1.getImage(), u2.getImage()))
            return false;
        if (u1.getCount() != u2.getCount())
            return false;
        if (u1.getShopList() != u2.getShopList())
            return false;
        if (u1.getCheckShopList() != u2.getCheckShopList())
            return false;
        if (!compareString(u1.getComment(), u2.getComment()))
            return false;
        if (u1.getPacked() != u2.getPacked())
            return false;
        if (u1.getCheckPacked() != u2.getCheckPacked())
            return false;

        return u1.getPriority() == u2.getPriority();
    }

    /**
     * Two nulls are equal, and exactly one null is unequal, so unset fields never reach equals.
     * For example, (null, null) gives true and (null, "a") gives false.
     */
    private boolean compareString(String s1, String s2) {
        if (s1 == null && s2 == null) {
            return true;
        } else if (s1 == null || s2 == null) {
            return false;
        } else {
            return s1.equals(s2);
        }
    }

    /**
     * Adds setItems to DiffUtil.Callback so that both lists can be loaded before the callback is
     * passed to DiffUtil. Because this is an inner class, each instance belongs to a DiffUserList.
     */
    public abstract class DiffCallback<WU extends WrapperUser> extends DiffUtil.Callback {
        public abstract void setItems(List<WU> oldList, List<WU> newList);
    }
}
