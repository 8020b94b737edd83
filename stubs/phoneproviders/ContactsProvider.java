/*
 * Stand-in for the phone's contacts provider (authority com.android.contacts,
 * android.provider.ContactsContract) as the app uses it: raw_contacts, data (also the
 * data/phones and data/emails views of CommonDataKinds), contacts and groups, each as a list and
 * by id, and applyBatch of ContentProviderOperations (back references included) in one
 * transaction. Every raw contact is aggregated into a contact of its own, whose display_name,
 * starred, custom_ringtone, photo_id and has_phone_number follow the raw contact and its data rows;
 * a structured name row gets its display name (data1) from its parts or the parts from it.
 * Deleting a raw contact deletes its data rows (a raw contact of an account is only marked deleted
 * unless a sync adapter asks); deleting a contact deletes its raw contacts; deleting a group drops
 * its memberships.
 */
package phoneproviders;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class ContactsProvider extends ContentProvider {
    static final String AUTHORITY = "com.android.contacts";
    private static final String NAME = "vnd.android.cursor.item/name";
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private static final String EMAIL = "vnd.android.cursor.item/email_v2";
    private static final String PHOTO = "vnd.android.cursor.item/photo";
    private static final String GROUP_MEMBERSHIP = "vnd.android.cursor.item/group_membership";
    private static final String[] CHANGED = {"content://com.android.contacts", "content://com.android.contacts/contacts",
            "content://com.android.contacts/raw_contacts", "content://com.android.contacts/data",
            "content://com.android.contacts/groups"};
    private static final String[] CONTACT_COLUMNS = {"custom_ringtone", "starred", "send_to_voicemail"};

    private static final int RAW_CONTACTS = 1, RAW_CONTACT = 2, DATA = 3, DATA_ID = 4, PHONES = 5, PHONE_ID = 6,
            EMAILS = 7, EMAIL_ID = 8, CONTACTS = 9, CONTACT = 10, GROUPS = 11, GROUP = 12;
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        matcher.addURI(AUTHORITY, "raw_contacts", RAW_CONTACTS);
        matcher.addURI(AUTHORITY, "raw_contacts/#", RAW_CONTACT);
        matcher.addURI(AUTHORITY, "data", DATA);
        matcher.addURI(AUTHORITY, "data/#", DATA_ID);
        matcher.addURI(AUTHORITY, "data/phones", PHONES);
        matcher.addURI(AUTHORITY, "data/phones/#", PHONE_ID);
        matcher.addURI(AUTHORITY, "data/emails", EMAILS);
        matcher.addURI(AUTHORITY, "data/emails/#", EMAIL_ID);
        matcher.addURI(AUTHORITY, "contacts", CONTACTS);
        matcher.addURI(AUTHORITY, "contacts/#", CONTACT);
        matcher.addURI(AUTHORITY, "groups", GROUPS);
        matcher.addURI(AUTHORITY, "groups/#", GROUP);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "contacts2.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                StringBuilder dataColumns = new StringBuilder();
                for (int i = 1; i <= 14; i++) {
                    dataColumns.append(", data").append(i).append(" TEXT");
                }
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " account_name TEXT, account_type TEXT, sourceid TEXT, version INTEGER NOT NULL DEFAULT 1,"
                        + " dirty INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0,"
                        + " starred INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT,"
                        + " send_to_voicemail INTEGER NOT NULL DEFAULT 0, times_contacted INTEGER NOT NULL DEFAULT 0,"
                        + " last_time_contacted INTEGER, aggregation_mode INTEGER NOT NULL DEFAULT 0, display_name TEXT,"
                        + " sync1 TEXT, sync2 TEXT, sync3 TEXT, sync4 TEXT)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                        + " mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0,"
                        + " is_super_primary INTEGER NOT NULL DEFAULT 0, data_version INTEGER NOT NULL DEFAULT 0"
                        + dataColumns + ", data15 BLOB, data_sync1 TEXT, data_sync2 TEXT, data_sync3 TEXT, data_sync4 TEXT)");
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, name_raw_contact_id INTEGER,"
                        + " display_name TEXT, photo_id INTEGER, custom_ringtone TEXT,"
                        + " send_to_voicemail INTEGER NOT NULL DEFAULT 0, starred INTEGER NOT NULL DEFAULT 0,"
                        + " times_contacted INTEGER NOT NULL DEFAULT 0, last_time_contacted INTEGER,"
                        + " has_phone_number INTEGER NOT NULL DEFAULT 0, in_visible_group INTEGER NOT NULL DEFAULT 1,"
                        + " lookup TEXT)");
                db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
                        + " account_type TEXT, sourceid TEXT, version INTEGER NOT NULL DEFAULT 1,"
                        + " dirty INTEGER NOT NULL DEFAULT 0, title TEXT, notes TEXT, system_id TEXT,"
                        + " deleted INTEGER NOT NULL DEFAULT 0, group_visible INTEGER NOT NULL DEFAULT 0,"
                        + " should_sync INTEGER NOT NULL DEFAULT 1, sync1 TEXT, sync2 TEXT, sync3 TEXT, sync4 TEXT)");
                StringBuilder view = new StringBuilder("CREATE VIEW view_data AS SELECT data._id AS _id,"
                        + " data.raw_contact_id AS raw_contact_id, mimetype, is_primary, is_super_primary, data_version");
                for (int i = 1; i <= 15; i++) {
                    view.append(", data").append(i);
                }
                view.append(", data_sync1, data_sync2, data_sync3, data_sync4, raw_contacts.contact_id AS contact_id,"
                        + " raw_contacts.account_name AS account_name, raw_contacts.account_type AS account_type,"
                        + " raw_contacts.sourceid AS sourceid, raw_contacts.version AS version, raw_contacts.dirty AS dirty,"
                        + " raw_contacts.deleted AS deleted, contacts.display_name AS display_name,"
                        + " contacts.starred AS starred, contacts.custom_ringtone AS custom_ringtone,"
                        + " contacts.send_to_voicemail AS send_to_voicemail, contacts.times_contacted AS times_contacted,"
                        + " contacts.last_time_contacted AS last_time_contacted, contacts.photo_id AS photo_id,"
                        + " contacts.has_phone_number AS has_phone_number, contacts.in_visible_group AS in_visible_group,"
                        + " contacts.lookup AS lookup FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id"
                        + " LEFT JOIN contacts ON raw_contacts.contact_id = contacts._id");
                db.execSQL(view.toString());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static long id(Uri uri) {
        return ContentUris.parseId(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (matcher.match(uri)) {
        case RAW_CONTACTS:
            qb.setTables("raw_contacts");
            break;
        case RAW_CONTACT:
            qb.setTables("raw_contacts");
            qb.appendWhere("_id=" + id(uri));
            break;
        case DATA:
            qb.setTables("view_data data");
            break;
        case DATA_ID:
            qb.setTables("view_data data");
            qb.appendWhere("_id=" + id(uri));
            break;
        case PHONES:
        case PHONE_ID:
        case EMAILS:
        case EMAIL_ID:
            int match = matcher.match(uri);
            qb.setTables("view_data data");
            qb.appendWhere("mimetype='" + (match <= PHONE_ID ? PHONE : EMAIL) + "'");
            if (match == PHONE_ID || match == EMAIL_ID) {
                qb.appendWhere(" AND _id=" + id(uri));
            }
            break;
        case CONTACTS:
            qb.setTables("contacts");
            break;
        case CONTACT:
            qb.setTables("contacts");
            qb.appendWhere("_id=" + id(uri));
            break;
        case GROUPS:
            qb.setTables("groups");
            break;
        case GROUP:
            qb.setTables("groups");
            qb.appendWhere("_id=" + id(uri));
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cursor c = qb.query(helper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
        case CONTACTS:
            return "vnd.android.cursor.dir/contact";
        case CONTACT:
            return "vnd.android.cursor.item/contact";
        case RAW_CONTACTS:
            return "vnd.android.cursor.dir/raw_contact";
        case RAW_CONTACT:
            return "vnd.android.cursor.item/raw_contact";
        case GROUPS:
            return "vnd.android.cursor.dir/group";
        case GROUP:
            return "vnd.android.cursor.item/group";
        default:
            return "vnd.android.cursor.dir/data";
        }
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues(initialValues);
        long id;
        switch (matcher.match(uri)) {
        case RAW_CONTACTS:
            values.remove("contact_id");
            id = db.insertOrThrow("raw_contacts", "account_name", values);
            ContentValues contact = new ContentValues();
            contact.put("name_raw_contact_id", id);
            contact.put("lookup", "0r" + id);
            ContentValues link = new ContentValues();
            link.put("contact_id", db.insertOrThrow("contacts", null, contact));
            db.update("raw_contacts", link, "_id=" + id, null);
            refresh(db, id);
            break;
        case DATA:
        case PHONES:
        case EMAILS:
            if (matcher.match(uri) != DATA) {
                values.put("mimetype", matcher.match(uri) == PHONES ? PHONE : EMAIL);
            }
            if (NAME.equals(values.getAsString("mimetype"))) {
                fixName(values);
            }
            id = db.insertOrThrow("data", null, values);
            refresh(db, values.getAsLong("raw_contact_id"));
            break;
        case GROUPS:
            id = db.insertOrThrow("groups", null, values);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        notifyChanged();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count;
        switch (matcher.match(uri)) {
        case RAW_CONTACTS:
        case RAW_CONTACT: {
            String where = matcher.match(uri) == RAW_CONTACT ? MmsSmsDatabase.and(selection, "_id=" + id(uri)) : selection;
            Set<Long> raws = ids(db, "raw_contacts", "_id", where, selectionArgs);
            count = db.update("raw_contacts", values, where, selectionArgs);
            for (Long raw : raws) {
                refresh(db, raw);
            }
            break;
        }
        case DATA:
        case DATA_ID:
        case PHONES:
        case PHONE_ID:
        case EMAILS:
        case EMAIL_ID: {
            String where = dataWhere(uri, selection);
            Set<Long> rows = ids(db, "data", "_id", where, selectionArgs);
            count = db.update("data", values, where, selectionArgs);
            Set<Long> raws = new LinkedHashSet<>();
            for (Long row : rows) {
                raws.add(updatedRow(db, row, values));
            }
            for (Long raw : raws) {
                refresh(db, raw);
            }
            break;
        }
        case CONTACTS:
        case CONTACT: {
            String where = matcher.match(uri) == CONTACT ? MmsSmsDatabase.and(selection, "_id=" + id(uri)) : selection;
            Set<Long> contacts = ids(db, "contacts", "_id", where, selectionArgs);
            ContentValues raw = new ContentValues();
            for (String column : CONTACT_COLUMNS) {
                if (values.containsKey(column)) {
                    raw.put(column, values.getAsString(column));
                }
            }
            count = db.update("contacts", values, where, selectionArgs);
            if (raw.size() > 0) {
                for (Long contact : contacts) {
                    db.update("raw_contacts", raw, "contact_id=" + contact, null);
                }
            }
            break;
        }
        case GROUPS:
            count = db.update("groups", values, selection, selectionArgs);
            break;
        case GROUP:
            count = db.update("groups", values, MmsSmsDatabase.and(selection, "_id=" + id(uri)), selectionArgs);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (count > 0) {
            notifyChanged();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        boolean syncAdapter = "true".equals(uri.getQueryParameter("caller_is_syncadapter"));
        int count = 0;
        switch (matcher.match(uri)) {
        case RAW_CONTACTS:
        case RAW_CONTACT: {
            String where = matcher.match(uri) == RAW_CONTACT ? MmsSmsDatabase.and(selection, "_id=" + id(uri)) : selection;
            for (Long raw : ids(db, "raw_contacts", "_id", where, selectionArgs)) {
                count += deleteRawContact(db, raw, syncAdapter);
            }
            break;
        }
        case DATA:
        case DATA_ID:
        case PHONES:
        case PHONE_ID:
        case EMAILS:
        case EMAIL_ID: {
            String where = dataWhere(uri, selection);
            Set<Long> raws = ids(db, "data", "raw_contact_id", where, selectionArgs);
            count = db.delete("data", where, selectionArgs);
            for (Long raw : raws) {
                refresh(db, raw);
            }
            break;
        }
        case CONTACTS:
        case CONTACT: {
            String where = matcher.match(uri) == CONTACT ? MmsSmsDatabase.and(selection, "_id=" + id(uri)) : selection;
            for (Long contact : ids(db, "contacts", "_id", where, selectionArgs)) {
                for (Long raw : ids(db, "raw_contacts", "_id", "contact_id=" + contact, null)) {
                    deleteRawContact(db, raw, syncAdapter);
                }
                count++;
            }
            break;
        }
        case GROUPS:
        case GROUP: {
            String where = matcher.match(uri) == GROUP ? MmsSmsDatabase.and(selection, "_id=" + id(uri)) : selection;
            for (Long group : ids(db, "groups", "_id", where, selectionArgs)) {
                Set<Long> raws = ids(db, "data", "raw_contact_id", "mimetype=? AND data1=?",
                        new String[] {GROUP_MEMBERSHIP, String.valueOf(group)});
                db.delete("data", "mimetype=? AND data1=?", new String[] {GROUP_MEMBERSHIP, String.valueOf(group)});
                if (syncAdapter) {
                    count += db.delete("groups", "_id=" + group, null);
                } else {
                    ContentValues deleted = new ContentValues();
                    deleted.put("deleted", 1);
                    deleted.put("dirty", 1);
                    count += db.update("groups", deleted, "_id=" + group, null);
                }
                for (Long raw : raws) {
                    refresh(db, raw);
                }
            }
            break;
        }
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (count > 0) {
            notifyChanged();
        }
        return count;
    }

    private static String dataWhere(Uri uri, String selection) {
        switch (matcher.match(uri)) {
        case DATA_ID:
        case PHONE_ID:
        case EMAIL_ID:
            return MmsSmsDatabase.and(selection, "_id=" + id(uri));
        case PHONES:
            return MmsSmsDatabase.and(selection, "mimetype='" + PHONE + "'");
        case EMAILS:
            return MmsSmsDatabase.and(selection, "mimetype='" + EMAIL + "'");
        default:
            return selection;
        }
    }

    /**
     * A local raw contact goes with its data rows, one of an account is marked deleted (and
     * dirty) for its sync adapter; either way it leaves its contact, which goes when empty.
     */
    private int deleteRawContact(SQLiteDatabase db, long raw, boolean syncAdapter) {
        Set<Long> contacts = ids(db, "raw_contacts", "contact_id", "_id=" + raw, null);
        int count;
        if (syncAdapter || ids(db, "raw_contacts", "_id", "_id=" + raw + " AND account_name IS NULL", null).size() > 0) {
            db.delete("data", "raw_contact_id=" + raw, null);
            count = db.delete("raw_contacts", "_id=" + raw, null);
        } else {
            ContentValues deleted = new ContentValues();
            deleted.put("deleted", 1);
            deleted.put("dirty", 1);
            deleted.putNull("contact_id");
            count = db.update("raw_contacts", deleted, "_id=" + raw, null);
        }
        for (Long contact : contacts) {
            if (ids(db, "raw_contacts", "_id", "contact_id=" + contact, null).isEmpty()) {
                db.delete("contacts", "_id=" + contact, null);
            } else {
                refreshContact(db, contact);
            }
        }
        return count;
    }

    /**
     * After an update of data row id: a name row whose parts changed gets its display name again
     * (or its parts, when only the display name changed); a row made super primary is primary and
     * the only super primary of its kind in the raw contact. Returns its raw contact.
     */
    private long updatedRow(SQLiteDatabase db, long id, ContentValues values) {
        Cursor c = db.query("data", null, "_id=" + id, null, null, null, null);
        try {
            c.moveToFirst();
            long raw = c.getLong(c.getColumnIndexOrThrow("raw_contact_id"));
            String mimetype = c.getString(c.getColumnIndexOrThrow("mimetype"));
            boolean parts = false;
            for (String column : new String[] {"data2", "data3", "data4", "data5", "data6"}) {
                parts |= values.containsKey(column);
            }
            if (NAME.equals(mimetype) && parts != values.containsKey("data1")) {
                ContentValues name = new ContentValues();
                for (String column : new String[] {"data1", "data2", "data3", "data4", "data5", "data6"}) {
                    if (parts != "data1".equals(column)) {
                        name.put(column, c.getString(c.getColumnIndexOrThrow(column)));
                    } else if (!parts) {
                        name.putNull(column);
                    }
                }
                fixName(name);
                db.update("data", name, "_id=" + id, null);
            }
            Integer superPrimary = values.getAsInteger("is_super_primary");
            if (superPrimary != null && superPrimary == 1) {
                ContentValues others = new ContentValues();
                others.put("is_super_primary", 0);
                db.update("data", others, "raw_contact_id=? AND mimetype=? AND _id<>?",
                        new String[] {String.valueOf(raw), mimetype, String.valueOf(id)});
                ContentValues primary = new ContentValues();
                primary.put("is_primary", 1);
                db.update("data", primary, "_id=" + id, null);
            }
            return raw;
        } finally {
            c.close();
        }
    }

    private static boolean hasNameParts(ContentValues values) {
        for (String column : new String[] {"data2", "data3", "data4", "data5", "data6"}) {
            if (values.getAsString(column) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Structured name: the display name (data1) joined from prefix data4, given data2, middle data5,
     * family data3 and suffix data6 (family first and without spaces for CJK names); or, when only
     * the display name is given, the parts split from it.
     */
    private static void fixName(ContentValues values) {
        String display = values.getAsString("data1");
        if (display == null && hasNameParts(values)) {
            String given = values.getAsString("data2"), family = values.getAsString("data3");
            String middle = values.getAsString("data5");
            boolean cjk = false;
            for (String part : new String[] {given, family, middle}) {
                if (part != null && part.length() > 0 && Character.UnicodeScript.of(part.codePointAt(0)) == Character.UnicodeScript.HAN) {
                    cjk = true;
                }
            }
            String[] order = cjk ? new String[] {family, middle, given}
                    : new String[] {values.getAsString("data4"), given, middle, family, values.getAsString("data6")};
            StringBuilder joined = new StringBuilder();
            for (String part : order) {
                if (part != null && part.trim().length() > 0) {
                    if (joined.length() > 0 && !cjk) {
                        joined.append(' ');
                    }
                    joined.append(part.trim());
                }
            }
            values.put("data1", joined.toString());
        } else if (display != null && !hasNameParts(values)) {
            String name = display.trim();
            int space = name.lastIndexOf(' ');
            if (name.length() > 1 && Character.UnicodeScript.of(name.codePointAt(0)) == Character.UnicodeScript.HAN) {
                values.put("data3", name.substring(0, 1));
                values.put("data2", name.substring(1));
            } else if (space > 0) {
                values.put("data2", name.substring(0, space).trim());
                values.put("data3", name.substring(space + 1));
            } else {
                values.put("data2", name);
            }
        }
    }

    /** The raw contact's display name (name, else nickname, organization, phone, email) and its contact. */
    private void refresh(SQLiteDatabase db, long raw) {
        String displayName = null;
        for (String[] source : new String[][] {{NAME, "data1"}, {"vnd.android.cursor.item/nickname", "data1"},
                {"vnd.android.cursor.item/organization", "data1"}, {PHONE, "data1"}, {EMAIL, "data1"}}) {
            Cursor c = db.query("data", new String[] {source[1]}, "raw_contact_id=? AND mimetype=? AND "
                    + source[1] + " IS NOT NULL AND " + source[1] + "<>''", new String[] {String.valueOf(raw), source[0]},
                    null, null, "is_primary DESC, _id");
            try {
                if (c.moveToFirst()) {
                    displayName = c.getString(0);
                }
            } finally {
                c.close();
            }
            if (displayName != null) {
                break;
            }
        }
        ContentValues values = new ContentValues();
        values.put("display_name", displayName);
        db.update("raw_contacts", values, "_id=" + raw, null);
        for (Long contact : ids(db, "raw_contacts", "contact_id", "_id=" + raw + " AND contact_id IS NOT NULL", null)) {
            refreshContact(db, contact);
        }
    }

    private void refreshContact(SQLiteDatabase db, long contact) {
        String raws = "SELECT _id FROM raw_contacts WHERE deleted=0 AND contact_id=" + contact;
        db.execSQL("UPDATE contacts SET"
                + " name_raw_contact_id=(SELECT MIN(_id) FROM raw_contacts WHERE deleted=0 AND contact_id=" + contact + "),"
                + " display_name=(SELECT display_name FROM raw_contacts WHERE _id=(SELECT MIN(_id) FROM raw_contacts"
                + " WHERE deleted=0 AND contact_id=" + contact + ")),"
                + " starred=(SELECT IFNULL(MAX(starred), 0) FROM raw_contacts WHERE deleted=0 AND contact_id=" + contact + "),"
                + " custom_ringtone=(SELECT custom_ringtone FROM raw_contacts WHERE deleted=0 AND contact_id=" + contact
                + " AND custom_ringtone IS NOT NULL ORDER BY _id LIMIT 1),"
                + " send_to_voicemail=(SELECT IFNULL(MIN(send_to_voicemail), 0) FROM raw_contacts WHERE deleted=0 AND contact_id=" + contact + "),"
                + " times_contacted=(SELECT IFNULL(MAX(times_contacted), 0) FROM raw_contacts WHERE deleted=0 AND contact_id=" + contact + "),"
                + " has_phone_number=EXISTS(SELECT 1 FROM data WHERE mimetype=? AND raw_contact_id IN (" + raws + ")),"
                + " photo_id=(SELECT _id FROM data WHERE mimetype=? AND data15 IS NOT NULL AND raw_contact_id IN (" + raws
                + ") ORDER BY is_super_primary DESC, _id LIMIT 1)"
                + " WHERE _id=" + contact, new Object[] {PHONE, PHOTO});
    }

    private static Set<Long> ids(SQLiteDatabase db, String table, String column, String where, String[] args) {
        Set<Long> ids = new LinkedHashSet<>();
        Cursor c = db.query(true, table, new String[] {column}, where, args, null, null, null, null);
        try {
            while (c.moveToNext()) {
                if (!c.isNull(0)) {
                    ids.add(c.getLong(0));
                }
            }
        } finally {
            c.close();
        }
        return ids;
    }

    private void notifyChanged() {
        for (String uri : CHANGED) {
            getContext().getContentResolver().notifyChange(Uri.parse(uri), null);
        }
    }
}
