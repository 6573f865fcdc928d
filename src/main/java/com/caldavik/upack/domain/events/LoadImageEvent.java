/*
 * Event carrying one image file name string, set once in the constructor.
 */
package com.caldavik.upack.domain.events;

public class LoadImageEvent {

    private final String fileNameImage;

    public LoadImageEvent(String fileNameImage) {this.fileNameImage = fileNameImage;}

    public String getFileNameImage() {
        return fileNameImage;
    }
}
