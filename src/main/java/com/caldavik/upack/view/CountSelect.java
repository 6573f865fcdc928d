/*
 * Immutable holder pairing a count with a select value, both fixed at construction and exposed
 * through getters.
 */
package com.caldavik.upack.view;

public class CountSelect {

    private final int count;
    private final int select;

    public CountSelect(int count, int select) {
        this.count = count;
        this.select = select;
    }

    public int getCount() {
        return count;
    }

    public int getSelect() {
        return select;
    }

}
