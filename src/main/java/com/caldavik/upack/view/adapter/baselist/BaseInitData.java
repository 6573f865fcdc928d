/*
 * Shared single instance that prepares base-list data for an adapter. initCategories copies and
 * sorts the categories and empties the child lists. initItems then appends one child list per
 * call, and initData wraps each category in a WrapperItem. addPlusUserCategoryItem needs initData
 * to have run first, because data is created there.
 */
package com.caldavik.upack.view.adapter.baselist;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseInitData {
    private static BaseInitData baseInitData;
    private List<WrapperItem> data;
    private List<CategoryModel> group;
    private List<List<CategoryItemModel>> childes;

    public static BaseInitData getInstance() {
        // Created on the first call and reused afterwards.
        if (baseInitData == null) baseInitData = new BaseInitData();
        return baseInitData;
    }

    public void initCategories(List<CategoryModel> baseCategoryModels) {
        group = new ArrayList<>();
        group.addAll(baseCategoryModels);
        childes = new ArrayList<>();
        // The sort runs once here, and child lists added later are not reordered with it.
        setSortGroup();
    }

    /**
     * store child items in categories on one list<br>
     * execute {@link BaseInitData#initCategories(List)} first
     */
    public void initItems(List<CategoryItemModel> baseCategoryItemModels) {
        childes.add(getChild(baseCategoryItemModels));
    }

    private void setSortGroup() {
        // Priority order is the default; alphabetical order is used only when that setting is on.
        if (!Lookup.getPrefSetting().isSortBaseListAlphabet()) {
            SortGroupPriority sortGroupPriority = new SortGroupPriority();
            Collections.sort(group, sortGroupPriority);
        } else {
            SortGroupAlphabet sortGroupAlphabet = new SortGroupAlphabet();
            Collections.sort(group, sortGroupAlphabet);
        }
    }

    public void addPlusUserCategoryItem() {
        WrapperItem wrapperUser = new WrapperItem();
        wrapperUser.setTypeNewGroup();
        data.add(wrapperUser);
    }

    private List<CategoryItemModel> getChild(List<CategoryItemModel> baseCategoryItemModels) {
        // Copies the list, so later changes to the caller's list do not reach the stored children.
        List<CategoryItemModel> list = new ArrayList<>();
        for (CategoryItemModel baseCategoryItemModel : baseCategoryItemModels) {
            list.add(baseCategoryItemModel);
        }
        return list;
    }

    /**
     * формировка данных для адаптера
     */
    public void initData() {
        data = new ArrayList<>();
        for (int i = 0; i < group.size(); i++) {
            // Adds one wrapper per category and no item rows.
            data.add(new WrapperItem(group.get(i)));
        }
    }

    public List<WrapperItem> getData() {
        return data;
    }

    public List<CategoryModel> getGroup() {
        return group;
    }

    public List<List<CategoryItemModel>> getChildes() {
        return childes;
    }
}
