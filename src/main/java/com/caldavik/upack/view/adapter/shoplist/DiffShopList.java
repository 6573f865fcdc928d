/*
 * Supplies a DiffUtil callback that compares two snapshots of shop-list rows, each a WrapperShop
 * holding either a pack list or a user category item. A caller first hands both lists to setItems,
 * which copies them into the callback's own lists, and DiffUtil then queries sizes and positions.
 * Row identity comes from getUUID, and content equality comes from comparePackList or
 * compareUserCategoryItem, both of which use compareString for null-aware text checks. There is
 * one callback instance per DiffShopList, so each setItems call replaces the lists left by the
 * previous one.
 */
package com.caldavik.upack.view.adapter.shoplist;

import androidx.recyclerview.widget.DiffUtil;

import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.ArrayList;
import java.util.List;

public class DiffShopList {

    /**
     * Anonymous implementation of the inner DiffCallback; because it is created inside a
     * DiffShopList instance, it can call the outer private comparison helpers through
     * DiffShopList.this.
     */
    public final DiffCallback<WrapperShop> getDiffCallback = new DiffCallback<WrapperShop>() {

        // These are owned copies of the caller's lists, so adding or removing rows in the caller's
        // lists after setItems does not change the sizes and positions DiffUtil reads.
        private final ArrayList<WrapperShop> oldItems = new ArrayList<>();
        private final ArrayList<WrapperShop> newItems = new ArrayList<>();

        @Override
        public void setItems(List<WrapperShop> oldItems, List<WrapperShop> newItems) {
            // Clearing before addAll keeps rows from an earlier diff out of the new snapshot.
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
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            WrapperShop oldItem = oldItems.get(oldItemPosition);
            WrapperShop newItem = newItems.get(newItemPosition);

            // Rows match only when both yield a non-null UUID and the strings are equal; a wrapper
            // of any type other than TYPE_LIST or TYPE_ITEM yields null, so it never matches
            // another row.
            String oldUUID = getUUID(oldItem);
            String newUUID = getUUID(newItem);

            return oldUUID != null && newUUID != null && oldUUID.contentEquals(newUUID);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            WrapperShop oldItem = oldItems.get(oldItemPosition);
            WrapperShop newItem = newItems.get(newItemPosition);

            // DiffUtil calls this only for pairs that areItemsTheSame accepted, so the branch is
            // chosen from the old row's type alone; for example, two TYPE_ITEM rows with the same
            // UUID but counts 2 and 3 report changed content.
            if (oldItem.getType() == WrapperShop.TYPE_LIST) {
                return DiffShopList.this.comparePackList(oldItem.getPackListModel(),
                        newItem.getPackListModel());
            }

            if (oldItem.getType() == WrapperShop.TYPE_ITEM) {
                return DiffShopList.this.compareUserCategoryItem(oldItem.getUserCategoryItemModel(),
                        newItem.getUserCategoryItemModel());
            }

            // Rows of any other type are always reported as changed, so they are redrawn.
            return false;
        }

    };

    /**
     * get id list or item
     *
     * @param wrapperItem - model
     * @return id
     */
    private String getUUID(WrapperShop wrapperItem) {
        if (wrapperItem.getType() == WrapperShop.TYPE_LIST) {
            return wrapperItem.getPackListModel().getUUID();
        }
        if (wrapperItem.getType() == WrapperShop.TYPE_ITEM) {
            return wrapperItem.getUserCategoryItemModel().getUUID();
        }
        return null;
    }

    /**
     * compare PackList fields
     *
     * @param oldItem - old item
     * @param newItem - new item
     * @return true if equals else false
     */
    private boolean comparePackList(PackListModel oldItem, PackListModel newItem) {
        // Every field checked here must match for the pack list to count as unchanged; the first
        // difference returns false without checking the rest.
        if (!compareString(oldItem.getName(), newItem.getName())) {
            return false;
        }
        if (oldItem.getDepartureDate() != newItem.getDepartureDate()) {
            return false;
        }
        if (oldItem.getArrivalDate() != newItem.getArrivalDate()) {
            return false;
        }
        if (oldItem.getModifiedDate() != newItem.getModifiedDate()) {
            return false;
        }
        if (!compareString(oldItem.getLocation(), newItem.getLocation())) {
            return false;
        }
        if (oldItem.getLatitude() != newItem.getLatitude()) {
            return false;
        }
        if (oldItem.getLongitude() != newItem.getLongitude()) {
            return false;
        }
        return oldItem.getPriorityType() == newItem.getPriorityType();
    }

    /**
     * compare UserCategoryItem fields
     *
     * @param oldItem - old item
     * @param newItem - new item
     * @return true if equals else false
     */
    private boolean compareUserCategoryItem(UserCategoryItemModel oldItem,
            UserCategoryItemModel newItem) {
        // Besides names and texts, the count, the shop-list and packed values with their check
        // variants, and the priority must all match, so toggling a single check value marks the
        // row as changed.
        if (!compareString(oldItem.getUserCategoryUUID(), newItem.getUserCategoryUUID())) {
            return false;
        }
        if (!compareString(oldItem.getCategoryItemUUID(), newItem.getCategoryItemUUID())) {
            return false;
        }
        if (!compareString(oldItem.getName(), newItem.getName())) {
            return false;
        }
        if (!compareString(oldItem.getOrigName(), newItem.getOrigName())) {
            return false;
        }
        if (!compareString(oldItem.getImage(), newItem.getImage())) {
            return false;
        }
        if (oldItem.getCount() != newItem.getCount()) {
            return false;
        }
        if (oldItem.getShopList() != newItem.getShopList()) {
            return false;
        }
        if (oldItem.getCheckShopList() != newItem.getCheckShopList()) {
            return false;
        }
        if (!compareString(oldItem.getComment(), newItem.getComment())) {
            return false;
        }
        if (oldItem.getPacked() != newItem.getPacked()) {
            return false;
        }
        if (oldItem.getCheckPacked() != newItem.getCheckPacked()) {
            return false;
        }
        return oldItem.getPriority() == newItem.getPriority();
    }

    /**
     * compare string
     *
     * @param one - first field
     * @param two - second field
     * @return true if equals or both null else false
     */
    private boolean compareString(String one, String two) {
        // Because && binds tighter than ||, this reads as both null, or both non-null and equal;
        // for example, (null, null) gives true, while ("a", null) or (null, "a") gives false
        // without calling equals.
        return (one == null && two == null) || (one != null && two != null) && one.equals(two);
    }

    /**
     * Adds setItems to DiffUtil.Callback so the two lists can be supplied before the diff runs; as
     * an inner class, each instance needs an enclosing DiffShopList.
     */
    public abstract class DiffCallback<WS extends WrapperShop> extends DiffUtil.Callback {

        /**
         * set items
         *
         * @param oldItem - old item
         * @param newItem - new item
         */
        public abstract void setItems(List<WS> oldItem, List<WS> newItem);

    }
}
