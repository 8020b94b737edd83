/*
 * Stores quick-dial entries, each an id, a contact id and a phone number, in the quick_dial table
 * of quickdial.db through one shared instance. Every operation opens a fresh QuickDialDbHelper,
 * runs one statement and closes the helper. Methods are synchronized on the instance, so these
 * opens and closes do not overlap across threads. Most errors are logged and mapped to plain
 * return values instead of being thrown.
 */
package unnamed;

import android.content.ContentValues;

public class QuickDialDao
{
    /**
     * Created lazily by getInstance.
     */
    private static QuickDialDao instance = null;
    private static Object lock = new Object();

    private QuickDialDao()
    {
    }

    private QuickDialDbHelper createDatabase()
    {
        return new QuickDialDbHelper(AppContext.appContext,
        "quickdial.db", null, 1);
    }
    
    /**
     * The outer test skips the lock once the instance exists. The inner test under the lock stops
     * two threads that both saw null from each building one.
     */
    public static QuickDialDao getInstance() 
    {
        if (instance == null) 
        {
            synchronized (lock) 
            {
                if (instance == null) 
                {
                     instance = new QuickDialDao();
                }
            }
        }
        return instance;
    }
    
    private void closeDatabase(QuickDialDbHelper db)
    {
        if (db != null)
        {
            db.close();
        }
    }

    /**
     * Returns null when the query throws, the cursor is null, no row has this id, or reading
     * fails. Otherwise it returns an item with only the contact id and phone number filled in.
     */
    public synchronized QuickDialItem getQuickDial(int id)
    {
        QuickDialItem item = new QuickDialItem();
        QuickDialDbHelper db = createDatabase();

        SafeCursor cursor = null;
        try
        {
            cursor = db.query
                ("quick_dial", null, "_id=?", new String[] {String.valueOf(id)}, null, null,
                    null);
        }
        catch (Throwable t)
        {
            Logger.error("gyz", new Object[] {t});
            return null;
        }

        if (cursor == null)
        {
            closeDatabase(db);
            return null;
        }

        try
        {
            if (cursor.moveToFirst())
            {
                // Columns are read by position, relying on the table order _id, contact_id,
                // phone_number defined in createTables.
                item.setContactId(cursor.getInt(1));
                item.setPhoneNumber(cursor.getString(2));
            }
            else
            {
                item = null;
            }

            return item;
        }
        catch (Throwable t)
        {
            Logger.debug("gyz", t);
        }
        finally
        {
            cursor.close();
            closeDatabase(db);
        }

        return null;
    }

    /**
     * Returns the number of rows deleted, or 0 when nothing matched or the delete threw.
     */
    public synchronized int deleteQuickDial(int id)
    {
        int ret = 0;
        QuickDialDbHelper db = createDatabase();
        try
        {
            ret = db.delete("quick_dial", "_id = ?", new String[] {String.valueOf(id)});
        }
        catch (Throwable t)
        {
            Logger.error("gyz", new Object[] {t});
        }

        closeDatabase(db);
        return ret;
    }

    /**
     * Returns -1 for a null item and 0 if the insert throws; otherwise it returns the insert
     * result narrowed to int.
     */
    public synchronized int insertQuickDial(QuickDialItem item)
    {
        int ret = 0;

        if (item == null)
        {
            return -1;
        }
        else
        {
            QuickDialDbHelper db = createDatabase();
            ContentValues values = new ContentValues();

            // The caller's id becomes the primary key, so the table can never hold a second row
            // with that id.
            values.put("_id", item.getId());
            values.put("contact_id", item.getContactId());
            values.put("phone_number", item.getPhoneNumber());

            try
            {
                ret = (int) db.insert("quick_dial", "_id", values);
            }
            catch (Throwable t)
            {
                Logger.error("gyz", new Object[] {t});
            }

            closeDatabase(db);
        }

        return ret;
    }

    /**
     * Rewrites the contact id and phone number of the row whose _id equals the item's id. Returns
     * the rows changed, 0 on no match or error, and -1 for a null item.
     */
    public synchronized int updateQuickDial(QuickDialItem item)
    {
        int ret = 0;

        if (item == null)
        {
            return -1;
        }
        else
        {
            QuickDialDbHelper db = createDatabase();
            ContentValues values = new ContentValues();

            values.put("contact_id", item.getContactId());
            values.put("phone_number", item.getPhoneNumber());

            try
            {
                ret = db.update(
                    "quick_dial",
                    values,
                    "_id = ?",
                    new String[] {String.valueOf(item.getId())});
            }
            catch (Throwable t)
            {
                Logger.error("gyz", new Object[] {t});
            }

            closeDatabase(db);
        }

        return ret;
    }

    /**
     * Reports true when the query gives a null cursor, no rows, or reading throws; only a readable
     * first row gives false.
     */
    public synchronized boolean isEmpty()
    {
        QuickDialDbHelper db = createDatabase();
        SafeCursor cursor = db.query
            ("quick_dial", null, null, null, null, null, null);

        if (cursor == null)
        {
            closeDatabase(db);
            return true;
        }

        try
        {
            if (cursor.moveToFirst())
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (Throwable t)
        {
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
            closeDatabase(db);
        }

        return true;
    }
}
