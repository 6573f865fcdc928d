/*
 * Holds one translation row; only uuid has a setter and only value has a getter, so key, value and
 * locale are filled by query mapping.
 */
package com.caldavik.upack.data.db.bean;

import com.caldavik.upack.data.db.UUIDAware;

/**
 * Translated value of a name key (orig_name) for one locale.
 */
public class Translation implements UUIDAware {

    private String uuid;

    private String key;

    private String value;

    private String locale;

    public Translation() {
    }

    @Override
    public String getUUID() {
        return uuid;
    }

    @Override
    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getValue() {
        return value;
    }
}
