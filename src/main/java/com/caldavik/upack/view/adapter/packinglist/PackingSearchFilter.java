/*
 * Filters one list of items by name while keeping a full snapshot to restore from. startFilter
 * copies every item into the snapshot with prototype(). setFilter refills the shown list from the
 * snapshot and removes items whose names don't contain the query, ignoring case in the default
 * locale; stopFilter refills it unfiltered. startFilter must run before the other calls, since the
 * snapshot is null until then.
 */
package com.caldavik.upack.view.adapter.packinglist;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.adapter.Filter;
import com.caldavik.upack.view.adapter.form.SortFormChildAlphabet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

class PackingSearchFilter implements Filter {

    private final List<UserCategoryItemModel> groupItemPack;
    private List<UserCategoryItemModel> groupItemPackClone;

    PackingSearchFilter(List<UserCategoryItemModel> groupItemPack) {
        // The caller's list is kept by reference and changed in place, so any adapter showing it
        // sees the filter.
        this.groupItemPack = groupItemPack;
    }

    @Override
    public void startFilter() {
        createClone();
    }

    @Override
    public void setFilter(String query) {

        // Restoring first makes each query apply to the full list, so both narrowing and widening
        // a query work.
        restoreClone();

        filterGroupItemPack(query);

    }

    @Override
    public void stopFilter() {
        restoreClone();
    }


    private void createClone() {
        createCloneGroupItemPack();
    }

    private void createCloneGroupItemPack() {

        groupItemPackClone = new ArrayList<>();

        UserCategoryItemModel clone;

        for (UserCategoryItemModel itemModel : groupItemPack) {
            clone = itemModel.prototype();
            groupItemPackClone.add(clone);
        }

    }

    private void restoreClone() {
        restoreGroupItemPack();
    }

    private void restoreGroupItemPack() {

        groupItemPack.clear();

        UserCategoryItemModel clone;

        for (UserCategoryItemModel itemModel : groupItemPackClone) {
            // Each restore adds fresh copies, so edits made to shown items while filtering don't
            // reach the snapshot.
            clone = itemModel.prototype();
            groupItemPack.add(clone);
        }

    }

    private void filterGroupItemPack(String query) {

        Iterator<UserCategoryItemModel> i = groupItemPack.iterator();

        while (i.hasNext()) {

            UserCategoryItemModel item = i.next();

            if (!item.getName().toLowerCase(
                    Locale.getDefault())
                    .contains(query.toLowerCase(Locale.getDefault()))) {

                // An empty query matches every name, so nothing is removed.
                i.remove();
            }

        }

    }

    void addItemPack(int position, UserCategoryItemModel item) {
        // The snapshot is sorted right after the insertion, so position only has to fall within
        // 0..size; the item ends at its alphabetical place. This and deleteItemPack reach the
        // shown list only at the next restore.
        groupItemPackClone.add(position, item);
        SortFormChildAlphabet sort = new SortFormChildAlphabet();
        Collections.sort(groupItemPackClone, sort);
    }

    void deleteItemPack(UserCategoryItemModel item) {

        Iterator<UserCategoryItemModel> i = groupItemPackClone.iterator();

        while (i.hasNext()) {

            UserCategoryItemModel uci = i.next();

            if (uci.getUUID().equals(item.getUUID())) {
                i.remove();
                break;
            }

        }

    }

    /**
     * Checks the shown list, which may be filtered, not the snapshot.
     */
    boolean isExistUserCategoryItem(UserCategoryItemModel userCategoryItem) {

        for (UserCategoryItemModel item : groupItemPack) {

            if (item.getUUID().equals(userCategoryItem.getUUID())) {
                return true;
            }

        }

        return false;

    }

}
