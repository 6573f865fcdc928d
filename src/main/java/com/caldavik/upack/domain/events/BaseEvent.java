/*
 * Base for events carrying a list, stored and returned as the same reference.
 */
package com.caldavik.upack.domain.events;

import java.util.List;

public abstract class BaseEvent<Type> {

    private final List<Type> list;

    public BaseEvent(List<Type> list) {
        this.list = list;
    }

    public List<Type> getList() {
        return list;
    }
}
