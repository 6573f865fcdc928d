/*
 * Event carrying one PackListModel reference, stored at construction and returned to subscribers
 * as the same object.
 */
package com.caldavik.upack.domain.events;

import com.caldavik.upack.domain.model.PackListModel;

public class SelectListDialogEvent {

    private final PackListModel packListModel;

    public SelectListDialogEvent(PackListModel packListModel) {
        this.packListModel = packListModel;
    }

    public PackListModel getPackListModel() {
        return packListModel;
    }
}
