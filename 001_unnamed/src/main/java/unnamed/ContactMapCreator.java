/*
 * Rebuilds a ContactMap from a Parcel by reading two hash maps in a fixed order, exact matches
 * first and wildcard patterns second, so the writing side must use that same order. The untyped
 * Creator methods just forward to the typed ones.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.qqpimsecure.dao.ContactMap;

import java.util.HashMap;

public final class ContactMapCreator implements Parcelable.Creator {

    public ContactMap readFromParcel(Parcel parcel) {
        ContactMap map = new ContactMap();
        ContactMap.setExactMatches(map, parcel.readHashMap(HashMap.class.getClassLoader()));
        ContactMap.setWildcardPatterns(map, parcel.readHashMap(HashMap.class.getClassLoader()));
        return map;
    }

    public ContactMap[] createArray(int i) {
        return new ContactMap[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }
}
