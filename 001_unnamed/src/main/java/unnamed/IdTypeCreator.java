package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.ui.msg.IdType;

/**
 * Reads an IdType back from a parcel in the order it writes itself: id, then type.
 */
public final class IdTypeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        long id = parcel.readLong();
        byte type = parcel.readByte();
        return new IdType(id, type);
    }

    @Override
    public Object[] newArray(int size) {
        return new IdType[size];
    }
}
