/*
 * Pairs an event name with its parameter map; the map reference is stored as given, so later
 * changes made by the caller show through getParams.
 */
package com.caldavik.upack.domain.model;

import java.util.Map;

/**
 * An analytics event: its name (see AnalyticsEventConstantes) and its parameters by name.
 */
public class AnalyticsEvent {

    private final String name;
    private final Map<String, String> params;

    public AnalyticsEvent(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
