/*
 * Rebuilds a ContactCache from a Parcel by reading three ContactMap values, the white list, black
 * list and recent map, and storing them through ContactCache's static setters. newArray returns an
 * array of the given size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.qqpimsecure.dao.ContactCache;
import com.tencent.qqphonebook.component.qqpimsecure.dao.ContactMap;

public final class ContactCacheCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel source)
  {
    return readContactCache(source);
  }

  @Override
  public Object[] newArray(int size)
  {
    return readContactCaches(size);
  }

  public ContactCache readContactCache(Parcel source)
  {
    ContactCache cache = new ContactCache();
    // Parcel reads are positional, so these three reads must stay in the same order the maps were
    // written.
    ContactCache.setWhiteList(cache, (ContactMap)source.readParcelable(ContactMap.class.getClassLoader()));
    ContactCache.setBlackList(cache, (ContactMap)source.readParcelable(ContactMap.class.getClassLoader()));
    ContactCache.setRecentMap(cache, (ContactMap)source.readParcelable(ContactMap.class.getClassLoader()));
    return cache;
  }

  public ContactCache[] readContactCaches(int size)
  {
    return new ContactCache[size];
  }
}
