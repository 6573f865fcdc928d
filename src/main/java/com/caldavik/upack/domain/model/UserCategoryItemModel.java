/*
 * Holds the state of one item record as an object that Android data binding can observe: three
 * string ids, a display name and a separate original name, an image, integer counters and flags, a
 * comment, a priority and two shadow flags. Each setter whose getter is marked @Bindable passes a
 * numeric property id to notifyPropertyChanged after storing the value, so bound views re-read it.
 * The setters for the three ids, origName and priority store the value without notifying anyone.
 * The object moves between Android components as a Parcelable: writeToParcel and the private
 * Parcel constructor must handle fields in the same order, and the platform rebuilds instances
 * through CREATOR. prototype() returns a separate copy built through the public setters.
 */
package com.caldavik.upack.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class UserCategoryItemModel extends BaseObservable implements Parcelable, Prototype<UserCategoryItemModel> {

    private String UUID;
    private String UserCategoryUUID;
    private String CategoryItemUUID;
    private String name;
    /**
     * setOrigName stores its value without notifying, and nothing ties it to name, so the two can
     * differ after setName.
     */
    private String origName;
    private String image;
    /**
     * Nothing here limits the range of these int counters and flags, so any int value, including a
     * negative one, is stored and parcelled as given.
     */
    private int count;
    private int shopList;
    private int checkShopList;
    private String comment;
    private int packed;
    private int checkPacked;

    /**
     * priority is not bindable, while the two shadow flags are; in the parcel, both flags are
     * written as single bytes just before priority, which comes last.
     */
    private int priority;
    private boolean shadowUp;
    private boolean shadowDown;

    public UserCategoryItemModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings, three ints, the comment, two
     * ints, two flag bytes, then priority. Swapping or dropping a read on either side shifts every
     * later value into the wrong field. Any nonzero byte reads back as true.
     */
    private UserCategoryItemModel(Parcel src) {
        UUID = src.readString();
        UserCategoryUUID = src.readString();
        CategoryItemUUID = src.readString();
        name = src.readString();
        origName = src.readString();
        image = src.readString();
        count = src.readInt();
        shopList = src.readInt();
        checkShopList = src.readInt();
        comment = src.readString();
        packed = src.readInt();
        checkPacked = src.readInt();
        shadowUp = src.readByte() != 0;
        shadowDown = src.readByte() != 0;
        priority = src.readInt();
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getUserCategoryUUID() {
        return UserCategoryUUID;
    }

    public void setUserCategoryUUID(String userCategoryId) {
        this.UserCategoryUUID = userCategoryId;
    }

    public String getCategoryItemUUID() {
        return CategoryItemUUID;
    }

    public void setCategoryItemUUID(String categoryItemId) {
        this.CategoryItemUUID = categoryItemId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // The value is assigned before notifying because callbacks from notifyPropertyChanged read
        // the value through the getter and must see the new one.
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

    @Bindable
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        notifyPropertyChanged(12);
    }

    @Bindable
    public int getShopList() {
        return shopList;
    }

    public void setShopList(int shopList) {
        this.shopList = shopList;
        notifyPropertyChanged(34);
    }

    @Bindable
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
        notifyPropertyChanged(10);
    }

    @Bindable
    public int getPacked() {
        return packed;
    }

    public void setPacked(int packed) {
        this.packed = packed;
        notifyPropertyChanged(29);
    }

    @Bindable
    public int getCheckPacked() {
        return checkPacked;
    }

    public void setCheckPacked(int checkPacked) {
        this.checkPacked = checkPacked;
        notifyPropertyChanged(2);
    }

    @Bindable
    public int getCheckShopList() {
        return checkShopList;
    }

    public void setCheckShopList(int checkShopList) {
        this.checkShopList = checkShopList;
        notifyPropertyChanged(3);
    }

    @Bindable
    public boolean isShadowUp() {
        return shadowUp;
    }

    public void setShadowUp(boolean shadowUp) {
        this.shadowUp = shadowUp;
        notifyPropertyChanged(33);
    }

    @Bindable
    public boolean isShadowDown() {
        return shadowDown;
    }

    public void setShadowDown(boolean shadowDown) {
        this.shadowDown = shadowDown;
        notifyPropertyChanged(32);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings, ints and bytes are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UUID);
        dest.writeString(UserCategoryUUID);
        dest.writeString(CategoryItemUUID);
        dest.writeString(name);
        dest.writeString(origName);
        dest.writeString(image);
        dest.writeInt(count);
        dest.writeInt(shopList);
        dest.writeInt(checkShopList);
        dest.writeString(comment);
        dest.writeInt(packed);
        dest.writeInt(checkPacked);
        dest.writeByte((byte) (shadowUp ? 1 : 0));
        dest.writeByte((byte) (shadowDown ? 1 : 0));
        dest.writeInt(priority);
    }

    /**
     * The platform finds this public static field by its name when unparcelling. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<UserCategoryItemModel> CREATOR = new Creator<UserCategoryItemModel>() {
        @Override
        public UserCategoryItemModel createFromParcel(Parcel source) {
            return new UserCategoryItemModel(source);
        }

        @Override
        public UserCategoryItemModel[] newArray(int size) {
            return new UserCategoryItemModel[size];
        }
    };

    @Override
    public UserCategoryItemModel prototype() {
        UserCategoryItemModel userCategoryItemModel = new UserCategoryItemModel();
        userCategoryItemModel.setUUID(getUUID());
        userCategoryItemModel.setUserCategoryUUID(getUserCategoryUUID());
        userCategoryItemModel.setCategoryItemUUID(getCategoryItemUUID());
        userCategoryItemModel.setName(getName());
        userCategoryItemModel.setOrigName(getOrigName());
        userCategoryItemModel.setImage(getImage());
        userCategoryItemModel.setCount(getCount());
        userCategoryItemModel.setShopList(getShopList());
        userCategoryItemModel.setCheckShopList(getCheckShopList());
        userCategoryItemModel.setComment(getComment());
        userCategoryItemModel.setPacked(getPacked());
        userCategoryItemModel.setCheckPacked(getCheckPacked());
        userCategoryItemModel.setShadowUp(isShadowUp());
        userCategoryItemModel.setShadowDown(isShadowDown());
        userCategoryItemModel.setPriority(getPriority());
        return userCategoryItemModel;
    }
}
