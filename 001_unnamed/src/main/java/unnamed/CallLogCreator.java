/*
 * Rebuilds CallLogx objects from an Android Parcel for the Parcelable mechanism and allocates
 * typed arrays for them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;

public final class CallLogCreator
    implements Parcelable.Creator
{

    public CallLogCreator()
    {
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readCallLog(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return newCallLogArray(i);
    }

    /**
     * Reads type, number, date and duration in that fixed order, so the writing side must use the
     * same order and types or every later field is read from the wrong bytes.
     */
    public CallLogx readCallLog(Parcel parcel)
    {
        CallLogx calllog = new CallLogx();
        calllog.type = parcel.readInt();
        calllog.phonenum = parcel.readString();
        calllog.date = parcel.readLong();
        calllog.duration = parcel.readLong();
        return calllog;
    }

    public CallLogx[] newCallLogArray(int i)
    {
        return new CallLogx[i];
    }
}
