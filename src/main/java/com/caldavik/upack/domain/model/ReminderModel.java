/*
 * Mutable reminder data that survives being passed between components by flattening itself into a
 * Parcel. writeToParcel writes the four strings, the two ints and the multi flag, and the private
 * constructor, reached through CREATOR, reads them back in the same order. A field added to one
 * must therefore be added to the other at the same place. Apart from that there are only getters
 * and setters; nothing checks that dateTime holds digits.
 */
package com.caldavik.upack.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reminder of a pack list. It travels as a Parcel inside the alarm's intent; dateTime is the
 * alarm time in milliseconds as text. multi marks an alarm that stands for several reminders set
 * for the same time.
 */
public class ReminderModel implements Parcelable {

    /**
     * Must stay public, static and named CREATOR for Android to unparcel the type, for example
     * from an intent extra.
     */
    public static final Creator<ReminderModel> CREATOR = new Creator<ReminderModel>() {
        @Override
        public ReminderModel createFromParcel(Parcel source) {
            return new ReminderModel(source);
        }

        @Override
        public ReminderModel[] newArray(int size) {
            return new ReminderModel[size];
        }
    };

    private String uuid;
    private String packListUUID;
    private String dateTime;
    private String message;
    private int notificationID;
    private int notificationType;
    private boolean multi;

    /**
     * For code that fills the fields through the setters; until then the strings are null, the
     * ints 0 and multi false.
     */
    public ReminderModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    private ReminderModel(Parcel src) {
        uuid = src.readString();
        packListUUID = src.readString();
        dateTime = src.readString();
        message = src.readString();
        notificationID = src.readInt();
        notificationType = src.readInt();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        multi = src.readByte() != 0;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPackListUUID() {
        return packListUUID;
    }

    public void setPackListUUID(String packListUUID) {
        this.packListUUID = packListUUID;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(int notificationID) {
        this.notificationID = notificationID;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(packListUUID);
        dest.writeString(dateTime);
        dest.writeString(message);
        dest.writeInt(notificationID);
        dest.writeInt(notificationType);
        dest.writeByte((byte) (multi ? 1 : 0));
    }
}
