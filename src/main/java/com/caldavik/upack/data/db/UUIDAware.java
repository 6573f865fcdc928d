package com.caldavik.upack.data.db;

/**
 * Interface for beans with UUID
 */
public interface UUIDAware {

    /**
     * Method for getting uuid field value
     *
     * @return String representation of UUID
     */
    public String getUUID();

    /**
     * Method for setting uuid field value
     *
     * @param uuid String representation of UUID
     */
    public void setUUID(String uuid);
}
