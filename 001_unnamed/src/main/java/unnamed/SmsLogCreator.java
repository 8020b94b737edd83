/*
 * Rebuilds SmsLog objects from an Android Parcel for the Parcelable mechanism and allocates typed
 * arrays for them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;

public final class SmsLogCreator
    implements Parcelable.Creator
{

    public SmsLogCreator()
    {
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readSmsLog(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newSmsLogArray(size);
    }

    /**
     * Reads date, protocol type, number, body, type and report type in that fixed order, so the
     * writing side must match it exactly or later fields get wrong values.
     */
    public SmsLog readSmsLog(Parcel parcel)
    {
        SmsLog smslog = new SmsLog();
        smslog.date = parcel.readLong();
        smslog.protocolType = parcel.readInt();
        smslog.phonenum = parcel.readString();
        smslog.body = parcel.readString();
        smslog.type = parcel.readInt();
        smslog.smsReportType = parcel.readInt();
        return smslog;
    }

    public SmsLog[] newSmsLogArray(int size)
    {
        return new SmsLog[size];
    }
}
