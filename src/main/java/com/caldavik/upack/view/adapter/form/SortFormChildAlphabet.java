/*
 * Orders items by name, ignoring case. When the default locale's language is "uk", both names
 * first go through Utility.replaceUALettersForSort, and the transformed strings are compared
 * instead.
 */
package com.caldavik.upack.view.adapter.form;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.Utility;

import java.util.Comparator;
import java.util.Locale;

public class SortFormChildAlphabet implements Comparator<UserCategoryItemModel> {

    @Override
    public int compare(UserCategoryItemModel o1, UserCategoryItemModel o2) {
        // The plain result is used for every other language. Under "uk" it is recomputed from the
        // transformed names.
        int result = o1.getName().compareToIgnoreCase(o2.getName());

        if (Locale.getDefault().getLanguage().equals("uk")) {
            String s1 = Utility.replaceUALettersForSort(o1.getName());
            String s2 = Utility.replaceUALettersForSort(o2.getName());
            result = s1.compareToIgnoreCase(s2);
        }

        return result;
    }
}
