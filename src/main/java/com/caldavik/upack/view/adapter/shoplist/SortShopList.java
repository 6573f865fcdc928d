/*
 * Orders pack-list rows by the saved sorting preference, matched against the first two entries of
 * the listSortingValues array resource.
 */
package com.caldavik.upack.view.adapter.shoplist;

import com.caldavik.upack.R;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import java.util.Comparator;
import java.util.Locale;

class SortShopList implements Comparator<WrapperShop> {

    @Override
    public int compare(WrapperShop o1, WrapperShop o2) {
        // The preference and the resource strings are read again on every comparison.
        String sorting = Lookup.getPrefSetting().getSortingList();
        if (sorting.equals(getSortForIndex(0))) {
            // The arguments are swapped to put the newest first: modified dates 100 and 200 put
            // the 200 row first. Long.compareTo is cast to int here.
            return (int) sortModified(o2.getPackListModel().getModifiedDate(),
                    o1.getPackListModel().getModifiedDate());
        } else if (sorting.equals(getSortForIndex(1))) {
            int countryCompare = sortAlphabet(o1.getPackListModel().getName(),
                    o2.getPackListModel().getName());

            if (Locale.getDefault().getLanguage().equals("uk")) {
                countryCompare = sortAlphabet(Utility.replaceUALettersForSort(o1.getPackListModel().getName()),
                        Utility.replaceUALettersForSort(o2.getPackListModel().getName()));
            }

            return countryCompare;
        }
        // Any other preference value makes all rows compare equal, and since Collections.sort is
        // stable, the input order stays.
        return 0;
    }

    private String getSortForIndex(int index) {
        return Lookup.getResourceManager().getStringFromArrayResource(R.array.listSortingValues,
                index);

    }

    private long sortModified(Long firstModifiedDate, Long secondModifiedDate) {
        return firstModifiedDate.compareTo(secondModifiedDate);
    }

    private int sortAlphabet(String firstName, String secondName) {
        return firstName.compareToIgnoreCase(secondName);
    }

}
