/*
 * Rebuilds a GalleryItemData from a Parcel for Android's Parcelable mechanism, and creates typed
 * arrays of it.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;

public final class GalleryItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    /**
     * Reads three ints, four longs, two ints and a Uri in a fixed order; the writer must use the
     * identical order and types, or every later field is misread. No thumbnail bitmap is restored.
     */
    public GalleryItemData readFromParcel(Parcel parcel) {
        GalleryItemData data = new GalleryItemData();
        data.loadState = parcel.readInt();
        data.rotation = parcel.readInt();
        data.sourceType = parcel.readInt();
        data.mediaId = parcel.readLong();
        data.dateTaken = parcel.readLong();
        data.dateModified = parcel.readLong();
        data.size = parcel.readLong();
        data.position = parcel.readInt();
        data.orientation = parcel.readInt();
        // A null class loader makes readParcelable use the default loader.
        data.imageUri = (Uri) parcel.readParcelable(null);
        return data;
    }

    public GalleryItemData[] createArray(int size) {
        return new GalleryItemData[size];
    }
}
