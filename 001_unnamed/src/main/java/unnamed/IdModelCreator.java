package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

/**
 * Reads an IdModel.Id back from a parcel in the order IdType writes it: id, then type.
 */
public final class IdModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        long id = parcel.readLong();
        byte type = parcel.readByte();
        return new Id(id, type, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new Id[size];
    }
}
