/*
 * Holds one list item (two ids, shown and original name, image, comment, priority and a delete
 * mark) in three roles at once. As a BaseObservable it lets bound views refresh whenever a
 * @Bindable setter calls notifyPropertyChanged. As a Parcelable it is flattened by writeToParcel
 * and rebuilt through CREATOR by the private Parcel constructor, both walking the fields in one
 * fixed order, so a new field must be added to both at the same place. prototype() builds a
 * separate instance by copying every field through the setters.
 */
package com.caldavik.upack.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Base-list item state that data binding observes, that can pass between components as a Parcel,
 * and that prototype() copies into a separate instance.
 */
public class CategoryItemModel extends BaseObservable implements Parcelable, Prototype<CategoryItemModel> {

    /**
     * Android looks up this public static field named CREATOR to rebuild single instances and
     * arrays when unparceling.
     */
    public static final Creator<CategoryItemModel> CREATOR = new Creator<CategoryItemModel>() {
        @Override
        public CategoryItemModel createFromParcel(Parcel source) {
            return new CategoryItemModel(source);
        }

        @Override
        public CategoryItemModel[] newArray(int size) {
            return new CategoryItemModel[size];
        }
    };

    private String UUID;
    private String categoryUUID;
    private String name;
    private String origName;
    private String image;
    private String comment;
    private int priority;
    private boolean delete;

    /**
     * Leaves every field at its default: null strings, priority 0 and delete false.
     */
    public CategoryItemModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    private CategoryItemModel(Parcel src) {
        UUID = src.readString();
        categoryUUID = src.readString();
        name = src.readString();
        origName = src.readString();
        image = src.readString();
        comment = src.readString();
        priority = src.readInt();
        delete = src.readByte() != 0;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getCategoryUUID() {
        return categoryUUID;
    }

    public void setCategoryUUID(String categoryUUID) {
        this.categoryUUID = categoryUUID;
    }

    /**
     * The setters notify the same property ids (BR) as UserCategoryItemModel.
     */
    @Bindable
    public String getName() {
        return name;
    }

    /**
     * The notify call makes views bound to getName re-read it; setters without one (UUID,
     * categoryUUID, origName, priority) change the field without refreshing any bound view.
     */
    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(25);
    }

    public String getOrigName() {
        return origName;
    }

    public void setOrigName(String origName) {
        this.origName = origName;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(21);
    }

    @Bindable
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
        notifyPropertyChanged(10);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Selected for deletion in the base list's select mode.
     */
    @Bindable
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
        notifyPropertyChanged(18);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UUID);
        dest.writeString(categoryUUID);
        dest.writeString(name);
        dest.writeString(origName);
        dest.writeString(image);
        dest.writeString(comment);
        dest.writeInt(priority);
        // The boolean travels as a byte of 1 or 0, and the Parcel constructor reads any non-zero
        // byte as true.
        dest.writeByte((byte) (delete ? 1 : 0));
    }

    @Override
    public CategoryItemModel prototype() {
        // Copies through the setters, so the new instance fires its change notifications before it
        // has any observers. The strings are shared references, and since strings are immutable,
        // the two instances still change independently.
        CategoryItemModel categoryItemModel = new CategoryItemModel();
        categoryItemModel.setUUID(getUUID());
        categoryItemModel.setCategoryUUID(getCategoryUUID());
        categoryItemModel.setName(getName());
        categoryItemModel.setOrigName(getOrigName());
        categoryItemModel.setImage(getImage());
        categoryItemModel.setComment(getComment());
        categoryItemModel.setPriority(getPriority());
        categoryItemModel.setDelete(isDelete());
        return categoryItemModel;
    }
}
