/*
 * Filters two caller-owned lists, catalogue items and user items, in place by a name search while
 * a snapshot keeps their full contents. startFilter takes the snapshot of both lists. Each
 * setFilter refills the live lists from the snapshot, then drops entries whose name lacks the
 * query. stopFilter refills them unfiltered. Additions and deletions made during a search go into
 * the snapshot, so they take effect at the next refill; editItem also patches the live list so the
 * change shows at once.
 */
package com.caldavik.upack.view.adapter.baselist;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.adapter.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class BaseSearchFilter implements Filter {

    /**
     * Live list shared with the caller. It is emptied and refilled in place, never replaced, so
     * anyone holding the same reference sees each filter result.
     */
    private final List<CategoryItemModel> groupItem;
    private final List<UserCategoryItemModel> groupUserItem;

    /**
     * Snapshot taken by startFilter and null until then, so setFilter and stopFilter need
     * startFilter to run first.
     */
    private List<CategoryItemModel> groupItemClone;
    private List<UserCategoryItemModel> groupUserItemClone;

    public BaseSearchFilter(List<CategoryItemModel> groupItem,
                            List<UserCategoryItemModel> groupUserItem) {
        this.groupItem = groupItem;
        this.groupUserItem = groupUserItem;
    }

    @Override
    public void startFilter() {
        createClone();
    }

    @Override
    public void setFilter(String filter) {
        // Refilling before filtering makes each query start from the full set rather than from the
        // last result. Typing "tomato" and then "to" would otherwise never bring back entries the
        // longer query removed.
        restoreClone();

        filterGroupItem(filter);
        filterGroupUserItem(filter);
    }

    @Override
    public void stopFilter() {
        restoreClone();
    }

    private void createClone() {
        createCloneGroupItem();
        createCloneGroupUserItem();
    }

    private void createCloneGroupItem() {
        groupItemClone = new ArrayList<>();
        for (CategoryItemModel categoryItemModel : groupItem) {
            CategoryItemModel clone = categoryItemModel.prototype();
            groupItemClone.add(clone);
        }
    }

    private void createCloneGroupUserItem() {
        groupUserItemClone = new ArrayList<>();
        for (UserCategoryItemModel userCategoryItemModel : groupUserItem) {
            UserCategoryItemModel clone = userCategoryItemModel.prototype();
            groupUserItemClone.add(clone);
        }
    }

    private void restoreClone() {
        restoreGroupItem();
        restoreGroupUserItem();
    }

    private void restoreGroupItem() {
        groupItem.clear();
        for (CategoryItemModel categoryItemModel : groupItemClone) {
            CategoryItemModel clone = categoryItemModel.prototype();
            groupItem.add(clone);
        }
    }

    private void restoreGroupUserItem() {
        groupUserItem.clear();
        for (UserCategoryItemModel userCategoryItemModel : groupUserItemClone) {
            UserCategoryItemModel clone = userCategoryItemModel.prototype();
            groupUserItem.add(clone);
        }
    }

    private void filterGroupItem(String filter) {
        // Entries are removed through the iterator because removing from the list inside a
        // for-each would throw ConcurrentModificationException. Both sides are lower-cased with
        // the default locale, so the match is a case-insensitive substring test: "MA" keeps
        // "Tomato", and an empty filter keeps everything.
        Iterator<CategoryItemModel> iterator = groupItem.iterator();
        while (iterator.hasNext()) {
            CategoryItemModel categoryItemModel = iterator.next();
            if (!categoryItemModel.getName().toLowerCase(Locale.getDefault())
                    .contains(filter.toLowerCase(Locale.getDefault()))) {
                iterator.remove();
            }
        }
    }

    private void filterGroupUserItem(String filter) {
        Iterator<UserCategoryItemModel> iterator = groupUserItem.iterator();
        while (iterator.hasNext()) {
            UserCategoryItemModel userCategoryItemModel = iterator.next();
            if (!userCategoryItemModel.getName().toLowerCase(Locale.getDefault())
                    .contains(filter.toLowerCase(Locale.getDefault()))) {
                iterator.remove();
            }
        }
    }

    /**
     * Applies the edit to the live list and to the snapshot, matching by UUID. It copies category
     * UUID, name, original name, image and comment, but not priority. If no UUID matches, a list
     * is left unchanged.
     */
    public void editItem(CategoryItemModel editCategoryItem) {
        changeItem(groupItem, editCategoryItem);
        changeItem(groupItemClone, editCategoryItem);
    }

    private void changeItem(List<CategoryItemModel> list,
                            CategoryItemModel editCategoryItem) {
        for (CategoryItemModel item : list) {
            if (item.getUUID().equals(editCategoryItem.getUUID())) {
                item.setCategoryUUID(editCategoryItem.getCategoryUUID());
                item.setName(editCategoryItem.getName());
                item.setOrigName(editCategoryItem.getOrigName());
                item.setImage(editCategoryItem.getImage());
                item.setComment(editCategoryItem.getComment());
                break;
            }
        }
    }

    /**
     * Only the snapshot changes, so the new item appears at the next setFilter or stopFilter. The
     * snapshot is then re-sorted by name, and since the sort is stable, position only decides the
     * order among equal names.
     */
    public void addItem(int position, CategoryItemModel addCategoryItem) {
        groupItemClone.add(position, addCategoryItem);
        SortChildAlphabet alphabet = new SortChildAlphabet();
        Collections.sort(groupItemClone, alphabet);
    }

    /**
     * Removes only the first snapshot entry with the same UUID; the live list keeps it until the
     * next refill.
     */
    public void deleteItem(CategoryItemModel categoryItem) {
        Iterator<CategoryItemModel> iterator = groupItemClone.iterator();
        while (iterator.hasNext()) {
            CategoryItemModel categoryItemModel = iterator.next();
            if (categoryItemModel.getUUID().equals(categoryItem.getUUID())) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Works like deleteItem, but on the user-item snapshot.
     */
    public void deleteUserItem(UserCategoryItemModel userCategoryItemModel) {
        Iterator<UserCategoryItemModel> iterator = groupUserItemClone.iterator();
        while (iterator.hasNext()) {
            UserCategoryItemModel item = iterator.next();
            if (item.getUUID().equals(userCategoryItemModel.getUUID())) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Searches the live list, so while a filter is active an item hidden by the query reports
     * false.
     */
    public boolean isExistCategoryItem(CategoryItemModel categoryItemModel) {
        boolean isExist = false;
        for (CategoryItemModel categoryItem : groupItem) {
            if (categoryItem.getUUID().equals(categoryItemModel.getUUID())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }



}
