/*
 * Event carrying one name string from a gallery selection, fixed at construction and read-only.
 */
package com.caldavik.upack.domain.events;

public class SelectImageGalleryEvent {
    private final String nameFromGallery;

    public SelectImageGalleryEvent(String nameFromGallery) {
        this.nameFromGallery = nameFromGallery;
    }

    public String getNameFromGallery() {
        return nameFromGallery;
    }
}
