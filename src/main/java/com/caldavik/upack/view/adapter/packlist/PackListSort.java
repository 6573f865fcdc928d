/*
 * Orders pack lists by one of two modes named in a string array resource: the entry at index 0
 * sorts by modified date, newest first, and the entry at index 1 sorts by name, ignoring case. The
 * caller's mode string is matched against those entries. Any other value makes every pair compare
 * equal, so a stable sort leaves the order unchanged.
 */
package com.caldavik.upack.view.adapter.packlist;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import java.util.Comparator;
import java.util.Locale;

public class PackListSort implements Comparator<PackListModel> {

    private final String typeSort;
    private final String typeModifiedData;
    private final String typeAlphabet;

    public PackListSort(String typeSort) {
        this.typeModifiedData = getSortForIndex(0);
        this.typeAlphabet = getSortForIndex(1);
        this.typeSort = typeSort;
    }

    @Override
    public int compare(PackListModel list1, PackListModel list2) {
        int result = 0;
        if (typeSort.equals(typeModifiedData)) {
            // The arguments are swapped so that larger modified dates come first, for example 200
            // before 100.
            result = Long.valueOf(list2.getModifiedDate()).compareTo(list1.getModifiedDate());
        } else if (typeSort.equals(typeAlphabet)) {
            result = list1.getName().compareToIgnoreCase(list2.getName());
            String localizeLanguage = Locale.getDefault().getLanguage();
            // For the Ukrainian locale, both names are rewritten by Utility before comparing, and
            // that result replaces the plain one.
            if(localizeLanguage.equals("uk")){
                String name1 = Utility.replaceUALettersForSort(list1.getName());
                String name2 = Utility.replaceUALettersForSort(list2.getName());
                result = name1.compareToIgnoreCase(name2);
            }
        }
        return result;
    }

    private String getSortForIndex(int position) {
        return Lookup.getResourceManager().getStringFromArrayResource(R.array.listSortingValues, position);
    }
}
