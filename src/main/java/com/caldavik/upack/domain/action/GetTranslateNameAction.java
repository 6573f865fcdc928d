/*
 * Looks up the translated name for a stored category name through the translation repository, on
 * the caller's thread.
 */
package com.caldavik.upack.domain.action;

import com.caldavik.upack.service.Lookup;

public class GetTranslateNameAction {

    private final String nameCategory;

    public GetTranslateNameAction(String nameCategory) {
        this.nameCategory = nameCategory;
    }

    public String getName() {
        return Lookup.getTranslationRepository()
                .getTranslateName(nameCategory);
    }
}
