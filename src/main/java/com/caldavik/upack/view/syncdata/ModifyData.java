/*
 * Holds a row uuid and its sync resolution code in an immutable record that can be put in a
 * Parcel, so lists of changes can travel in Intents or Bundles. writeToParcel and the Parcel
 * constructor must keep the same field order, the string first and then the int, or the fields are
 * read back wrong. CREATOR is the static entry Android's Parcelable mechanism uses to rebuild
 * instances and arrays.
 */
package com.caldavik.upack.view.syncdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The uuid of one row changed by sync and its resolution: 1 insert, 2 update, 3 delete
 * (the WrapperSyncData codes).
 */
public class ModifyData implements Parcelable
{
    private final String uuid;
    private final int resolution;

    public ModifyData (String uuid, int resolution)
    {
        this.uuid = uuid;
        this.resolution = resolution;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ModifyData (Parcel in)
    {
        uuid = in.readString();
        resolution = in.readInt();
    }

    public String getUUID ()
    {
        return uuid;
    }

    public int getResolution ()
    {
        return resolution;
    }

    @Override
    public int describeContents ()
    {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        dest.writeString(uuid);
        dest.writeInt(resolution);
    }

    public static final Creator<ModifyData> CREATOR = new Creator<ModifyData>()
    {
        @Override
        public ModifyData createFromParcel (Parcel in)
        {
            return new ModifyData(in);
        }

        @Override
        public ModifyData[] newArray (int size)
        {
            return new ModifyData[size];
        }
    };
}
