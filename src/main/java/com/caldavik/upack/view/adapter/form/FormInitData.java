/*
 * Builds the form list data in a single shared instance. It copies and sorts the categories,
 * collects item lists one call at a time, and builds the flat row list from the sorted categories.
 * The calls depend on order. initCategories resets group and childes, initItems appends to
 * childes, and initData creates data from group. addPlusUserCategoryItem appends to data, so
 * initData must run before it.
 */
package com.caldavik.upack.view.adapter.form;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.adapter.SortUserCategoryAlphabet;
import com.caldavik.upack.view.adapter.SortUserCategoryPriority;
import com.caldavik.upack.view.adapter.WrapperUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FormInitData {

    private static FormInitData formInitData;
    private List<WrapperUser> data;
    private List<UserCategoryModel> group;
    private List<List<UserCategoryItemModel>> childes;
    private int priorityType;

    /**
     * The instance is created once. Each call overwrites priorityType, which takes effect only at
     * the next initCategories, because sorting happens there.
     */
    public static FormInitData getInstance(int priorityType) {
        if (formInitData == null) {
            formInitData = new FormInitData();
        }
        formInitData.priorityType = priorityType;
        return formInitData;
    }

    /**
     * The sort runs on the copy, so the caller's list keeps its own order. childes is emptied here
     * as well, so item lists added earlier are dropped.
     */
    public void initCategories(List<UserCategoryModel> categories) {
        group = new ArrayList<>();
        group.addAll(categories);
        childes = new ArrayList<>();

        setSortGroup();
    }

    /**
     * Each call appends one list. A list's index in childes is therefore the number of initItems
     * calls made before it since the last initCategories.
     */
    public void initItems(List<UserCategoryItemModel> items) {
        List<UserCategoryItemModel> child = getChild(items);
        childes.add(child);
    }

    private void setSortGroup() {
        // 0 means alphabetical sorting, anything else sorts by priority
        if (priorityType == 0) {
            SortUserCategoryAlphabet sortUserCategoryAlphabet = new SortUserCategoryAlphabet();
            Collections.sort(group, sortUserCategoryAlphabet);
        } else {
            SortUserCategoryPriority sortUserCategoryPriority = new SortUserCategoryPriority();
            Collections.sort(group, sortUserCategoryPriority);
        }
    }

    /**
     * The new-group row goes after every category row already in data.
     */
    public void addPlusUserCategoryItem() {
        WrapperUser wrapperUser = new WrapperUser();
        wrapperUser.setTypeNewGroup();
        data.add(wrapperUser);
    }

    /**
     * Returns a new list holding the same model objects.
     */
    private List<UserCategoryItemModel> getChild(List<UserCategoryItemModel> items) {
        List<UserCategoryItemModel> userCategoryItem = new ArrayList<>();
        for (UserCategoryItemModel item : items) {
            userCategoryItem.add(item);
        }
        return userCategoryItem;
    }

    /**
     * Creates one group row per sorted category. No item rows are added here.
     */
    public void initData() {
        data = new ArrayList<>();
        for (int i = 0; i < group.size(); i++) {
            data.add(new WrapperUser(group.get(i)));
        }
    }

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
