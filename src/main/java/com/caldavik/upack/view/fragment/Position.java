/*
 * A Parcelable pair of an item uuid and an expand flag. initPage receives it so a shopping page
 * can restore how the groups were expanded and scroll back to the item once its data load. The
 * Parcel constructor must read the fields in the order writeToParcel writes them: uuid, then
 * expand.
 */
package com.caldavik.upack.view.fragment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place in a list to come back to: the uuid of the item (or category) to show, and whether the
 * groups were expanded (1) or collapsed (0).
 */
public class Position implements Parcelable {
    private final String uuid;
    private final int expand;

    public Position(String uuid, int expand) {
        this.uuid = uuid;
        this.expand = expand;
    }

    /**
     * Reads in the same order as writeToParcel; changing one without the other swaps the values.
     */
    protected Position(Parcel in) {
        uuid = in.readString();
        expand = in.readInt();
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Callers compare this with 1, so any other value counts as collapsed.
     */
    public int getExpand() {
        return expand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeInt(expand);
    }

    public static final Creator<Position> CREATOR = new Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel in) {
            return new Position(in);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
