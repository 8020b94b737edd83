/*
 * Stores black-list and white-list contacts in the "contactlist" table. Each instance is bound to
 * one list by its type value, 0 or 1. Queries filter rows by that type, and every write that
 * changes at least one row calls reloadCache. reloadCache reloads the matching list in the shared
 * ContactCache, after first passing the type to the remote proxy when one exists. Number
 * membership checks read the cached maps rather than the table, so they see a write only after
 * that reload. Static helpers list or count rows for any type without needing an instance.
 */
package unnamed;

import android.content.ContentValues;

import com.tencent.qqphonebook.component.qqpimsecure.dao.ContactCache;
import com.tencent.qqphonebook.component.qqpimsecure.dao.ContactMap;
import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.tmsecure.module.aresengine.IContactDao;

import java.util.List;

/**
 * For table "contactlist"
 * black list: type = 0;
 * white list: type = 1.
 */
public class ContactDao implements IContactDao {

    private TmsDbProxy db;
    private ConfigDao dbHelper;
    /**
     * Row filter for every instance query and list-wide delete, and it is stamped onto each
     * inserted contact.
     */
    private int type = 0;

    /**
     * @param type 0 -> black list, 1 -> white list.
     */
    ContactDao(int type) {
        this.type = type;
        this.db = new TmsDbProxy(AppContext.context);
        dbHelper = DaoFactory.getConfigDao();
    }

    /**
     * Deletes one row by primary key alone, with no type filter. The cache reloads only when a row
     * was removed, so an unknown id returns false and leaves the cache untouched.
     */
    private boolean deleteById(int id) {
        boolean z = false;
        String[] whereArgs = new String[]{String.valueOf(id)};
        if (this.db.delete("contactlist", "id = ?", whereArgs) > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            reloadCache();
        }
        return z;
    }

    /**
     * Rows of this instance's list, newest id first; the cursor is handed to ContactConverter to
     * build the list.
     */
    public List getAll() {
        Logger.info("ContactDao", "getAll|type = " + this.type);
        String[] whereArgs = new String[]{String.valueOf(this.type)};
        return ContactConverter.toContactList(this.db.query("contactlist", null, "type = ?", whereArgs, null, null, "id DESC"));
    }

    /**
     * Same query as getAll but for any type, with its own database wrapper, so it needs no
     * instance.
     */
    public static List getAllByType(int type) {
        Logger.info("ContactDao", "getAllByType|contactType = " + type);
        String[] whereArgs = new String[]{String.valueOf(type)};
        TmsDbProxy db = new TmsDbProxy(AppContext.context);
        return ContactConverter.toContactList(db.query("contactlist", null, "type = ?", whereArgs, null, null, "id DESC"));
    }

    public long insert(Contact object) {
        // The caller's object is changed: kind is overwritten so the contact always lands in this
        // instance's list, whatever it held before.
        object.kind = this.type;
        ContentValues values = ContactConverter.toContentValues(object);
        long id = this.db.insert("contactlist", "id", values);
        // Only a positive row id counts as success and triggers the cache reload.
        if (id > 0) {
            reloadCache();
        }
        return id;
    }

    public boolean deleteAll() {
        boolean result;
        String[] whereArgs = new String[]{String.valueOf(this.type)};
        // Removes every row of this list's type only; the other list's rows stay.
        if (this.db.delete("contactlist", "type = ?", whereArgs) > 0) {
            result = true;
        } else {
            result = false;
        }
        if (result) {
            reloadCache();
        }
        return result;
    }

    public boolean update(Contact object) {
        boolean ret = true;
        ContentValues values = ContactConverter.toContentValues(object);
        // The row is found by object.id alone, and unlike insert, kind is not reset to this list's
        // type. When no row is updated, the method returns false and skips the reload.
        String[] whereArgs = new String[]{String.valueOf(object.id)};
        if (this.db.update("contactlist", values, "id = ?", whereArgs) <= 0) {
            ret = false;
        }
        if (ret) {
            reloadCache();
        }
        return ret;
    }

