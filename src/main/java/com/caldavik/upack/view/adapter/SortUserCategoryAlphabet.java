/*
 * Orders user categories by name, ignoring case. When the default language is uk, names are
 * compared after Utility.replaceUALettersForSort.
 */
package com.caldavik.upack.view.adapter;

import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.Utility;

import java.util.Comparator;
import java.util.Locale;

public class SortUserCategoryAlphabet implements Comparator<UserCategoryModel> {

    @Override
    public int compare(UserCategoryModel object1, UserCategoryModel object2) {
        int value = 0;
        // If either name is null, the pair compares as equal (0).
        if(object1.getName() != null && object2.getName() != null){
            value = object1.getName().compareToIgnoreCase(object2.getName());
            // The plain comparison is computed first and then replaced when the language is uk.
            if(Locale.getDefault().getLanguage().equals("uk")){
                value = Utility.replaceUALettersForSort(object1.getName())
                        .compareToIgnoreCase(Utility.replaceUALettersForSort(object2.getName()));
            }
        }
        return value;
    }
}
