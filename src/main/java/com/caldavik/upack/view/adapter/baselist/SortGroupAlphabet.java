/*
 * Orders categories by name, ignoring case, and passes both names through
 * Utility.replaceUALettersForSort when the default language is "uk".
 */
package com.caldavik.upack.view.adapter.baselist;

import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.view.Utility;

import java.util.Comparator;
import java.util.Locale;

public class SortGroupAlphabet implements Comparator<CategoryModel> {
    @Override
    public int compare(CategoryModel g1, CategoryModel g2) {
        int rez = 0;
        // If either name is null the pair counts as equal, so under a stable sort those categories
        // keep their relative order.
        if (g1.getName() != null && g2.getName() != null) {
            rez = g1.getName().compareToIgnoreCase(g2.getName());
            if (Locale.getDefault().getLanguage().equals("uk")) {
                String s1 = Utility.replaceUALettersForSort(g1.getName());
                String s2 = Utility.replaceUALettersForSort(g2.getName());
                rez = s1.compareToIgnoreCase(s2);

            }
        }
        return rez;
    }

}
