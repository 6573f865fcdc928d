/*
 * Holds a category record with ids, a display name and a separate original name, an image, two
 * counters, a derived text label, a delete-all flag and a priority, as an object Android data
 * binding can observe. The label countSelectOrPack is never set from outside. The no-arg
 * constructor and both counter setters rebuild it through setSelected, so it follows the counters,
 * and its private setter notifies bound views. The class is Parcelable, with reads matching writes
 * in order, and prototype() returns a copy built through the setters.
 */
package com.caldavik.upack.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class UserCategoryModel extends BaseObservable implements Parcelable, Prototype<UserCategoryModel> {

    private String UUID;
    private String categoryUUID;
    private String name;
    private String origName;
    private String image;
    private String packListUUID;

    /**
     * No check keeps countSelect at or below countAll, or either of them non-negative, so the
     * label shows whatever pair is stored, for example "12/5".
     */
    private int countAll;
    private int countSelect;
    /**
     * The label is countSelect, then SPLASH, then countAll. It is written only by setSelected, by
     * the Parcel constructor and by prototype.
     */
    private String countSelectOrPack;
    private boolean deleteAll;
    private int priority;

    private static final String SPLASH = "/";


    public UserCategoryModel() {
        // Builds the label at once, so a new instance shows "0/0" instead of a null label before
        // either counter is set.
        setSelected();
    }

    /**
     * The read order must mirror writeToParcel: deleteAll sits between packListUUID and the
     * counters. The label is read back as it was stored instead of being recomputed from the
     * counters.
     */
    private UserCategoryModel(Parcel in) {
        UUID = in.readString();
        categoryUUID = in.readString();
        name = in.readString();
        origName = in.readString();
        image = in.readString();
        packListUUID = in.readString();
        deleteAll = in.readByte() != 0;
        countAll = in.readInt();
        countSelect = in.readInt();
        countSelectOrPack = in.readString();
        priority = in.readInt();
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

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(25);
    }


    public String getOrigName() {
        return origName;
    }

    public void setOrigName(String name) {
        this.origName = name;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(21);
    }

    public String getPackListUUID() {
        return packListUUID;
    }

    public void setPackListUUID(String packListUUID) {
        this.packListUUID = packListUUID;
    }

    @Bindable
    public int getCountAll() {
        return countAll;
    }

    public void setCountAll(int countAll) {
        this.countAll = countAll;
        // The label is rebuilt before this property's own notification, so a change to countAll
        // notifies two properties. For example, with countSelect 3, setCountAll(10) makes the
        // label "3/10".
        setSelected();
        notifyPropertyChanged(13);
    }

    @Bindable
    public int getCountSelect() {
        return countSelect;
    }

    public void setCountSelect(int countSelect) {
        this.countSelect = countSelect;
        // Rebuilds the label the same way as setCountAll. With countAll 10, setCountSelect(4)
        // gives "4/10".
        setSelected();
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getCountSelectOrPack() {
        return countSelectOrPack;
    }

    /**
     * Private, so that outside code can change the label only by changing the counters.
     */
    private void setCountSelectOrPack(String countSelectOrPack) {
        this.countSelectOrPack = countSelectOrPack;
        notifyPropertyChanged(17);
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
        dest.writeString(categoryUUID);
        dest.writeString(name);
        dest.writeString(origName);
        dest.writeString(image);
        dest.writeString(packListUUID);
        // deleteAll is stored as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        dest.writeByte((byte) (deleteAll ? 1 : 0));
        dest.writeInt(countAll);
        dest.writeInt(countSelect);
        dest.writeString(countSelectOrPack);
        dest.writeInt(priority);
    }


    /**
     * String concatenation turns both ints into text, so countSelect 0 and countAll 7 give "0/7".
     */
    private void setSelected() {
        setCountSelectOrPack(getCountSelect() + SPLASH + getCountAll());
    }

    public static final Creator<UserCategoryModel> CREATOR = new Creator<UserCategoryModel>() {
        @Override
        public UserCategoryModel createFromParcel(Parcel in) {
            return new UserCategoryModel(in);
        }

        @Override
        public UserCategoryModel[] newArray(int size) {
            return new UserCategoryModel[size];
        }
    };

    @Override
    public UserCategoryModel prototype() {
        UserCategoryModel userCategoryModel = new UserCategoryModel();
        userCategoryModel.setUUID(getUUID());
        userCategoryModel.setCategoryUUID(getCategoryUUID());
        userCategoryModel.setName(getName());
        userCategoryModel.setOrigName(getOrigName());
        userCategoryModel.setImage(getImage());
        userCategoryModel.setPackListUUID(getPackListUUID());

        // Order matters here. setCountAll runs while the copy's countSelect is still 0, giving
        // "0/10" for a source with 3 of 10. setCountSelect then gives "3/10", and the next line
        // sets the label to the source's own text.
        userCategoryModel.setCountAll(getCountAll());
        userCategoryModel.setCountSelect(getCountSelect());
        userCategoryModel.setCountSelectOrPack(getCountSelectOrPack());
        userCategoryModel.setDeleteAll(isDeleteAll());
        userCategoryModel.setPriority(getPriority());

        return userCategoryModel;
    }
}
