/*
 * Keeps one process-wide cache of the white list and black list as ContactMap lookups. The maps
 * are read from ContactDao on the first get call, and a get reloads its list when the map is empty
 * although the database holds rows of that type. The cache is Parcelable, writing its maps in the
 * order white, black, recent; the static setters let each map be replaced from outside.
 */
package com.tencent.qqphonebook.component.qqpimsecure.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

import java.util.Iterator;

import unnamed.ContactCacheCreator;
import unnamed.ContactDao;
import unnamed.Logger;

public class ContactCache implements Parcelable{
    private ContactMap whiteList = new ContactMap();
    private ContactMap blackList = new ContactMap();
    private ContactMap recentMap = new ContactMap();
    private static ContactCache instance;
    private boolean loaded = false;
    public static final android.os.Parcelable.Creator CREATOR = new ContactCacheCreator();

    public static synchronized ContactCache getInstance()
    {
        if(instance == null)
        {
            instance = new ContactCache();
        }
        return instance;
    }

    /**
     * Builds a map from every stored contact of the given type, calling add in the loop's update
     * step after the body has prepared the name. For kind 0 two digits are appended, 0 when
     * calling or SMS is enabled and 1 when not: Ann with calling on and SMS off is stored as
     * Ann01, and a null name becomes just 01.
     */
    private ContactMap loadContacts(int type)
    {
        ContactMap contactMap;
        Contact contact;
        String number;
        String name;
        contactMap = new ContactMap();
        for(Iterator iterator = ContactDao.getAllByType(type).iterator(); iterator.hasNext(); contactMap.add(number, name))
        {
            contact = (Contact)iterator.next();
            number = contact.phonenum;
            name = contact.name;
            int callingFlag;
            int smsFlag;
            if(contact.enableForCalling)
                callingFlag = 0;
            else
                callingFlag = 1;
            if(contact.enableForSMS)
                smsFlag = 0;
            else
                smsFlag = 1;
            if(name == null)
                name = "";
            if(contact.kind == 0)
                name = (new StringBuilder(String.valueOf(name))).append(callingFlag).append(smsFlag).toString();
        }

        return contactMap;
    }

    public void loadWhiteList()
    {
        whiteList = loadContacts(1);
    }

    public void loadBlackList()
    {
        blackList = loadContacts(0);
    }

    public void loadLastCallLog()
    {
        Logger.warn("ContactCache", new Object[] {
            "loadLastCallLogCache"
        });
    }

    private void ensureLoaded()
    {
        // Reads the flag on the singleton and sets it before loading, so later calls never repeat
        // the loads; an empty result is retried only by the getters' count check.
        if(!instance.loaded)
        {
            instance.loaded = true;
            loadWhiteList();
            loadBlackList();
            loadLastCallLog();
        }
    }

    public ContactMap getWhiteContactMap()
    {
        ensureLoaded();
        // Retries only when the loaded map is empty while ContactDao counts at least one type 1
        // row; a non-empty map is not refreshed here.
        if(whiteList != null && whiteList.size() == 0 && instance.loaded && ContactDao.countByType(1) > 0)
        {
            Logger.warn("ContactCache", new Object[] {
                "getWhiteContactMap|renew white list !!"
            });
            loadWhiteList();
        }
        return whiteList;
    }

    public ContactMap getBlackContactMap()
    {
        ensureLoaded();
        if(blackList != null && blackList.size() == 0 && instance.loaded && ContactDao.countByType(0) > 0)
        {
            Logger.warn("ContactCache", new Object[] {
                "getBlackContactMap|renew black list !!"
            });
            loadBlackList();
        }
        return blackList;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(whiteList, i);
        parcel.writeParcelable(blackList, i);
        parcel.writeParcelable(recentMap, i);
    }

    public static ContactMap setWhiteList(ContactCache cache, ContactMap map)
    {
        cache.whiteList = map;
        return map;
    }

    public static ContactMap setBlackList(ContactCache cache, ContactMap map)
    {
        cache.blackList = map;
        return map;
    }

    public static ContactMap setRecentMap(ContactCache cache, ContactMap map)
    {
        cache.recentMap = map;
        return map;
    }
}
