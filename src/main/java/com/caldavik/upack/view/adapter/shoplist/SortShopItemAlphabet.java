/*
 * Orders item rows by name, ignoring case; both rows must wrap an item model.
 */
package com.caldavik.upack.view.adapter.shoplist;

import com.caldavik.upack.view.Utility;

import java.util.Comparator;
import java.util.Locale;

class SortShopItemAlphabet implements Comparator<WrapperShop> {

    @Override
    public int compare(WrapperShop o1, WrapperShop o2) {
        int countryCompare = o1.getUserCategoryItemModel().getName()
                .compareToIgnoreCase(o2.getUserCategoryItemModel().getName());

        // When the default locale's language is uk, both names pass through
        // Utility.replaceUALettersForSort, and that comparison replaces the plain one.
        if (Locale.getDefault().getLanguage().equals("uk")) {
            countryCompare = Utility.replaceUALettersForSort(o1.getUserCategoryItemModel().getName())
                    .compareToIgnoreCase(Utility.replaceUALettersForSort(o2.getUserCategoryItemModel().getName()));
        }
        return countryCompare;
    }
}
