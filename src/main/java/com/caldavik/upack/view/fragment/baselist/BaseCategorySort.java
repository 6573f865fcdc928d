/*
 * Orders categories by name without regard to case; when the device language is Ukrainian ("uk"),
 * both names are first passed through Utility.replaceUALettersForSort and the results are
 * compared.
 */
package com.caldavik.upack.view.fragment.baselist;

import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.view.Utility;

import java.util.Comparator;
import java.util.Locale;

class BaseCategorySort implements Comparator<CategoryModel> {
    @Override
    public int compare(CategoryModel sort1, CategoryModel sort2) {
        // Calculated on every call but returned only for languages other than Ukrainian.
        int compareByPlainNames = sort1.getName()
                .compareToIgnoreCase(sort2.getName());

        if (Locale.getDefault()
                .getLanguage()
                .equals("uk")) {
            return Utility.replaceUALettersForSort(sort1.getName())
                    .compareToIgnoreCase(Utility.replaceUALettersForSort(sort2.getName()));
        } else return compareByPlainNames;
    }
}
