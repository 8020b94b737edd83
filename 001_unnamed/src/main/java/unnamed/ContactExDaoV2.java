/*
 * Reads and writes the device contacts through the platform contacts provider, using the
 * raw-contacts and data tables. A full load runs in two passes. queryContactBasics first turns
 * each non-deleted raw contact row that passes the id, mode and account filters into a RecordEntry
 * keyed by raw contact id. loadContactDetails then scans the data table once and attaches names,
 * phone numbers, organizations, notes, photo presence and group ids to the entries whose key
 * matches. Other methods convert between contact and raw contact ids, read and write photo blobs,
 * set the starred flag, delete raw contacts and read birthday events, each building a new
 * ContentHelper on the application context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.telephony.PhoneNumberUtils;

import com.tencent.qqphonebook.component.plugin.birthdaynotify.BirthdayContact;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ContactExDaoV2 extends ContactsProvider {
    /**
     * Single shared instance, created lazily by getInstance3 while holding lock; the private
     * constructor leaves that method as the only way to obtain one.
     */
    private static ContactExDaoV2 instance = null;
    private static Object lock = new Object();
    private final String simTag = "sim";
    private ContactExDaoV2() {
    }


    /**
     * 获取一个实例
     */
    public static ContactExDaoV2 getInstance3() {
        // Checks once without the lock for the common case and again inside it, so two threads
        // that both pass the first check still create only one object.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ContactExDaoV2();
                }
            }
        }
        return instance;
    }

    /**
     * 解析数据,cursor只加载基本信息
     */
    protected Map cursorToContacts(SafeCursor cursor) {
        // Takes ownership of the cursor: past this check it is closed in the finally block, so
        // callers must not read it afterwards. Returns null for a null cursor, for an empty cursor
        // (persons is only created once moveToFirst succeeds) and for any error while reading.
        if (cursor == null) {
            return null;
        }

        ConcurrentHashMap persons = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Keys are raw contact _ID values (record.rank), sized for the row count;
                // loadContactDetails later looks entries up by RAW_CONTACT_ID using the same int
                // key.
                persons = new ConcurrentHashMap<Integer, RecordEntry>(cursor.getCount());
                int columnID = cursor.getColumnIndex(BaseColumns._ID);
                int columnContactId = cursor.getColumnIndex(RawContacts.CONTACT_ID);
                int columnAccManager = cursor.getColumnIndex(RawContacts.ACCOUNT_NAME);
                int columnAccType = cursor.getColumnIndex(RawContacts.ACCOUNT_TYPE);
                int columnStarred = cursor.getColumnIndex(RawContacts.STARRED);
                int columnTimeContacted = cursor.getColumnIndex(RawContacts.TIMES_CONTACTED);
                int columnName = cursor.getColumnIndex(Contacts.DISPLAY_NAME);
                // These two columns are optional: getColumnIndex gives -1 when the provider does
                // not supply them, and the checks below only apply the matching filter when the
                // index is not negative.
                int columnPhoneType = cursor.getColumnIndex("indicate_phone_or_sim_contact");
                int columnModeId = cursor.getColumnIndex("mode_id");
                RecordEntry record = null;
                int id = 0;

                // Fetched once before the loop so the per-row filter does not reread them; they
                // stay null when account filtering is off.
                Set accounts = null;
                String[] hiddenAccounts = null;
                if (AppContext.isAccountFilterEnabled()) {
                    hiddenAccounts = HiddenAccountUtil.getHiddenAccounts();
                    accounts = AccountCache.getAccountKeys();
                }
                do {

                    // Inside a do-while, continue jumps to the moveToNext condition, so a skipped
                    // row still advances the cursor. Rows whose contact id is below 1 are dropped.
                    id = cursor.getInt(columnContactId);
                    if (id < 1) {
                        continue;
                    }

                    // mode_id takes precedence. When that column exists, only rows whose value is
                    // 0 are kept and indicate_phone_or_sim_contact is not read. Otherwise, when
                    // that column exists, only rows whose value is -1 are kept.
                    if (columnModeId >= 0) {
                        int param = cursor.getInt(columnModeId);

                        if (param != 0) {
                            continue;
                        }

                    } else if (columnPhoneType >= 0) {
                        int mobilePhoneNumbers = cursor.getInt(columnPhoneType);

                        if (mobilePhoneNumbers != -1) {
                            continue;
                        }
                    }

                    // Accounts accepted by AppConfig.isIgnoredAccount, compared lower-cased, are
                    // skipped before the hidden-account check; a null account name never matches
                    // here.
                    String acctName = cursor.getString(columnAccManager);
                    String acctType = cursor.getString(columnAccType);
                    if (acctName != null && AppConfig.isIgnoredAccount(acctName.toLowerCase())) {
                        continue;
                    }

                    if (AppContext.isAccountFilterEnabled()) {
                        if (hiddenAccounts != null && hiddenAccounts.length > 0) {
                            boolean equals = false;
                            boolean noFilterAcctType = false;
                            if (acctName == null) {
                                acctName = "";
                            }
                            if (acctType == null) {
                                acctType = "";
                            }
                            // Hidden accounts are compared as "name,type" strings, with nulls
                            // turned into empty text. A row with name a@x and type t builds
                            // "a@x,t" and is skipped when that exact string is in the hidden list.
                            String acct = acctName + "," + acctType;
                            for (String s : hiddenAccounts) {
                                if (s.equals(acct)) {
                                    equals = true;
                                    break;
                                }
                                if (",".equals(s)) {
                                    noFilterAcctType = true;
                                }
                            }
                            // A "," entry in the hidden list also hides every account that
                            // AccountCache does not know: with it present, "a@x,t" is skipped
                            // whenever getAccountKeys does not contain it. The flag is only set
                            // for entries seen before a match breaks the loop, but a match already
                            // skips the row.
                            if (noFilterAcctType
                                    && (accounts != null && !accounts.contains(acct))) {
                                equals = true;
                            }
                            if (equals) {
                                continue;
                            }
                        }
                    }


                    // rank holds the raw contact _ID, the read flag mirrors STARRED == 1 and
                    // debugIndex holds TIMES_CONTACTED. Names, numbers and other details are added
                    // later by loadContactDetails.
                    record = new RecordEntry();
                    record.rank = cursor.getInt(columnID);
                    record.setReadFlag(cursor.getInt(columnStarred) == 1);
                    record.debugIndex = cursor.getInt(columnTimeContacted);
                    // 记录联系人Id

                    record.sequence = id;
                    // _ID is unique per row of the raw contacts table, so no entry overwrites
                    // another.
                    persons.put(record.rank, record);
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
            // Any failure discards the partly filled map, so callers get either a complete result
            // or null.
            Logger.error("ContactExDaoV2", new Object[]{t});
            persons = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return persons;
    }

    /**
     * Hands every non-deleted raw contact row to the callback, with the cursor moved to that row.
     * The same cursor object is passed each time and is closed after the loop, so the callback
     * must read its values at once rather than keep the cursor. Errors are printed and end the
     * iteration early.
     */
    @Override
    public void setListener(ContactCursorCallback cb) {
        ContentHelper contentHelpHelper = new ContentHelper(AppContext.context);
        SafeCursor cursor = null;
        try {
            cursor = contentHelpHelper.query(RawContacts.CONTENT_URI, null, RawContacts.DELETED
                    + "=0", null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    if (cb != null) {
                        cb.onResult(cursor);
                    }
                } while (cursor.moveToNext());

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
     * Builds the basic entry map for non-deleted raw contacts. A non-blank filter is appended
     * verbatim as an extra SQL condition joined with AND, so it must be a valid selection over raw
     * contact columns. A null result from cursorToContacts is replaced by an empty map.
     */
    public Map queryContactBasics(String filter) {
        ContentHelper contentHelpHelper = new ContentHelper(AppContext.context);
        Uri contentUri = RawContacts.CONTENT_URI;
        String where = RawContacts.DELETED + " =0 ";

        if (filter != null && filter.trim().length() > 0) {
            where = where + " AND " + filter;
        }

        // 查询
        SafeCursor cursor = contentHelpHelper.query(contentUri, null, where, null, null);

        Map ids = cursorToContacts(cursor);
        // 检查一下，以免null
        if (ids == null) {
            ids = new ConcurrentHashMap();
        }
        return ids;
    }

    /**
     * 加载联系人细节
     */
    public boolean loadContactDetails(Map idinfo) {
        // Second pass of a full load: fills the entries of idinfo in place, matching each data row
        // by RAW_CONTACT_ID against the map's keys and ignoring rows of raw contacts not in the
        // map. Returns false only when the query yields no cursor; read errors are logged and
        // still return true, leaving entries partly filled.
        ContentHelper resolver = new ContentHelper(AppContext.context);
        String sortOrder = null;
        String[] projection = new String[]{
                Data.MIMETYPE, Data.RAW_CONTACT_ID, Organization.COMPANY, Organization.TITLE,
                Data.IS_PRIMARY,
        };
        // AND binds tighter than OR in SQL, so the data15 is not null test applies only to the
        // photo term: photo rows count only when they carry data, while the other five MIME types
        // are taken unconditionally.
        String where = "mimetype = '" + Organization.CONTENT_ITEM_TYPE
                + "' " + " or mimetype = '" + Note.CONTENT_ITEM_TYPE
                + "' " + " or mimetype = '" + StructuredName.CONTENT_ITEM_TYPE
                + "' " + " or mimetype = '" + Photo.CONTENT_ITEM_TYPE + "'  and data15 is not null "
                + " or mimetype = '" + GroupMembership.CONTENT_ITEM_TYPE + "' "
                + " or mimetype = '" + Phone.CONTENT_ITEM_TYPE + "' ";
        // 扫描联系记录表
        SafeCursor cursor = resolver.query(Data.CONTENT_URI, projection, where, null, sortOrder);
        if (cursor == null) {
            return false;
        }
        try {
            if (cursor.moveToFirst()) {
                // 记录列下标
                int mimeColumn = cursor.getColumnIndex(Data.MIMETYPE);
                int raw_id_column = cursor.getColumnIndex(Data.RAW_CONTACT_ID);
                int org_column = cursor.getColumnIndex(Organization.COMPANY);
                int title_column = cursor.getColumnIndex(Organization.TITLE);
                int primary_column = cursor.getColumnIndex(Data.IS_PRIMARY);
                int note_column = cursor.getColumnIndex(Note.NOTE);
                int name_column = cursor.getColumnIndex(StructuredName.DISPLAY_NAME);
                int group_column = cursor.getColumnIndex(Data.DATA1);
                int phone_column = cursor.getColumnIndex(Phone.NUMBER);
                do {
                    String mimeTye = cursor.getString(mimeColumn);
                    int baseId = cursor.getInt(raw_id_column);
                    // The int is boxed to an Integer key, which matches the keys put by
                    // cursorToContacts.
                    RecordEntry summary = (RecordEntry) idinfo.get(baseId);
                    if (summary != null) {
                        // 记录名称
                        if (mimeTye.equals(StructuredName.CONTENT_ITEM_TYPE)) {
                            String person_name = cursor.getString(name_column);
                            summary.setName(person_name);
                        }
                        if (mimeTye.equals(Phone.CONTENT_ITEM_TYPE)) {
                            String value = cursor.getString(phone_column);
                            TagItem min = new TagItem();
                            min.text = value;
                            // Null or empty numbers are skipped. Separators are removed, so "(555)
                            // 012-3456" is stored as "5550123456". A primary number goes to the
                            // front of tags and marks the entry dirty; other numbers are appended
                            // in cursor order.
                            if (min.text != null && min.text.length() > 0) {
                                min.text = PhoneNumberUtils.stripSeparators(min.text);
                                boolean isPrimary = cursor.getInt(primary_column) == 1;
                                if (isPrimary) {
                                    summary.tags.add(0, min);
                                    summary.setDirtyFlag(true);
                                } else {
                                    summary.tags.add(min);
                                }
                            }
                        } else if (mimeTye.equals(Organization.CONTENT_ITEM_TYPE)) {
                            // Organizations follow the same ordering rule as phones: a primary row
                            // is inserted first and others are appended. The company goes to
                            // linkId and the title to linkLabel.
                            EntryLink unit = new EntryLink();
                            unit.linkId = cursor.getString(org_column);
                            unit.linkLabel = cursor.getString(title_column);
                            boolean isPrimary = cursor.getInt(primary_column) == 1;
                            if (isPrimary) {
                                summary.insertAttachment(0, unit);
                            } else {
                                summary.addAttachment(unit);
                            }
                            // 获得签名
                        } else if (mimeTye.equals(Note.CONTENT_ITEM_TYPE)) {
                            // When a raw contact has several note rows, the last one read is the
                            // one kept in displayName.
                            summary.displayName = cursor.getString(note_column);
                            // 头像
                        } else if (mimeTye.equals(Photo.CONTENT_ITEM_TYPE)) {
                            // Only the presence of a photo row with data is recorded;
                            // readPhotoBytes reads the image bytes separately.
                            summary.setNewFlag(true);
                        } else if (mimeTye.equals(GroupMembership.CONTENT_ITEM_TYPE)) {
                            // For group membership rows, DATA1 holds the group row id.
                            int groupId = cursor.getInt(group_column);
                            summary.addRelatedId(groupId);
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
            Logger.error("ContactExDaoV2", new Object[]{t});
        } finally {
            cursor.close();
        }
        return true;
    }

    /**
     * 获取所有联系人
     *
     * @param filter filter为null则代表取所有联系人,且都加载详细信息
     */
    @Override
    public Map getAccountMap(String filter) {
        // Runs the two passes in order and logs the time each one takes. It returns null when the
        // details pass fails, so callers get either a filled map or null. The filter only narrows
        // the first pass; the details query always scans the whole data table.
        long startQueryTime = System.currentTimeMillis();
        Map sdkMap = queryContactBasics(filter);
        Logger.d("queryTime", "queryContactBasics|", (System.currentTimeMillis() - startQueryTime));
        if (sdkMap == null) {
            return null;
        }

        long startGetDetailTime = System.currentTimeMillis();
        boolean gotResult = loadContactDetails(sdkMap);
        if (gotResult) {
            Logger.d("queryTime", "getContactDetailInfo|", (System.currentTimeMillis() - startGetDetailTime));
            return sdkMap;
        }
        return null;
    }

    /**
     * Returns the blob of the first photo data row whose RAW_CONTACT_ID equals contactId, which is
     * passed as a selection argument. Returns null when there is no such row, no cursor or a read
     * error.
     */
    @Override
    public byte[] readPhotoBytes(String contactId) {
        byte[] photoData = null;
        ContentHelper resolver = new ContentHelper(AppContext.context);
        Uri uri = Data.CONTENT_URI;
        String where = Data.RAW_CONTACT_ID + "=? and " + Data.MIMETYPE + "='"
                + Photo.CONTENT_ITEM_TYPE + "'";
        SafeCursor cursor = resolver.query(uri, new String[]{
                Photo.PHOTO
        }, where, new String[]{
                String.valueOf(contactId)
        }, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    photoData = cursor.getBlob(0);
                }
            } catch (Throwable t) {
                Logger.error("ContactExDaoV2", new Object[]{t});
            } finally {
                cursor.close();
            }
        }
        return photoData;
    }

    /**
     * Passing true for notifyForDescendants makes the observer fire for changes to any URI below
     * the data table, not just the table URI itself.
     */
    @Override
    public void registerObserver(ContentResolver resolver, ContentObserver observer) {
        resolver.registerContentObserver(Data.CONTENT_URI, true, observer);
    }

    /**
     * 设置常用联系人
     */
    @Override
    public boolean setFlag(int contactId, boolean boolvalue) {
        // Sets STARRED on the raw contact row whose _ID is contactId, so the argument is a raw
        // contact id. Succeeds only when exactly one row was updated; an unknown id or any error
        // gives false.
        try {
            ContentHelper resolver = new ContentHelper(AppContext.context);
            Uri uri = RawContacts.CONTENT_URI;
            ContentValues value = new ContentValues();
            value.put(RawContacts.STARRED, boolvalue ? 1 : 0);
            String where = RawContacts._ID + " = " + contactId;
            int result = resolver.update(uri, value, where, null);
            return result == 1;
        } catch (Throwable t) {
            Logger.error("ContactExDaoV2", new Object[]{t});
        }
        return false;
    }

    /**
     * Adds a new photo data row for the raw contact and returns true when the provider gives back
     * a row URI, false on null or an error. It does not look for an existing photo row; writeBlob
     * does that before calling it.
     */
    public boolean insertPhoto(int contactId, byte[] btmap) {
        ContentHelper resolver = new ContentHelper(AppContext.context);
        Uri uriInsert = Data.CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put(Data.RAW_CONTACT_ID, contactId);
        values.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
        values.put(Photo.PHOTO, btmap);
        boolean result = true;
        try {
            result = resolver.insert(uriInsert, values) != null;
        } catch (Throwable t) {
            Logger.error("ContactExDaoV2", new Object[]{t});
            result = false;
        }
        return result;
    }

    /**
     * Writes the photo of raw contact pid as an upsert. It looks up the id of the existing photo
     * data row and updates that row through its item URI when found, otherwise inserts a new row.
     * If the lookup fails, photoID stays -1 and a new row is inserted.
     */
    @Override
    public boolean writeBlob(int pid, byte[] blobData) {
        int photoID = -1;
        boolean result = true;
        ContentHelper resolver = new ContentHelper(AppContext.context);
        SafeCursor cursor = resolver.query(Data.CONTENT_URI, new String[]{
                Data._ID
        }, Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + " = '"
                + Photo.CONTENT_ITEM_TYPE
                + "'", new String[]{
                "" + pid
        }, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    // A fresh cursor sits before the first row, so one moveToNext lands on the
                    // first match; when there are several photo rows, only the first is updated.
                    cursor.moveToNext();
                    photoID = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception e) {
                Logger.error("ContactExDaoV2", new Object[]{e});
            }
        }
        if (photoID == -1) {
            result = insertPhoto(pid, blobData);
        } else {
            ContentValues rowValue = new ContentValues();
            rowValue.put(Photo.PHOTO, blobData);
            try {
                // Appending the id gives the single-row data URI, so no selection is needed.
                Uri uri = Uri.withAppendedPath(Data.CONTENT_URI, "" + photoID);
                result = resolver.update(uri, rowValue, null, null) > 0;
            } catch (Throwable t) {
                Logger.error("ContactExDaoV2", new Object[]{t});
                result = false;
            }
        }
        return result;
    }

    @Override
    public Uri getContentUri() {
        return RawContacts.CONTENT_URI;
    }

    /**
     * Maps an aggregated contact id to the _ID of its first non-deleted raw contact. When there is
     * no cursor, no matching row or an error, the input id is returned unchanged, so a miss looks
     * the same as a hit with an equal value.
     */
    @Override
    public long getRawIdOf(long id) {
        long rawContactId = id; //通过contact id找到对应的RawContant id
        ContentHelper resolver = new ContentHelper(AppContext.context);
        Uri uri = RawContacts.CONTENT_URI;
        String sortOrder = null;
        String where = RawContacts.DELETED + " = " + 0 + " AND " + RawContacts.CONTACT_ID
                + " = " + id;
        SafeCursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{
                    RawContacts._ID
            }, where, null, sortOrder);
            if (cursor == null) {
                return id;
            }
            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                rawContactId = cursor.getLong(0);
            }
        } catch (Throwable t) {
            Logger.error("ContactExDaoV2", new Object[]{t});
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return rawContactId;
    }

    /**
     * Does the reverse of getRawIdOf: returns the CONTACT_ID of the non-deleted raw contact whose
     * _ID is id. It falls back to id itself when there is no cursor, no row or an error.
     */
    @Override
    public long getLastModified(long id) {
        long contactId = id; //通过RawContact id找到对应的contact id
        ContentHelper resolver = new ContentHelper(AppContext.context);
        Uri uri = RawContacts.CONTENT_URI;
        String sortOrder = null;
        String where = RawContacts.DELETED + " = " + 0 + " AND " + RawContacts._ID
                + " = " + id;
        SafeCursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{
                    RawContacts.CONTACT_ID
            }, where, null, sortOrder);
            if (cursor == null) {
                return id;
            }
            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                contactId = cursor.getLong(0);
            }
        } catch (Throwable t) {
            Logger.error("ContactExDaoV2", new Object[]{t});
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return contactId;
    }

    /**
     * Finds the first contact with a phone number matching number and builds a RecordEntry holding
     * its display name, with that number as the only tag. Returns null for a null number, for no
     * match or on an error.
     */
    @Override
    public ContactItem findContact(String number) {
        if (number == null) {
            return null;
        }
        RecordEntry res = null;
        SafeCursor cursor = null;
        SafeCursor nameCursor = null;
        ContentHelper resolver = new ContentHelper(AppContext.context);
        try {
            // PHONE_NUMBERS_EQUAL is the provider's SQL function for loose phone number
            // comparison, so stored and given numbers need not be formatted identically.
            cursor = resolver.query(Phone.CONTENT_URI, new String[]{
                    Phone.CONTACT_ID
            },
                    "PHONE_NUMBERS_EQUAL(data1 ,?)",
                    new String[]{
                            number
                    }, null);
            if (cursor != null && cursor.moveToFirst()) {
                long contactId = cursor.getLong(0);
                nameCursor = resolver.query(Contacts.CONTENT_URI,
                        new String[]{
                                Contacts.DISPLAY_NAME
                        }, Contacts._ID + "=" + contactId, null, null);
                // rank is filled from ContactEngine's toContactId result, narrowed to int.
                long rawId = ContactEngine.getInstance().toContactId(contactId);
                String name = null;
                if (nameCursor != null && nameCursor.moveToFirst()) {
                    name = nameCursor.getString(0);
                }
                res = new RecordEntry();
                res.rank = (int) rawId;
                res.setName(name);
                TagItem min = new TagItem();
                // The tag keeps number exactly as passed, without stripping separators as
                // loadContactDetails does.
                min.text = number;
                List minflds = new ArrayList();
                minflds.add(min);
                res.tags = minflds;
            }
        } catch (Exception e) {
            Logger.error("ContactExDaoV2", new Object[]{e});
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (nameCursor != null) {
                nameCursor.close();
            }
        }
        return res;
    }

    /**
     * Converts a contact URI into its lookup-key form with Contacts.getLookupUri; returns null
     * when resolution fails or throws.
     */
    @Override
    public Uri toSyncUri(Uri sourceContactUri) {
        Uri lookUri = null;

        try {
            ContentResolver resolver = AppContext.context.getContentResolver();
            lookUri = Contacts.getLookupUri(resolver, sourceContactUri);
        } catch (Throwable t) {
            Logger.error("ContactExDaoV2", new Object[]{t});
        }
        return lookUri;
    }


    /**
     * Returns one BirthdayContact per birthday event row in the data table, holding the raw
     * contact id, display name, parsed start date and a tag read from data5. Rows whose start date
     * does not parse are skipped. Returns an empty list when there are none and null when there is
     * no cursor or on an error.
     */
    @Override
    public ArrayList getAllIds() {
        String[] mProjection = new String[]{
                Event.RAW_CONTACT_ID, Event.DISPLAY_NAME, Event.START_DATE, "data5"
        };
        String mSelection = Data.MIMETYPE + "=? AND " + Event.TYPE
                + "=" + Event.TYPE_BIRTHDAY;
        String[] mSelectionArgs = {Event.CONTENT_ITEM_TYPE
        };

        ContentHelper resolver = new ContentHelper(AppContext.context);
        SafeCursor cursor = null;
        try {
            ArrayList<BirthdayContact> bcList = new ArrayList<BirthdayContact>();
            cursor = resolver.query(
                    ContactsContract.Data.CONTENT_URI, mProjection,
                    mSelection, mSelectionArgs, null);
            if (cursor == null) {
                return null;
            }
            // A fresh cursor is before the first row, so this loop visits every row, or none when
            // the cursor is empty. Column indexes follow the projection order: 0 raw id, 1 name, 2
            // start date, 3 data5.
            while (cursor.moveToNext()) {
                Date dateInfo = BirthdayContact.parseBirthday(cursor
                        .getString(2));
                if (dateInfo != null) {
                    // The tag defaults to 3: a data5 value other than 2 or 3, or one that cannot
                    // be read as an integer, becomes 3. For example, 2 stays 2 while 0 or 7
                    // becomes 3.
                    int tag = 3;
                    try {
                        tag = cursor.getInt(3);
                        if (tag != 2 && tag != 3) {
                            tag = 3;
                        }
                    } catch (Exception e) {
                        Logger.warn("ContactExDaoV2", "联系人数据库中生日农历标识字段data5不为整型");
                    }
                    BirthdayContact bcTemp = new BirthdayContact(cursor.getLong(0),
                            cursor.getString(1), dateInfo, tag);
                    bcList.add(bcTemp);
                }
            }

            return bcList;
        } catch (Exception e) {
            Logger.error("ContactExDaoV2", new Object[]{e});
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return null;
    }

    /**
     * Deletes, in one call, the raw contacts whose _ID is in ids and returns the count the
     * provider reports. Returns 0 for null or empty input, no deleted rows or an error. Each id is
     * bound to its own placeholder: {4, 9} builds "_id IN(?,?)" with the arguments "4" and "9".
     */
    @Override
    public int queryIds(int[] ids) {
        int count = 0;
        if (null == ids || ids.length <= 0) {
            return count;
        }
        StringBuilder builder = new StringBuilder();
        builder.setLength(0);
        builder.append(BaseColumns._ID + " IN(");
        String[] mSelectionArgs = new String[ids.length];

        for (int i = 0; i < ids.length; i++) {
            if (i != 0) {
                builder.append(',');
            }
            builder.append('?');
            mSelectionArgs[i] = Integer.toString(ids[i]);
        }
        builder.append(')');
        String mSelection = "" + builder.toString();

        ContentHelper resolver = new ContentHelper(AppContext.context);
        try {
            // Without the sync-adapter query parameter the provider marks raw contacts as deleted
            // instead of removing the rows, which is why the queries above filter on DELETED = 0.
            int deleted = resolver.delete(RawContacts.CONTENT_URI, mSelection,
                    mSelectionArgs);
            if (deleted > 0) {
                return deleted;
            } else {
                Logger.d("ContactExDaoV2", "delete mutiple leave");
            }
        } catch (Throwable e) {
            Logger.error("ContactExDaoV2", new Object[]{"delete Throwable " + e.getMessage()});
        }
        return count;
    }

    /**
     * Deletes the single raw contact whose _ID is rawId and returns true when the provider reports
     * at least one row affected; errors are logged and give false.
     */
    @Override
    public boolean isEnabled(int rawId) {
        boolean isSuc = false;
        int count = 0;

        ContentHelper resolver = new ContentHelper(AppContext.context);
        try {
            count = resolver.delete(RawContacts.CONTENT_URI, BaseColumns._ID
                    + "=?", new String[]{"" + rawId
            });
            if (count > 0) {
                isSuc = true;
            }
        } catch (Throwable e) {
            Logger.error("ContactExDaoV2", new Object[]{"delete Throwable " + e.getMessage()});
        }
        return isSuc;
    }

    /**
     * Reads the birthday events of one raw contact. Each LabeledValue gets the unparsed start date
     * as label and the data5 tag as count, using the same rule as getAllIds: anything other than 2
     * or 3, or an unreadable value, becomes 3. Returns an empty list when there are none and null
     * when there is no cursor or on an error.
     */
    @Override
    public ArrayList getIdsByType(int contactId) {
        String[] mProjection = new String[]{
                Event.START_DATE, "data5"
        };
        // The MIME type and event type are written into the selection as constants, while the raw
        // contact id is bound as an argument.
        String mSelection = Data.MIMETYPE + "='" + Event.CONTENT_ITEM_TYPE + "' And "
                + Event.TYPE + "=" + Event.TYPE_BIRTHDAY + " And "
                + Data.RAW_CONTACT_ID + "=?";
        String[] mSelectionArgs = {
                String.valueOf(contactId)
        };

        ContentHelper resolver = new ContentHelper(AppContext.context);
        SafeCursor cursor = null;
        try {
            ArrayList<LabeledValue> childList = new ArrayList<LabeledValue>();
            cursor = resolver.query(ContactsContract.Data.CONTENT_URI, mProjection, mSelection, mSelectionArgs, null);
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                LabeledValue temp = new LabeledValue();
                temp.label = cursor.getString(0);
                try {
                    int tag = cursor.getInt(1);
                    if (tag != 2 && tag != 3) {
                        tag = 3;
                    }
                    temp.count = tag;
                } catch (Exception e) {
                    Logger.warn("ContactExDaoV2", "联系人数据库中生日农历标识字段data5不为整型");
                    temp.count = 3;
                }
                childList.add(temp);
            }
            return childList;
        } catch (Exception e) {
            Logger.error("ContactExDaoV2", new Object[]{e});
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return null;
    }
}
