/*
 * Rebuilds Contact objects from an Android Parcel for the Parcelable mechanism and allocates typed
 * arrays for them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

public final class ContactCreator
    implements Parcelable.Creator
{

    public ContactCreator()
    {
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readContact(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return newContactArray(i);
    }

    /**
     * Reads id, name and number, then three flag bytes for marked, locked and hidden in that
     * order; a byte of 1 means true and any other value means false, so the writer must keep this
     * order.
     */
    public Contact readContact(Parcel parcel)
    {
        Contact contact = new Contact();
        contact.id = parcel.readInt();
        contact.name = parcel.readString();
        contact.phonenum = parcel.readString();
        contact.setMarked(parcel.readByte() == 1 ? true : false);
        contact.setLocked(parcel.readByte() == 1 ? true : false);
        contact.setHidden(parcel.readByte() == 1 ? true : false);
        return contact;
    }

    public Contact[] newContactArray(int i)
    {
        return new Contact[i];
    }
}
