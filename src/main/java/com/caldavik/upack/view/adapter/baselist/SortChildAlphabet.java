/*
 * Orders category items by name, ignoring case. When the default language is "uk", both names
 * first pass through Utility.replaceUALettersForSort. Names must be non-null.
 */
package com.caldavik.upack.view.adapter.baselist;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.view.Utility;

import java.util.Comparator;
import java.util.Locale;

public class SortChildAlphabet implements Comparator<CategoryItemModel> {
    @Override
    public int compare(CategoryItemModel item1, CategoryItemModel item2) {
        // This plain comparison is overwritten when the language is "uk".
        int rez = item1.getName().compareToIgnoreCase(item2.getName());
        if (Locale.getDefault().getLanguage().equals("uk")) {
            String s1 = Utility.replaceUALettersForSort(item1.getName());
            String s2 = Utility.replaceUALettersForSort(item2.getName());
            rez = s1.compareToIgnoreCase(s2);

        }
        return rez;
    }

}
