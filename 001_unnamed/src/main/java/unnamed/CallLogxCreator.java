package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;

/**
 * Reads a CallLogx back in the order CallLogx.writeToParcel writes it: type, number, date,
 * duration.
 */
public final class CallLogxCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        CallLogx log = new CallLogx();
        log.type = parcel.readInt();
        log.phonenum = parcel.readString();
        log.date = parcel.readLong();
        log.duration = parcel.readLong();
        return log;
    }

    @Override
    public Object[] newArray(int size) {
        return new CallLogx[size];
    }
}
