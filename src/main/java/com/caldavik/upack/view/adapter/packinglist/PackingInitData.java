/*
 * Builds the category and item lists for the packing list in one shared instance. Callers get it
 * with getInstance, which overwrites the sort type on each call. They then call initCategories to
 * copy and sort the categories, initItems once per category to append a copied item list, and
 * initData to wrap each category in a WrapperUser.
 */
package com.caldavik.upack.view.adapter.packinglist;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.adapter.SortUserCategoryAlphabet;
import com.caldavik.upack.view.adapter.SortUserCategoryPriority;
import com.caldavik.upack.view.adapter.WrapperUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PackingInitData {


    private static PackingInitData packingInitData;
    private List<UserCategoryModel> group;
    private List<List<UserCategoryItemModel>> childes;
    private List<WrapperUser> data;
    private int priorityType;

    public static PackingInitData getInstance(int prType) {

        // Only one instance exists per process, so every caller shares group, childes and data and
        // can overwrite them.
        if (packingInitData == null) {
            packingInitData = new PackingInitData();
        }

        packingInitData.priorityType = prType;

        return packingInitData;
    }

    public void initCategories(List<UserCategoryModel> category) {

        group = new ArrayList<>();
        group.addAll(category);
        childes = new ArrayList<>();

        // Sort type 0 sorts alphabetically; any other value sorts by priority.
        setSortGroup();

    }

    public void initItems(List<UserCategoryItemModel> item) {
        // Throws NullPointerException before initCategories, because childes is still null. Each
        // call appends, so a child list's index equals its call order; items must be added in the
        // sorted category order for childes.get(i) to match group.get(i).
        childes.add(getChild(item));
    }

    private void setSortGroup() {

        if (priorityType == 0) {
            SortUserCategoryAlphabet sortAlphabet = new SortUserCategoryAlphabet();
            Collections.sort(group, sortAlphabet);
        } else {
            SortUserCategoryPriority sortPriority = new SortUserCategoryPriority();
            Collections.sort(group, sortPriority);
        }

    }

    private List<UserCategoryItemModel> getChild(final List<UserCategoryItemModel> items) {
        List<UserCategoryItemModel> child = new ArrayList<>();
        for (UserCategoryItemModel item : items) child.add(item);
        return child;
    }

    public void initData() {

        data = new ArrayList<>();

        for (int i = 0; i < group.size(); i++) {
            // One wrapper per category, in the sorted order of group.
            data.add(new WrapperUser(group.get(i)));
        }

    }

    /**
     * This and the other getters return the internal lists, not copies, so changes made by a
     * caller alter the shared state.
     */
    public List<WrapperUser> getData() {
        return data;
    }

    public List<UserCategoryModel> getGroup() {
        return group;
    }

    public List<List<UserCategoryItemModel>> getChildes() {
        return childes;
    }

}
