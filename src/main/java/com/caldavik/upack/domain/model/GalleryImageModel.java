/*
 * Holds an image name, fixed at construction, together with a mutable checked flag that can be
 * toggled later through setCheckImage.
 */
package com.caldavik.upack.domain.model;

public class GalleryImageModel {

    private final String nameImage;

    private boolean isCheckImage;

    public GalleryImageModel(String nameImage, boolean isCheckImage) {
        this.nameImage = nameImage;
        this.isCheckImage = isCheckImage;
    }

    public String getNameImage() {
        return nameImage;
    }

    public boolean isCheckImage() {
        return isCheckImage;
    }

    public void setCheckImage(boolean checkImage) {
        isCheckImage = checkImage;
    }
}
