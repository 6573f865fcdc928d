/*
 * Category state shared with data-binding layouts and passed between Android components through a
 * Parcel. Setters of the bindable properties call notifyPropertyChanged so bound views refresh,
 * while UUID, expand and priority change silently. The private Parcel constructor, reached through
 * CREATOR, must read fields in exactly the order writeToParcel writes them.
 */
package com.caldavik.upack.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class CategoryModel extends BaseObservable implements Parcelable {

    /**
     * Required by Parcelable; Android calls createFromParcel to rebuild an instance and newArray
     * to allocate typed arrays.
     */
    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    private String UUID;

    private String name;

    private String origName;

    private String image;

    private boolean expand;

    private boolean delete;

    private boolean deleteAll;

    private int priority;

    public CategoryModel() {
    }

    private CategoryModel(Parcel in) {
        UUID = in.readString();
        name = in.readString();
        origName = in.readString();
        image = in.readString();
        // Booleans travel as single bytes: writeToParcel stores 1 or 0, and any non-zero byte
        // reads back as true.
        expand = in.readByte() != 0;
        delete = in.readByte() != 0;
        deleteAll = in.readByte() != 0;
        priority = in.readInt();
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(25);
    }

    @Bindable
    public String getOrigName() {
        return origName;
    }

    /**
     * Observers are notified even when the new value equals the current one, since no comparison
     * is made.
     */
    public void setOrigName(String orig_name) {
        this.origName = orig_name;
        notifyPropertyChanged(28);
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(21);
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Bindable
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
        notifyPropertyChanged(18);
    }

    @Bindable
    public boolean isDeleteAll() {
        return deleteAll;
    }

    public void setDeleteAll(boolean deleteAll) {
        this.deleteAll = deleteAll;
        notifyPropertyChanged(19);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UUID);
        dest.writeString(name);
        dest.writeString(origName);
        dest.writeString(image);
        dest.writeByte((byte) (expand ? 1 : 0));
        dest.writeByte((byte) (delete ? 1 : 0));
        dest.writeByte((byte) (deleteAll ? 1 : 0));
        dest.writeInt(priority);
    }
}
