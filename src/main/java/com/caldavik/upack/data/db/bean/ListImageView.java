/*
 * Has a getter only, so rows reach it through query mapping, as in loadListImages.
 */
package com.caldavik.upack.data.db.bean;

/**
 * Row of the ListImageView DB view: the name of an image file the user added to an item.
 */
public class ListImageView {

    private String image;

    public String getImage() {
        return image;
    }
}
