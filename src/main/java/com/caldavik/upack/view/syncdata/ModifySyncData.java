/*
 * Parcelable holder for five lists of ModifyData (pack lists, categories, category items, user
 * categories and user category items), so the whole set can be passed between Android components.
 * writeToParcel writes the lists in a fixed order, and the Parcel constructor reads them back in
 * that same order through ModifyData.CREATOR. The two must change together, or lists land in the
 * wrong fields.
 */
package com.caldavik.upack.view.syncdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModifySyncData implements Parcelable
{
    /**
     * Each list starts empty. The setters replace the reference without copying, so callers share
     * the list they pass in.
     */
    private List<ModifyData> packList = new ArrayList<>();
    private List<ModifyData> categoryList = new ArrayList<>();
    private List<ModifyData> categoryItemList = new ArrayList<>();
    private List<ModifyData> userCategoryList = new ArrayList<>();
    private List<ModifyData> userCategoryItemList = new ArrayList<>();

    public ModifySyncData ()
    {
    }

    /**
     * Used only by CREATOR. Its reading order must mirror writeToParcel, and createTypedArrayList
     * builds new lists that replace the empty defaults.
     */
    protected ModifySyncData(Parcel in)
    {
        packList = in.createTypedArrayList(ModifyData.CREATOR);
        categoryList = in.createTypedArrayList(ModifyData.CREATOR);
        categoryItemList = in.createTypedArrayList(ModifyData.CREATOR);
        userCategoryList = in.createTypedArrayList(ModifyData.CREATOR);
        userCategoryItemList = in.createTypedArrayList(ModifyData.CREATOR);
    }

    public List<ModifyData> getCategoryList ()
    {
        return categoryList;
    }

    public void setCategoryList (List<ModifyData> categoryList)
    {
        this.categoryList = categoryList;
    }

    public List<ModifyData> getPackList ()
    {
        return packList;
    }

    public void setPackList (List<ModifyData> packList)
    {
        this.packList = packList;
    }

    public List<ModifyData> getCategoryItemList ()
    {
        return categoryItemList;
    }

    public void setCategoryItemList (List<ModifyData> categoryItemList)
    {
        this.categoryItemList = categoryItemList;
    }

    public List<ModifyData> getUserCategoryList ()
    {
        return userCategoryList;
    }

    public void setUserCategoryList (List<ModifyData> userCategoryList)
    {
        this.userCategoryList = userCategoryList;
    }

    public List<ModifyData> getUserCategoryItemList ()
    {
        return userCategoryItemList;
    }

    public void setUserCategoryItemList (List<ModifyData> userCategoryItemList)
    {
        this.userCategoryItemList = userCategoryItemList;
    }

    @Override
    public int describeContents ()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        // The Parcel constructor reads these same five lists in this order.
        dest.writeTypedList(packList);
        dest.writeTypedList(categoryList);
        dest.writeTypedList(categoryItemList);
        dest.writeTypedList(userCategoryList);
        dest.writeTypedList(userCategoryItemList);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<ModifySyncData> CREATOR = new Creator<ModifySyncData>()
    {
        @Override
        public ModifySyncData createFromParcel (Parcel in)
        {
            return new ModifySyncData(in);
        }

        @Override
        public ModifySyncData[] newArray (int size)
        {
            return new ModifySyncData[size];
        }
    };
}
