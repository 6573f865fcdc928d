/*
 * Holds no fields; its class alone is what subscribers receive.
 */
package com.caldavik.upack.domain.events;

public class EndInitPackingDataAdapter {

    public EndInitPackingDataAdapter() {
    }
}
