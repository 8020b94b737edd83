/*
 * Holds one contact's birthday, can travel in a Parcel and is compared by value. formatBirthday
 * and parseBirthday convert between Date and string, mapping null or empty to null. writeToParcel
 * writes the id, name, formatted birthday and type in that order, and CREATOR must read them back
 * in the same order.
 */
package com.tencent.qqphonebook.component.plugin.birthdaynotify;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.ParseException;
import java.util.Date;

import unnamed.BirthdayContactCreator;
import unnamed.DateUtil;
import unnamed.Logger;

/**
 * Parcelable contact birthday; the date is written as a string in DateUtil.dateFormat format.
 */
public class BirthdayContact implements Parcelable {
    private static final String TAG = "BirthdayContact";

    /**
     * Rebuilds instances from a Parcel, reading in the order writeToParcel writes.
     */
    public static final Parcelable.Creator CREATOR = new BirthdayContactCreator();

    public long contactId;

    public String displayName;

    public int birthdayType;

    public Date birthday;

    public static String formatBirthday(Date birthday) {
        return birthday == null ? null : DateUtil.dateFormat.format(birthday);
    }

    public static Date parseBirthday(String value) {
        Date birthday = null;
        if (!TextUtils.isEmpty(value)) {
            try {
                birthday = DateUtil.dateFormat.parse(value);
            } catch (ParseException e) {
                // Unparsable text is logged and yields null instead of throwing.
                Logger.e(TAG, "parseBirthdayString ParseException", value);
            }
        }
        return birthday;
    }

    public BirthdayContact() {
    }

    public BirthdayContact(long contactId, String displayName, Date birthday, int birthdayType) {
        this.contactId = contactId;
        this.displayName = displayName;
        this.birthdayType = birthdayType;
        this.birthday = birthday;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(contactId);
        dest.writeString(displayName);
        String value = formatBirthday(birthday);
        // A missing birthday is written as an empty string, which parseBirthday turns back into
        // null.
        dest.writeString(value == null ? "" : value);
        dest.writeInt(birthdayType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BirthdayContact))
            return false;
        BirthdayContact that = (BirthdayContact) o;
        // All four fields must match; a null name or date equals only another null.
        if ((this.birthdayType != that.birthdayType)
                || this.contactId != that.contactId
                || (this.displayName == null ? that.displayName != null
                        : !this.displayName.equals(that.displayName))
                || (this.birthday == null ? that.birthday != null
                        : !this.birthday.equals(that.birthday))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects get equal hashes; the long id is
        // folded into an int by xoring its two halves.
        int result = 17;
        result = 31 * result + birthdayType;
        result = 31 * result + (int) (contactId ^ (contactId >>> 32));
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (birthday != null ? birthday.hashCode() : 0);
        return result;
    }

    /**
     * Copies references, so this object and other share the same Date instance afterwards.
     */
    public void copyFrom(BirthdayContact other) {
        this.contactId = other.contactId;
        this.displayName = other.displayName;
        this.birthdayType = other.birthdayType;
        this.birthday = other.birthday;
    }

    @Override
    public String toString() {
        return "BirthdayContact [mBirthday=" + birthday + ", mBirthdayType="
                + birthdayType + ", mContactId=" + contactId + ", mDisplayName="
                + displayName + "]";
    }
}
