/*
 * Orders user categories by name without regard to case. When the default locale's language is
 * Ukrainian, both names are first passed through Utility.replaceUALettersForSort and those results
 * are compared instead.
 */
package com.caldavik.upack.view.fragment.formlist;

import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.Utility;

import java.util.Comparator;
import java.util.Locale;

class FormCategorySort implements Comparator<UserCategoryModel> {

    @Override
    public int compare(UserCategoryModel modelCurrent, UserCategoryModel modelNext) {
        // This plain comparison is returned for every language other than uk.
        int result = modelCurrent.getName().compareToIgnoreCase(modelNext.getName());
        if (Locale.getDefault().getLanguage().equals("uk")) {
            String current = Utility.replaceUALettersForSort(modelCurrent.getName());
            String next = Utility.replaceUALettersForSort(modelNext.getName());
            return current.compareToIgnoreCase(next);
        }
        return result;
    }
}
