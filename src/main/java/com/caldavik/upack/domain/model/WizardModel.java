/*
 * Carries a name, dateFrom and dateTo as Long values, a location given by a name and a
 * latitude/longitude pair of Doubles, and ten independent boolean flags between Android components
 * as a Parcelable. It is a plain holder with no validation and no change notification: callers
 * fill it through setters and read it back through getters. writeToParcel flattens it into an
 * ordered sequence of values, and the private Parcel constructor reads them back in the same order
 * and with the same types. CREATOR is the entry point the platform uses to rebuild it.
 */
package com.caldavik.upack.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WizardModel implements Parcelable {

    private String name;
    /**
     * These four boxed fields start at zero so that an instance from the no-arg constructor can be
     * parcelled. writeLong and writeDouble unbox them, so setting any of them to null makes
     * writeToParcel throw NullPointerException.
     */
    private Long dateFrom = 0L;
    private Long dateTo = 0L;
    private String locationName;
    private Double locationLat = 0.00;
    private Double locationLon = 0.00;
    /**
     * Nothing here makes any of these flags exclude another, so man, woman and child, or several
     * of the trip kinds, can all be true at once.
     */
    private boolean business;
    private boolean picnic;
    private boolean winterRest;
    private boolean summerRest;
    private boolean hike;
    private boolean man;
    private boolean woman;
    private boolean child;
    private boolean preparations;
    private boolean beforeLeaving;

    public WizardModel() {
    }

    /**
     * The primitives read from the parcel are autoboxed into the Long and Double fields, so the
     * restored values are never null, even if the fields were null before writing. Each flag is
     * true for any nonzero byte.
     */
    private WizardModel(Parcel in) {
        name = in.readString();
        dateFrom = in.readLong();
        dateTo = in.readLong();
        locationName = in.readString();
        locationLat = in.readDouble();
        locationLon = in.readDouble();
        business = in.readByte() != 0;
        picnic = in.readByte() != 0;
        winterRest = in.readByte() != 0;
        summerRest = in.readByte() != 0;
        hike = in.readByte() != 0;
        man = in.readByte() != 0;
        woman = in.readByte() != 0;
        child = in.readByte() != 0;
        preparations = in.readByte() != 0;
        beforeLeaving = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Long getDateTo() {
        return dateTo;
    }

    public void setDateTo(Long dateTo) {
        this.dateTo = dateTo;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public Double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(Double locationLat) {
        this.locationLat = locationLat;
    }

    public Double getLocationLon() {
        return locationLon;
    }

    public void setLocationLon(Double locationLon) {
        this.locationLon = locationLon;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public boolean isPicnic() {
        return picnic;
    }

    public void setPicnic(boolean picnic) {
        this.picnic = picnic;
    }

    public boolean isWinterRest() {
        return winterRest;
    }

    public void setWinterRest(boolean winterRest) {
        this.winterRest = winterRest;
    }

    public boolean isSummerRest() {
        return summerRest;
    }

    public void setSummerRest(boolean summerRest) {
        this.summerRest = summerRest;
    }

    public boolean isHike() {
        return hike;
    }

    public void setHike(boolean hike) {
        this.hike = hike;
    }

    public boolean isMan() {
        return man;
    }

    public void setMan(boolean man) {
        this.man = man;
    }

    public boolean isWoman() {
        return woman;
    }

    public void setWoman(boolean woman) {
        this.woman = woman;
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public boolean isPreparations() {
        return preparations;
    }

    public void setPreparations(boolean preparations) {
        this.preparations = preparations;
    }

    public boolean isBeforeLeaving() {
        return beforeLeaving;
    }

    public void setBeforeLeaving(boolean beforeLeaving) {
        this.beforeLeaving = beforeLeaving;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: name, the two longs, the location name, the two doubles, then ten flag
        // bytes. A new field must go at the same position here and in the Parcel constructor, or
        // every value after it is read into the wrong field.
        dest.writeString(name);
        dest.writeLong(dateFrom);
        dest.writeLong(dateTo);
        dest.writeString(locationName);
        dest.writeDouble(locationLat);
        dest.writeDouble(locationLon);
        dest.writeByte((byte) (business ? 1 : 0));
        dest.writeByte((byte) (picnic ? 1 : 0));
        dest.writeByte((byte) (winterRest ? 1 : 0));
        dest.writeByte((byte) (summerRest ? 1 : 0));
        dest.writeByte((byte) (hike ? 1 : 0));
        dest.writeByte((byte) (man ? 1 : 0));
        dest.writeByte((byte) (woman ? 1 : 0));
        dest.writeByte((byte) (child ? 1 : 0));
        dest.writeByte((byte) (preparations ? 1 : 0));
        dest.writeByte((byte) (beforeLeaving ? 1 : 0));
    }

    /**
     * The platform looks up this public static field by name to rebuild instances. newArray only
     * allocates an empty array.
     */
    public static final Creator<WizardModel> CREATOR = new Creator<WizardModel>() {
        @Override
        public WizardModel createFromParcel(Parcel in) {
            return new WizardModel(in);
        }

        @Override
        public WizardModel[] newArray(int size) {
            return new WizardModel[size];
        }
    };
}
