/*
 * Rebuilds BirthdayContact objects from a Parcel for Android's Parcelable machinery, with the
 * untyped Creator methods delegating to typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.plugin.birthdaynotify.BirthdayContact;

public final class BirthdayContactCreator implements Parcelable.Creator {
    public BirthdayContact fromParcel(Parcel parcel) {
        // Reads a long, two strings and an int in that order, so the writer must match it; the
        // second string goes through parseBirthday.
        return new BirthdayContact(parcel.readLong(), parcel.readString(), BirthdayContact.parseBirthday(parcel.readString()), parcel.readInt());
    }

    public BirthdayContact[] createArray(int size) {
        return new BirthdayContact[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }
}