    /**
     * Reads a single COUNT(*) value. It returns 0 when the query gives null or no row, and the
     * cursor is closed once read.
     */
    public static int countByType(int type) {
        int ret = 0;
        String[] projection = new String[]{"COUNT(*)"};
        String[] selectionArgs = new String[]{String.valueOf(type)};
        TmsDbProxy db = new TmsDbProxy(AppContext.context);
        SafeCursor cursor = db.query("contactlist", projection, "type = ?", selectionArgs, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ret = cursor.getInt(0);
            }
            cursor.close();
        }
        return ret;
    }

    public Contact findByNumber(String number) {
        // The number condition from PhoneFormatter.toNumberClause is appended right after the
        // column name, so that text must begin with its own operator. Only the type is bound as an
        // argument.
        String selection = "type = ? AND number" + PhoneFormatter.toNumberClause(number);
        String[] selectionArgs = new String[]{String.valueOf(this.type)};
        return ContactConverter.toContact(this.db.query("contactlist", null, selection, selectionArgs, null, null, null));
    }

    /**
     * Delegates with method 0, which for a black list applies the starts-with-zero check in
     * contains.
     */
    public boolean containsNumber(String number) {
        return contains(number, 0);
    }

    public String lookupMapped(String number) {
        String result = null;
        ContactCache cache = DaoFactory.getContactCache();
        ContactMap map = null;
        // A type other than 0 or 1 selects no map, so the lookup returns null.
        switch (this.type) {
            case 0:
                map = cache.getBlackContactMap();
                break;
            case 1:
                map = cache.getWhiteContactMap();
                break;
        }
        if (map != null) {
            result = map.lookup(number);
        }
        return result;
    }

    private void reloadCache() {
        Logger.info("ContactDao", "reLoadCache()");
        // The remote proxy is told the list type before the local reload, and this step is skipped
        // when no proxy is set.
        if (AppBootstrap.remoteProxy != null) {
            Logger.info("ContactDao", "TRIGGER reLoadCache() ...........");
            AppBootstrap.remoteProxy.setMode(this.type);
        }
        ContactCache cache = DaoFactory.getContactCache();
        switch (this.type) {
            case 0:
                cache.loadBlackList();
                Logger.info("ContactDao", "reload black list");
                return;
            case 1:
                cache.loadWhiteList();
                Logger.info("ContactDao", "reload white list");
                return;
            default:
                return;
        }
    }

    /**
     * Looks at the last two characters and, when the second of them is '0', returns the string
     * without them; otherwise it returns null. Example: "1230" has suffix "30" and returns "12",
     * while "1234" returns null. Input shorter than two characters makes substring throw.
     */
    private String stripSuffixIfEndsZero(String candidate) {
        int trimLength = 2;
        String zero = "0";
        String candidateTemp = null;
        String candidateSuffix = candidate.substring(candidate.length() - 2, candidate.length());
        if (candidateSuffix.endsWith(zero)) {
            int removeLength = trimLength;
            candidateTemp = candidate.substring(0, candidate.length() - removeLength);
        }
        return candidateTemp;
    }

    /**
     * Same as above, but tests the first of the last two characters. For example, "1203" has
     * suffix "03" and returns "12", while "1230" returns null.
     */
    private String stripSuffixIfStartsZero(String candidate) {
        int trimLength = 2;
        String zero = "0";
        String candidateTemp = null;
        String candidateSuffix = candidate.substring(candidate.length() - 2, candidate.length());
        if (candidateSuffix.startsWith(zero)) {
            int removeLength = trimLength;
            candidateTemp = candidate.substring(0, candidate.length() - removeLength);
        }
        return candidateTemp;
    }

    public boolean containsContact(Contact contact) {
        return deleteById(contact.id);
    }

    /**
     * A number counts only when lookupMapped finds a value for it. For a black list, method 0
     * tests the value with stripSuffixIfStartsZero and any other method uses
     * stripSuffixIfEndsZero, so a mapped "1203" gives true for method 0 and false for method 1.
     * For a white list, any mapped value is a match.
     */
    @Override
    public boolean contains(String number, int method) {
        boolean ret = false;
        String mapped = lookupMapped(number);
        if (mapped != null) {
            if (this.type == 0) {
                // black list: the match rule depends on the compare method
                boolean startsZeroMatched = stripSuffixIfStartsZero(mapped) != null;
                boolean endsZeroMatched = stripSuffixIfEndsZero(mapped) != null;
                if (method == 0) {
                    ret = startsZeroMatched;
                } else {
                    ret = endsZeroMatched;
                }
            } else {
                ret = true;
            }
        }
        Logger.info("ContactDao", "contains|ret = " + ret + ", type = " + this.type);
        return ret;
    }

    /**
     * Drops the last two characters, so "12345" becomes "123". Input shorter than two characters
     * makes substring throw.
     */
    public static String stripLastTwo(String str) {
        int length = 2;
        int subEnd = str.length() - length;
        length = 0;
        return str.substring(length, subEnd);
    }
}
