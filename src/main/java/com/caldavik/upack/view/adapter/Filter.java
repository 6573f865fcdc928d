package com.caldavik.upack.view.adapter;

/**
 * Lets a list take search text and start or stop filtering by it.
 */
public interface Filter {

    void setFilter(String searchText);

    void startFilter();

    void stopFilter();
}
