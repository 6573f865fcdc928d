/*
 * Immutable carrier of a language choice: both values are fixed in the constructor and only read
 * back through the getters.
 */
package com.caldavik.upack.domain.events;

/**
 * Posted when another language is chosen: its locale code and its index in the language list.
 */
public class ChangeLangEvent {

    private final String locale;
    private final int index;

    public ChangeLangEvent(String locale, int index) {
        this.locale = locale;
        this.index = index;
    }

    public String getLocale() {
        return locale;
    }

    public int getIndex() {
        return index;
    }
}
