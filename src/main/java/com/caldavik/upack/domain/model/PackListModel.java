/*
 * Pack list state used by data-binding layouts, Parcel transfer and copying. Bindable getters pair
 * with setters that call notifyPropertyChanged, while location, coordinates, reminder date,
 * priority type, modified date and adapter position change without notification. writeToParcel and
 * the protected Parcel constructor must handle the fourteen fields in the same order, and
 * prototype copies the same fourteen through the setters.
 */
package com.caldavik.upack.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class PackListModel extends BaseObservable implements Parcelable, Prototype<PackListModel> {

    /**
     * Parcelable factory: createFromParcel hands the parcel to the protected constructor, and
     * newArray allocates a typed array.
     */
    public static final Creator<PackListModel> CREATOR = new Creator<PackListModel>() {
        @Override
        public PackListModel createFromParcel(Parcel in) {
            return new PackListModel(in);
        }

        @Override
        public PackListModel[] newArray(int size) {
            return new PackListModel[size];
        }
    };

    private String uuid;

    private String name;

    /**
     * Stored as raw longs and copied unchanged through Parcel and prototype; nothing here converts
     * them.
     */
    private long departureDate;

    private long arrivalDate;

    private long modifiedDate;

    private String location;

    private double latitude;

    private double longitude;

    private int percent;

    /**
     * Used only for copying and parceling: its getter is private, so outside code can set it but
     * not read it back.
     */
    private int adapterPosition;

    private int countPackAll;

    private int countPackCheck;

    private long reminderDate;

    private int priorityType;

    public PackListModel() {
    }

    /**
     * Reads in the same order writeToParcel writes: uuid, name, three dates, location, two
     * coordinates, four ints, the reminder date and the priority type; a mismatch shifts every
     * later field.
     */
    protected PackListModel(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        departureDate = in.readLong();
        arrivalDate = in.readLong();
        modifiedDate = in.readLong();
        location = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        percent = in.readInt();
        adapterPosition = in.readInt();
        countPackAll = in.readInt();
        countPackCheck = in.readInt();
        reminderDate = in.readLong();
        priorityType = in.readInt();
    }

    /**
     * Getter and setter differ in capitalisation, getUUID against setUuid, so callers must use
     * each spelling as it stands.
     */
    public String getUUID() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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
    public long getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(long departureDate) {
        this.departureDate = departureDate;
        notifyPropertyChanged(20);
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    @Bindable
    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
        notifyPropertyChanged(30);
    }

    private int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    @Bindable
    public long getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(long arrivalDate) {
        this.arrivalDate = arrivalDate;
        notifyPropertyChanged(1);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Bindable
    public int getCountPackAll() {
        return countPackAll;
    }

    public void setCountPackAll(int countPackAll) {
        this.countPackAll = countPackAll;
        notifyPropertyChanged(14);
    }

    @Bindable
    public int getCountPackCheck() {
        return countPackCheck;
    }

    public void setCountPackCheck(int countPackCheck) {
        this.countPackCheck = countPackCheck;
        notifyPropertyChanged(15);
    }

    public long getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(long reminderDate) {
        this.reminderDate = reminderDate;
    }

    public int getPriorityType() {
        return priorityType;
    }

    public void setPriorityType(int priorityType) {
        this.priorityType = priorityType;
    }

    @Override
    public PackListModel prototype() {
        // Builds a separate copy field by field; String fields are shared by reference, and
        // because Strings are immutable, changing a field on one copy does not reach the other.
        PackListModel modelCloning = new PackListModel();
        // Going through the setters fires notifyPropertyChanged on the new object, which has no
        // observers registered yet, so only the values are set.
        modelCloning.setUuid(getUUID());
        modelCloning.setName(getName());
        modelCloning.setDepartureDate(getDepartureDate());
        modelCloning.setArrivalDate(getArrivalDate());
        modelCloning.setModifiedDate(getModifiedDate());
        modelCloning.setLocation(getLocation());
        modelCloning.setLatitude(getLatitude());
        modelCloning.setLongitude(getLongitude());
        modelCloning.setPercent(getPercent());
        // Calls the private getter, which is reachable here because the copy is made inside the
        // same class.
        modelCloning.setAdapterPosition(getAdapterPosition());
        modelCloning.setCountPackAll(getCountPackAll());
        modelCloning.setCountPackCheck(getCountPackCheck());
        modelCloning.setReminderDate(getReminderDate());
        modelCloning.setPriorityType(getPriorityType());
        return modelCloning;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeLong(departureDate);
        dest.writeLong(arrivalDate);
        dest.writeLong(modifiedDate);
        dest.writeString(location);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(percent);
        dest.writeInt(adapterPosition);
        dest.writeInt(countPackAll);
        dest.writeInt(countPackCheck);
        dest.writeLong(reminderDate);
        dest.writeInt(priorityType);
    }
}
