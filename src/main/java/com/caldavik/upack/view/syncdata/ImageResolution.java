/*
 * Pairs an image file name with a sync action code. The name is fixed, but the code can be changed
 * after the pair is created, so a later step can revise the decided action.
 */
package com.caldavik.upack.view.syncdata;

/**
 * An image file name and the action SyncImages chose for it: 0 none, 1 download, 2 upload,
 * 3 delete from cloud, 4 delete locally.
 */
public class ImageResolution
{
    private final String name;
    private int resolution;

    public ImageResolution (String name, int resolution)
    {
        this.name = name;
        this.resolution = resolution;
    }

    public String getName ()
    {
        return name;
    }

    public int getResolution ()
    {
        return resolution;
    }

    public void setResolution (int resolution)
    {
        this.resolution = resolution;
    }
}
