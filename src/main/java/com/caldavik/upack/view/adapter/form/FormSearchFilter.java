/*
 * Filters the caller's packed and unpacked item lists by name, in place, while keeping copies for
 * restoring. startFilter takes the copies and must run before setFilter, stopFilter or the edit
 * methods, because they all read them. setFilter first restores both lists from the copies and
 * then removes non-matching names; stopFilter only restores. The add and delete methods change
 * only the copies, so their effect shows after the next restore. The edit method changes both the
 * live packed list and its copy.
 */
package com.caldavik.upack.view.adapter.form;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.adapter.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

class FormSearchFilter implements Filter {

    private final List<UserCategoryItemModel> groupItemPack;
    private final List<UserCategoryItemModel> groupItemNoPack;
    private List<UserCategoryItemModel> groupItemPackClone;
    private List<UserCategoryItemModel> groupItemNoPackClone;

    /**
     * The lists are kept by reference. Every filter and restore changes the caller's lists
     * directly.
     */
    FormSearchFilter(List<UserCategoryItemModel> groupItemPack, List<UserCategoryItemModel> groupItemNoPack) {
        this.groupItemPack = groupItemPack;
        this.groupItemNoPack = groupItemNoPack;
    }

    @Override
    public void startFilter() {
        createClone();
    }

    /**
     * Restoring first makes each query run against the full lists. Going from "abc" back to "ab"
     * therefore widens the result. An empty query keeps every item, since any name contains "".
     */
    @Override
    public void setFilter(String itemName) {
        restoreClone();
        filterGroupItemPack(itemName);
        filterGroupItemNoPack(itemName);
    }

    @Override
    public void stopFilter() {
        restoreClone();
    }

    /**
     * The copies hold prototype() results of the live models.
     */
    private void createClone() {
        createCloneGroupItemPack();
        createCloneGroupItemNoPack();
    }

    private void createCloneGroupItemPack() {
        groupItemPackClone = new ArrayList<>();
        for (UserCategoryItemModel model : groupItemPack) {
            UserCategoryItemModel clone = model.prototype();
            groupItemPackClone.add(clone);
        }
    }

    private void createCloneGroupItemNoPack() {
        groupItemNoPackClone = new ArrayList<>();
        for (UserCategoryItemModel model : groupItemNoPack) {
            UserCategoryItemModel clone = model.prototype();
            groupItemNoPackClone.add(clone);
        }
    }

    private void restoreClone() {
        restoreGroupItemPack();
        restoreGroupItemNoPack();
    }

    /**
     * Clears the live list and refills it with prototype() results of the copies, in the copies'
     * order.
     */
    private void restoreGroupItemPack() {
        groupItemPack.clear();
        for (UserCategoryItemModel model : groupItemPackClone) {
            UserCategoryItemModel copy = model.prototype();
            groupItemPack.add(copy);
        }
    }

    private void restoreGroupItemNoPack() {
        groupItemNoPack.clear();
        for (UserCategoryItemModel model : groupItemNoPackClone) {
            UserCategoryItemModel copy = model.prototype();
            groupItemNoPack.add(copy);
        }
    }

    /**
     * A case-insensitive substring test in the default locale; for example, the query "Sock" keeps
     * "Wool socks". Removing through the iterator lets the list shrink during the loop.
     */
    private void filterGroupItemPack(String itemName) {
        Iterator<UserCategoryItemModel> iterator = groupItemPack.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next().getName().toLowerCase(Locale.getDefault());
            if (!name.contains(itemName.toLowerCase(Locale.getDefault()))) {
                iterator.remove();
            }
        }
    }

    private void filterGroupItemNoPack(String itemName) {
        Iterator<UserCategoryItemModel> iterator = groupItemNoPack.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next().getName().toLowerCase(Locale.getDefault());
            if (!name.contains(itemName.toLowerCase(Locale.getDefault()))) {
                iterator.remove();
            }
        }
    }

    /**
     * Updating the live list and the copy together shows the change now and keeps it after the
     * next restore.
     */
    public void editItemPack(UserCategoryItemModel model) {
        changeItem(groupItemPack, model);
        changeItem(groupItemPackClone, model);
    }

    /**
     * Only the first item with a matching UUID is updated; nothing happens if there is none. Only
     * the category link, names, image and comment are carried over; count, flags and priority are
     * not.
     */
    private void changeItem(List<UserCategoryItemModel> list, UserCategoryItemModel model) {
        for (UserCategoryItemModel item : list) {
            if (item.getUUID().equals(model.getUUID())) {
                item.setUserCategoryUUID(model.getUserCategoryUUID());
                item.setName(model.getName());
                item.setOrigName(model.getOrigName());
                item.setImage(model.getImage());
                item.setComment(model.getComment());
                break;
            }
        }
    }

    /**
     * The item goes only into the copy, so the live list shows it after the next setFilter or
     * stopFilter. After the stable name sort, the index only decides the order among equal names.
     */
    public void addItemPack(int position, UserCategoryItemModel model) {
        groupItemPackClone.add(position, model);

        SortFormChildAlphabet sortFormChildAlphabet = new SortFormChildAlphabet();
        Collections.sort(groupItemPackClone, sortFormChildAlphabet);
    }

    /**
     * Removes only the first copy entry with the matching UUID. The live list keeps the item until
     * the next restore.
     */
    public void deleteItemPack(UserCategoryItemModel model) {
        Iterator<UserCategoryItemModel> iterator = groupItemPackClone.iterator();
        while (iterator.hasNext()) {
            UserCategoryItemModel next = iterator.next();
            if (next.getUUID().equals(model.getUUID())) {
                iterator.remove();
                break;
            }
        }
    }

    public void deleteItemNoPack(UserCategoryItemModel model) {
        Iterator<UserCategoryItemModel> iterator = groupItemNoPackClone.iterator();
        while (iterator.hasNext()) {
            UserCategoryItemModel next = iterator.next();
            if (next.getUUID().equals(model.getUUID())) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Searches the live list, so an item hidden by the current query gives false.
     */
    public boolean isExistUserCategoryItem(UserCategoryItemModel itemModel) {
        for (UserCategoryItemModel item : groupItemPack) {
            if (item.getUUID().equals(itemModel.getUUID())) {
                return true;
            }
        }
        return false;
    }
}
