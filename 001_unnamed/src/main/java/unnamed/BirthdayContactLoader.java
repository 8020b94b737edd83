/*
 * Builds the BirthdayContact list for friends who have a stored birthday text. loadBirthdays
 * parses each friend's text into a ContactRecord, sorts these by contactId, and queries FriendDao
 * for the friends' ids. Each result's number is then resolved to visible contacts through
 * ContactEngine, and duplicates under one key are merged with mergeBirthday so the nearest
 * upcoming birthday wins. findRecordById depends on the contactId order set up by that sort.
 */
package unnamed;

import com.tencent.qqphonebook.component.plugin.birthdaynotify.BirthdayContact;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BirthdayContactLoader
{
    /**
     * Returns an empty list when there are no friend texts, when the query finds nothing, or when
     * timesContactedTags is null, since then every search hit is skipped. Keys already present in
     * timesContactedTags are left out of the result.
     */
    public static ArrayList loadBirthdays(HashMap timesContactedTags)
    {
        ArrayList birthdayContactList = new ArrayList();

        //choose contacts with birthday infos
        UserInfoStore userInfoStore = new UserInfoStore();
        ArrayList friendBirthdays = userInfoStore.loadFriendTexts();
        if (friendBirthdays != null && friendBirthdays.size() > 0)
        {
            //convert to contact record list from user info list.
            ArrayList friendContacts = new ArrayList(friendBirthdays.size());
            Iterator iter = friendBirthdays.iterator();
            while (iter.hasNext())
            {
                UserInfoRecord userInfo = (UserInfoRecord)iter.next();
                if (userInfo != null)
                {
                    ContactRecord contact = new ContactRecord();
                    contact.contactId = userInfo.ownerId;
                    // A record whose birthday text does not parse is dropped here, though its id
                    // still goes into the query below.
                    contact.birthday = BirthdayContact.parseBirthday(userInfo.textValue);
                    if (contact.birthday != null)
                    {
                        friendContacts.add(contact);
                    }
                }
            }
            // findRecordById's binary search needs this ascending contactId order.
            Collections.sort(friendContacts, new ContactIdComparator());

            //build query conditions
            StringBuilder queryKeys = new StringBuilder();
            // Produces a clause such as _id in (12,40,57); the comma left after the last id is
            // removed before the closing parenthesis is added.
            queryKeys.append("_id").append(" in (");
            iter = friendBirthdays.iterator();
            while (iter.hasNext())
            {
                UserInfoRecord infoRecord = (UserInfoRecord)iter.next();
                if (infoRecord != null)
                {
                    queryKeys.append(infoRecord.ownerId).append(",");
                }
            }

            queryKeys.deleteCharAt(queryKeys.length() - 1).append(")");

            //query
            List queryReault = new FriendDao().queryFriends(queryKeys.toString());
            if (queryReault != null && queryReault.size() > 0)
            {
                HashMap tempContacts = new HashMap();
                // Taken once, so every merge in this pass counts days from the same day.
                Calendar today = BirthdayCalculator.getToday();

                iter = queryReault.iterator();
                while (iter.hasNext())
                {
                    DownloadTask task = (DownloadTask)iter.next();
                    if (task != null)
                    {
                        // getCurrentSize() serves as the owner id and getTotalSize() as the phone
                        // number; results whose owner has no parsed birthday are skipped.
                        ContactRecord ownnerContact = findRecordById(friendContacts, task.getCurrentSize());
                        if (ownnerContact == null)
                        {
                            continue;
                        }
                        ownnerContact.number = PhoneFormatter.normalize(String.valueOf(task.getTotalSize()));

                        List searchResult = ContactEngine.getInstance().search(ownnerContact.number);
                        if (searchResult != null)
                        {
                            Iterator subIter = searchResult.iterator();
                            while (subIter.hasNext())
                            {
                                ContactItem item = (ContactItem)subIter.next();
                                if (item == null || !item.isVisible())
                                {
                                    continue;
                                }
                                if (timesContactedTags == null)
                                {
                                    continue;
                                }
                                Integer key = item.getTimesContacted();
                                if (timesContactedTags.get(key) != null)
                                {
                                    continue;
                                }
                                BirthdayContact birthdayContact = new BirthdayContact(item.getTimesContacted().intValue(), item.getDisplayName(), ownnerContact.birthday, 3);
                                // A contact already cached under this key is updated in place
                                // through mergeBirthday instead of getting a second list entry,
                                // and the cached object is the one already in the list.
                                BirthdayContact cachedOne = (BirthdayContact) tempContacts.get(key);
                                if (cachedOne == null)
                                {
                                    tempContacts.put(birthdayContact.contactId, birthdayContact);                                    
                                    birthdayContactList.add(birthdayContact);
                                }
                                else
                                {
                                    mergeBirthday(cachedOne, birthdayContact, today);
                                }
                            }
                        }
                    }
                }
                
            }
        }
        return birthdayContactList;
    }

    /**
     * check out birthday with least period, then replace the settings of older one.
     */
    public static void mergeBirthday(BirthdayContact dstContact, BirthdayContact srcContact, Calendar today)
    {
        if (dstContact == null || srcContact == null
            || dstContact.birthday == null || srcContact.birthday == null)
        {
            return;
        }

        int dstDays = BirthdayCalculator.daysUntil(today, dstContact.birthday);
        int srcDays = BirthdayCalculator.daysUntil(today, srcContact.birthday);
        if (dstDays > srcDays)
        {
            dstContact.copyFrom(srcContact);
        }
    }

    /**
     * Binary search over a list sorted by ascending contactId. start and end are exclusive bounds
     * that begin at -1 and at the size, and the search gives up once start + 1 == end. A null
     * element is treated as lower than the target. Example with ids [3,8,15,20] and target 15:
     * index 1 holds 8, which is below 15, so start becomes 1; index 2 holds 15, which is returned.
     */
    private static ContactRecord findRecordById(ArrayList contactList, long contactId)
    {
        if (contactList == null)
        {
            return null;
        }
        int listSize = contactList.size();
        if (listSize < 1)
        {
            return null;
        }

        int start = -1;
        int end = listSize;
        int index = (start + end) / 2;
        ContactRecord record = null;
        while (true)
        {
            record = (ContactRecord)contactList.get(index);
            if (record != null)
            {
                if (record.contactId == contactId)
                {
                    return record;
                }
                else if (record.contactId < contactId)
                {
                    start = index;
                }
                else if (record.contactId > contactId)
                {
                    end = index;
                }
            }
            else
            {
                start = index;
            }
            if (start + 1 == end)
            {
                return null;
            }
            index = (start + end) / 2;
        }
    }
}
