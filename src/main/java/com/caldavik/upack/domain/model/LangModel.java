/*
 * Row state for a language picker: index, locale and name are fixed at construction, and only
 * select changes afterwards.
 */
package com.caldavik.upack.domain.model;

/**
 * One row of the language list: its index in the language arrays, the locale code, the name
 * shown, and whether it is the chosen one.
 */
public class LangModel {

    private final int index;
    private final String locale;
    private final String name;
    /**
     * Starts false; setSelect is the only way to change it.
     */
    private boolean select;

    public LangModel(int index, String locale, String name) {
        this.index = index;
        this.locale = locale;
        this.name = name;
    }

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
