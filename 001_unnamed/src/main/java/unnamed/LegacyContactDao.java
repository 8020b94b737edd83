/*
 * Reads and writes contacts through the legacy android.provider.Contacts tables, as a lazily
 * created singleton obtained through getInstance2. getAccountMap first builds a ConcurrentHashMap
 * from people._id to RecordEntry via loadContacts. It then enriches those entries in turn with
 * organizations, photo presence, phone numbers and group memberships; each enrichment only touches
 * ids already in the map, so the people load must come first. The other methods act on single
 * people rows: reading and writing photos, starring, lookup by phone number, and deletion by id or
 * by id list. Each query goes through a new ContentHelper over AppContext.context and closes its
 * SafeCursor before returning.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Contacts;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LegacyContactDao extends ContactsProvider {
    /**
     * Created on the first getInstance2 call; the private constructor keeps this the only
     * instance.
     */
    private static LegacyContactDao instance = null;
    private static Object instanceLock = new Object();

    private LegacyContactDao() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static LegacyContactDao getInstance2() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new LegacyContactDao();
                }
            }
        }
        return instance;
    }

    /**
     * Adds phone numbers to entries already in map, reading columns in the order of loadPhones'
     * projection: person id, number, primary flag. Returns false for a null cursor or any
     * exception, and true otherwise, including for an empty cursor; a non-null cursor is closed in
     * the finally block.
     */
    protected boolean readPhones(Map map, SafeCursor cursor) {
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        } else
            try {
                if (!cursor.moveToFirst()) {
                    return true;
                }

                while (!cursor.isAfterLast()) {
                    // The person id is read as a string and parsed; a row with a null id is
                    // skipped, and a non-numeric id throws into the catch, so the whole load
                    // returns false.
                    String personId = cursor.getString(0); //people._id
                    if (personId == null) {
                        cursor.moveToNext();
                    } else {
                        Integer integer = Integer.valueOf(personId);
                        // Rows for persons missing from the map are skipped, so only people loaded
                        // by readContacts gain phones.
                        RecordEntry entry = (RecordEntry) map.get(integer);

                        if (entry == null) {
                            cursor.moveToNext();
                        } else {
                            TagItem tag = new TagItem();
                            tag.text = cursor.getString(1);
                            // Null or empty numbers add no tag. stripSeparators drops non-dialable
                            // characters, e.g. "(555) 123-4567" becomes "5551234567".
                            if (tag.text != null && tag.text.length() > 0) {
                                tag.text = PhoneNumberUtils.stripSeparators(tag.text);
                                // The primary number goes to index 0 so it comes before the
                                // others, and it marks the entry dirty; other numbers keep cursor
                                // order.
                                if (cursor.getInt(2) == 1) {
                                    entry.tags.add(0, tag);
                                    entry.setDirtyFlag(true);
                                } else {
                                    entry.tags.add(tag);
                                }
                            }
                            cursor.moveToNext();
                        }
                    }//end if
                }//end while

                return true;
            } catch (Exception e) {
                Logger.error("gyz", new Object[]{e});
                return false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
    }

    /**
     * Queries all phones and hands the cursor to readPhones. A null map falls back to a freshly
     * loaded people map, and false is returned if that load also yields null.
     */
    protected boolean loadPhones(Map map) {
        if (map == null)
            map = loadContacts();
        if (map == null)
            return false;
        Uri uri = android.provider.Contacts.Phones.CONTENT_URI;
        ContentHelper helper = new ContentHelper(AppContext.context);
        String[] projection = new String[]{Contacts.Phones.PERSON_ID, Contacts.Phones.NUMBER, Contacts.Phones.ISPRIMARY};
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = null;
        SafeCursor cursor = helper.query(uri, projection, selection, selectionArgs, sortOrder);
        return readPhones(map, cursor);
    }

    /**
     * Adds each membership row's group id to the matching entry through addRelatedId. Only a null
     * cursor gives false; an empty cursor or an exception still gives true, so a failed membership
     * read does not stop getAccountMap.
     */
    protected boolean loadGroups(Map map) {
        Uri uri = Contacts.GroupMembership.CONTENT_URI;
        ContentHelper helper = new ContentHelper(AppContext.context);
        String[] projection = new String[]{"person", "group_id"};
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = null;
        SafeCursor cursor = helper.query(uri, projection, selection, selectionArgs, sortOrder);
        boolean loaded;
        if (cursor == null) {
            loaded = false;
        } else {
            try {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        // getInt is boxed to Integer, which matches the Integer keys readContacts
                        // stored, so the map lookup finds the entry.
                        Integer personId = cursor.getInt(0);
                        Integer groupId = cursor.getInt(1);
                        RecordEntry entry = (RecordEntry) map.get(personId);
                        if (entry == null) {
                            cursor.moveToNext();
                        } else {
                            entry.addRelatedId(groupId.intValue());
                            cursor.moveToNext();
                        }
                    }
                    loaded = true;
                    return loaded;
                }
            } catch (Throwable throwable) {
                Logger.error("gyz", new Object[]{throwable});
                loaded = true;
                return loaded;
            } finally {
                cursor.close();
            }

            loaded = true;
        }

        return loaded;
    }

    /**
     * Builds the id-to-entry map from a cursor in loadContacts' column order: _ID, NAME, STARRED,
     * NOTES, TIMES_CONTACTED. A null cursor or an exception gives null, which getAccountMap treats
     * as failure; an empty cursor gives an empty map.
     */
    protected Map readContacts(SafeCursor cursor) {
        Map map = new ConcurrentHashMap();
        if (cursor == null)
            if (cursor == null)
                return null;
            else {
                cursor.close();
                return null;
            }
        try {
            if (!cursor.moveToFirst()) {
                return map;
            }
            while (!cursor.isAfterLast()) {
                RecordEntry entry = new RecordEntry();
                // rank holds the people _ID and is also the map key, so a repeated id would
                // replace the earlier entry. STARRED maps to the read flag and NOTES to
                // displayName.
                entry.rank = cursor.getInt(0);
                entry.setName(cursor.getString(1));
                entry.setReadFlag(cursor.getInt(2) == 1);
                entry.displayName = cursor.getString(3);
                entry.debugIndex = cursor.getInt(4);
                map.put(entry.rank, entry);
                cursor.moveToNext();
            }
            return map;
        } catch (Throwable throwable) {
            Logger.error("gyz", new Object[]{throwable});
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Passes every people row, with all columns, to listener.onResult one at a time. The cursor is
     * closed after iteration, so the listener must copy what it needs rather than keep the cursor.
     * A null listener still walks the rows, and exceptions are printed and swallowed.
     */
    @Override
    public void setListener(ContactCursorCallback listener) {
        Uri uri = Contacts.People.CONTENT_URI;
        ContentHelper helper = new ContentHelper(AppContext.context);
        SafeCursor cursor = null;
        try {
            cursor = helper.query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        if (listener != null) {
                            listener.onResult(cursor);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * This projection order is the column order readContacts reads by index, so the two must
     * change together.
     */
    private Map loadContacts() {
        Uri uri = Contacts.People.CONTENT_URI;
        ContentHelper helper = new ContentHelper(AppContext.context);
        String[] projection = new String[]{Contacts.People._ID, Contacts.People.NAME,
                Contacts.People.STARRED, Contacts.People.NOTES, Contacts.People.TIMES_CONTACTED};
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = null;
        SafeCursor set = helper.query(uri, projection, selection, selectionArgs, sortOrder);
        return readContacts(set);
    }

    /**
     * Attaches company as linkId and title as linkLabel in an EntryLink on the matching entry; the
     * primary organization is inserted first and others are appended. As in loadGroups, only a
     * null cursor returns false.
     */
    private boolean loadOrganizations(Map map) {
        Uri uri = Contacts.Organizations.CONTENT_URI;
        ContentHelper helper = new ContentHelper(AppContext.context);
        String[] projection = new String[]{"person", "company", "title",
                "isprimary"};
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = null;
        SafeCursor set = helper.query(uri, projection, selection, selectionArgs, sortOrder);
        boolean loaded;
        if (set == null)
            loaded = false;
        else
        {
            try {
                if (set.moveToFirst()) {
                    while (!set.isAfterLast()) {
                        Integer integer = set.getInt(0);
                        EntryLink link = new EntryLink();
                        link.linkId = set.getString(1);
                        link.linkLabel = set.getString(2);
                        boolean isPrimary = false;
                        if (set.getInt(3) == 1)
                            isPrimary = true;
                        RecordEntry entry = (RecordEntry) map.get(integer);
                        if (entry == null) {
                            set.moveToNext();
                        } else {
                            if (isPrimary)
                                entry.insertAttachment(0, link);
                            else
                                entry.addAttachment(link);
                            set.moveToNext();
                        }
                    }
                    loaded = true;
                    return loaded;
                }
            } catch (Throwable throwable) {
                Logger.error("gyz", new Object[]{throwable});
                loaded = true;
                return loaded;
            } finally {
                set.close();
            }
            loaded = true;
        }

        return loaded;
    }

    /**
     * Calls setNewFlag(true) on each entry whose person has a photo row with non-null data;
     * entries without such a row keep their flag as it was. Only a null cursor returns false.
     */
    private boolean loadPhotoFlags(Map map) {
        Uri uri = Contacts.Photos.CONTENT_URI;
        ContentHelper helper = new ContentHelper(AppContext.context);
        String[] projection = new String[]{"person"};
        String selection = "data is not null";
        String[] selectionArgs = null;
        String sortOrder = null;
        SafeCursor set = helper.query(uri, projection, selection, selectionArgs, sortOrder);
        boolean loaded;
        if (set == null)
            loaded = false;
        else {
            try {
                if (set.moveToFirst()) {
                    while (!set.isAfterLast()) {
                        int i = set.getInt(0);
                        // The int is autoboxed to Integer here, matching the map's keys.
                        RecordEntry entry = (RecordEntry) map.get(i);
                        if (entry == null) {
                            set.moveToNext();
                        } else {
                            entry.setNewFlag(true);
                            set.moveToNext();
                        }
                    }
                    loaded = true;
                    return loaded;
                }
            } catch (Throwable throwable) {
                Logger.error("gyz", new Object[]{throwable});
                loaded = true;
                return loaded;
            } finally {
                set.close();
            }
            loaded = true;
        }

        return loaded;
    }

    /**
     * The string argument is not used. Loads people first, then runs the four enrichments in order
     * and returns null at the first one that reports false, so a partly enriched map is discarded.
     */
    @Override
    public Map getAccountMap(String s) {
        Map map = loadContacts();
        if (map != null) {
            Logger.info("QQTest", "getOrganizations begin");
            if (loadOrganizations(map)) {
                Logger.info("QQTest", "getPhotos begin");
                if (loadPhotoFlags(map)) {
                    Logger.info("QQTest", "getPhones begin");
                    if (loadPhones(map)) {
                        Logger.info("QQTest", "getGroups begin");
                        if (loadGroups(map))
                            return map;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first non-null photo blob for the given person id. It returns null when the
     * query fails, no row matches, or reading throws. beanId is placed into the selection text as
     * given.
     */
    @Override
    public byte[] readPhotoBytes(String beanId) {
        Uri uri = Contacts.Photos.CONTENT_URI;
        ContentHelper helper = new ContentHelper(AppContext.context);
        String[] projection = new String[]{"data"};
        String selection = "person = " + beanId + " and data" + " is not null";
        String[] selectionArgs = null;
        String sortOrder = null;

        SafeCursor cursor = helper.query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor == null) return null;

        byte[] photodata = null;

        try {
            if (cursor.moveToFirst()) {
                photodata = cursor.getBlob(0);
            }
        } catch (Throwable throwable) {
            Logger.error("QQPhonebook",
                    new Object[]{throwable});
        } finally {
            cursor.close();
        }
        return photodata;
    }

    /**
     * Registers the same observer on six legacy tables with notifyForDescendants set to true, so a
     * change to any row under these URIs, e.g. people/42, triggers it.
     */
    @Override
    public void registerObserver(ContentResolver resolver, ContentObserver observer) {
        // 查询联系人的Uri
        resolver.registerContentObserver(Contacts.People.CONTENT_URI,
                true, observer);
        // 查询电话的Uri
        resolver.registerContentObserver(Contacts.Phones.CONTENT_URI,
                true, observer);
        resolver.registerContentObserver(Contacts.Organizations.CONTENT_URI,
                true, observer);
        resolver.registerContentObserver(Contacts.Photos.CONTENT_URI,
                true, observer);
        resolver.registerContentObserver(Contacts.Groups.CONTENT_URI,
                true, observer);
        resolver.registerContentObserver(Contacts.GroupMembership.CONTENT_URI,
                true, observer);
    }


    /**
     * Sets STARRED to 1 or 0 on people/<beanId> and returns true only when exactly one row
     * changed, so a missing id or a failure gives false. readContacts reads this column back as
     * the read flag.
     */
    @Override
    public boolean setFlag(int beanId, boolean starred) {
        boolean updated;
        try {
            ContentHelper helper = new ContentHelper(AppContext.context);
            Uri base = Contacts.People.CONTENT_URI;
            Uri uri = Uri.withAppendedPath(base, String.valueOf(beanId));
            ContentValues values = new ContentValues();
            values.put(Contacts.People.STARRED, Integer.valueOf(starred ? 1 : 0));
            int count = helper.update(uri, values, null, null);
            updated = count == 1;

            return updated;
        } catch (Throwable throwable) {
            Logger.error("gyz",
                    new Object[]{throwable});

            updated = false;
            return updated;
        }
    }

    /**
     * Writes photo data only when the person already has a Photos row: the query checks for one,
     * then Contacts.People.setPhotoData writes through people/<beanId>. No existing row, a null
     * cursor or an exception gives false, and a non-null cursor is closed in the finally block.
     */
    public boolean writePhotoData(int beanId, byte data[]) {
        SafeCursor set = null;
        try {
            ContentHelper helper = new ContentHelper(AppContext.context);
            Uri base = Contacts.Photos.CONTENT_URI;
            String[] projection = {Contacts.Photos._ID};
            String selection = Contacts.Photos.PERSON_ID + " = " + beanId;
            String[] selectionArgs = null;
            String sortOrder = null;
            set = helper.query(base, projection, selection, selectionArgs, sortOrder);
            if (set != null && set.moveToFirst()) {
                // the person's id is appended to the people uri
                int id = set.getInt(0);
                base = Contacts.People.CONTENT_URI;
                Uri uri = Uri.withAppendedPath(base, String.valueOf(beanId));
                Contacts.People.setPhotoData(helper.getResolver(), uri, data);
                return true;
            } else {
                // ***导入照片失败 
                return false;
            }
        } catch (Throwable throwable) {
            Logger.error("gyz",
                    new Object[]{throwable});
            return false;
        } finally {
            if (set != null) {
                set.close();
            }
        }
    }

    /**
     * Delegates to writePhotoData with the same arguments.
     */
    @Override
    public boolean writeBlob(int beanId, byte data[]) {
        return writePhotoData(beanId, data);
    }


    @Override
    public Uri getContentUri() {
        return Contacts.People.CONTENT_URI;
    }

    /**
     * Returns the id unchanged, e.g. 42 gives 42.
     */
    @Override
    public long getRawIdOf(long id) {
        return id;
    }

    /**
     * Also returns the given id unchanged, not a time read from the provider.
     */
    @Override
    public long getLastModified(long id) {
        return id;
    }

    /**
     * Returns null whatever uri is passed.
     */
    @Override
    public Uri toSyncUri(Uri uri) {
        return null;
    }

    /**
     * Resolves a phone number to a minimal entry. The LIKE pattern "%" + address matches stored
     * numbers ending with address, e.g. "1234567" matches "5551234567", and only the first
     * matching row is used. Returns null for a null address, for no match, or on any exception,
     * which is swallowed.
     */
    @Override
    public ContactItem findContact(String address) {
        RecordEntry beanItem = null;
        SafeCursor cur = null;
        SafeCursor pCur = null;
        if (address != null) {
            ContentHelper helper = new ContentHelper(AppContext.context);
            try {
                String[] projection = new String[]{Contacts.Phones.PERSON_ID};
                Uri uri = Contacts.Phones.CONTENT_URI;
                String selection = Contacts.Phones.NUMBER + " like ?";
                pCur = helper.query(uri, projection, selection, new String[]{"%" + address}, null);
                if (pCur != null && pCur.moveToFirst()) {
                    long contactId = pCur.getInt(0);

                    projection = new String[] { Contacts.People.DISPLAY_NAME };
                    String where = Contacts.People._ID + "=" + contactId;
                    cur = helper.query(
                            Contacts.People.CONTENT_URI,
                            projection,
                            where,
                            null,
                            null);

                    // The person id is converted through ContactEngine.toContactId and stored as
                    // rank after a cast to int. The name stays null when the people lookup finds
                    // nothing.
                    long fastingId = ContactEngine.getInstance().toContactId(contactId);
                    String name = null;
                    if (cur != null && cur.moveToFirst()) {
                        name = cur.getString(0);
                    }

                    beanItem = new RecordEntry();
                    beanItem.rank = (int) fastingId;
                    beanItem.setName(name);
                    // The single tag holds the address as given, not the stored number it matched.
                    TagItem phone = new TagItem();
                    phone.text = address;
                    List list = new ArrayList();
                    list.add(phone);
                    beanItem.tags = list;
                }
            } catch (Exception e) {
            } finally {
                if (pCur != null) {
                    pCur.close();
                }
                if (cur != null) {
                    cur.close();
                }
            }
        }
        return beanItem;
    }

    /**
     * Always returns null.
     */
    @Override
    public ArrayList getAllIds() {
        return null;
    }


    /**
     * Deletes all people rows whose _ID is in beanIds using one parameterized IN clause, e.g. {4,
     * 9} gives "_id IN(?,?)" with the arguments "4" and "9". Returns the deleted count, or 0 for
     * null or empty input, when nothing is deleted, or on an exception.
     */
    @Override
    public int queryIds(int[] beanIds) {
        if (beanIds != null && beanIds.length > 0) {
            StringBuilder builder = new StringBuilder();
            builder.setLength(0);
            builder.append(android.provider.BaseColumns._ID).append(" IN(");

            String[] deleteArgs = new String[beanIds.length];
            for (int i = 0; i < beanIds.length; i++) {
                if (i != 0) {
                    builder.append(',');
                }
                builder.append('?');
                deleteArgs[i] = Integer.toString(beanIds[i]);
            }
            String deleteWhere = builder.append(')').toString();

            ContentHelper helper = null;
            int result = 0;

            helper = new ContentHelper(AppContext.context);
            try {
                result = helper.delete(Contacts.People.CONTENT_URI, deleteWhere, deleteArgs);
                if (result > 0) {
                    return result;
                }
            } catch (Throwable tex) {
                Logger.error("ContactExDaoV1", new Object[]{"delete Throwable " + tex.getMessage()});
                return 0;
            }
            Logger.debug("ContactExDaoV2", "delete mutiple leave");
        }

        return 0;
    }

    /**
     * Deletes the single row people/<beanId> and returns true only when at least one row was
     * removed; exceptions are logged and give false.
     */
    @Override
    public boolean isEnabled(int beanId) {
        ContentHelper helper = null;
        int result = 0;
        helper = new ContentHelper(AppContext.context);
        try {
            Uri uri = Uri.withAppendedPath(Contacts.People.CONTENT_URI, beanId + "");
            result = helper.delete(uri, null, null);
            if (result > 0) {
                return true;
            }
        } catch (Throwable tex) {
            Logger.error("ContactExDaoV1", new Object[]{"delete Throwable " + tex.getMessage()});
        }
        return false;
    }


    /**
     * Always returns null, whatever type is passed.
     */
    @Override
    public ArrayList getIdsByType(int type) {
        return null;
    }
}
