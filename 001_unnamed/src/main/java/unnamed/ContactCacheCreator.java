package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.qqpimsecure.dao.ContactCache;
import com.tencent.qqphonebook.component.qqpimsecure.dao.ContactMap;

/**
 * Rebuilds a cache from a parcel by reading three maps.
 */
public final class ContactCacheCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readContactCache(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    return readContactCaches(paramInt);
  }

  public ContactCache readContactCache(Parcel paramParcel)
  {
    ContactCache localContactCache = new ContactCache();
    // White list, black list and recent map must be read in the same order they were written.
    ContactCache.setWhiteList(localContactCache, (ContactMap)paramParcel.readParcelable(ContactMap.class.getClassLoader()));
    ContactCache.setBlackList(localContactCache, (ContactMap)paramParcel.readParcelable(ContactMap.class.getClassLoader()));
    ContactCache.setRecentMap(localContactCache, (ContactMap)paramParcel.readParcelable(ContactMap.class.getClassLoader()));
    return localContactCache;
  }

  /**
   * Returns an array of nulls of the requested size, as the creator contract expects.
   */
  public ContactCache[] readContactCaches(int paramInt)
  {
    return new ContactCache[paramInt];
  }
}
