/*
 * Reads and writes the focus_contact table through FocusDbHelper, storing numbers as text and
 * reading them back as longs. Each method opens its own helper on the application context and
 * closes it itself, so no connection is shared between calls. saveContacts and deleteByNumbers
 * post a cache-reload event through notifyReload when they change rows, and clearAll does so when
 * asked.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FocusContactDao
{
    private Context context;

    public FocusContactDao()
    {
        context = AppContext.context;
    }

    /**
     * Returns every row whose number parses as a nonzero long; a row with an unparsable number
     * keeps 0 and is dropped. A failure during reading is logged, and the contacts read so far are
     * still returned.
     */
    public List queryAll()
    {
        FocusDbHelper fdb = new FocusDbHelper(context);
        SafeCursor c = null;
        List contacts = new ArrayList();
        try
        {
            String sql = "SELECT * FROM focus_contact";
            c = fdb.query(sql);
            if (c != null)
            {
                if (c.moveToFirst())
                {
                    // Column indices are looked up once and reused for every row.
                    int idIndex = c.getColumnIndex("_id");
                    int nameIndex = c.getColumnIndex("name");
                    int numberIndex = c.getColumnIndex("number");
                    do
                    {
                        FocusContact contact = new FocusContact();
                        contact.setContactId(c.getInt(idIndex));
                        contact.setName(c.getString(nameIndex));

                        long number = 0;
                        try
                        {
                            number = Long.parseLong(c.getString(numberIndex));
                        }
                        catch (Exception e)
                        {
                            Logger.log("FocusContactDao", new Object[] { e });
                        }
                        if (number != 0)
                        {
                            contact.setNumber(number);
                            contacts.add(contact);
                        }
                    }
                    while (c.moveToNext());
                }
            }
            else
            {
                return contacts;
            }
        }
        catch (Throwable e)
        {
            Logger.log("FocusContactDao", new Object[] { e });
        }
        finally
        {
            // The cursor is closed whether or not reading failed.
            if (c != null)
            {
                c.close();
            }
        }
        fdb.close();
        return contacts;
    }

    /**
     * With override, every existing row is deleted first. reload records that rows were removed,
     * so listeners are notified even when nothing is inserted.
     */
    public boolean saveContacts(List contacts, boolean override, boolean doNotifyNow)
    {
        boolean result = false;
        boolean reload = false;
        FocusDbHelper fdb = new FocusDbHelper(context);
        if (override)
        {
            int row = -1;
            row = fdb.delete("focus_contact", (String) null, (String[]) null);
            if (row > 0)
            {
                reload = true;
            }
        }
        List<ContentValues> values = new ArrayList<ContentValues>();
        Iterator<FocusContact> iter = contacts.iterator();
        while (iter.hasNext())
        {
            FocusContact focus = iter.next();
            // Only name and number are written; the id column is left to the table.
            ContentValues cvs = new ContentValues(2);
            cvs.put("name", focus.getName());
            // The number is stored as decimal text, the form deleteByNumbers matches against.
            cvs.put("number", Long.toString(focus.getNumber()));
            values.add(cvs);
        }
        result = fdb.insertAll("focus_contact", "_id", "_id", values);
        fdb.close();
        if (result || reload)
        {
            notifyReload();
        }
        return result;
    }

    public boolean saveContactsAndReload(List contacts, boolean isSilent)
    {
        return saveContacts(contacts, false, !isSilent);
    }

    /**
     * Deletes the rows matching any of the numbers in one statement and returns true only if at
     * least one row was removed. For {123, 456} the clause matches number = '123' or number =
     * '456'; the numbers are quoted because they are stored as text. A null or empty array deletes
     * nothing.
     */
    public boolean deleteByNumbers(long[] numbers)
    {
        if (numbers == null || numbers.length == 0)
        {
            return false;
        }
        else
        {
            FocusDbHelper fdb = new FocusDbHelper(context);
            StringBuffer whereClause = new StringBuffer();
            for (int i = 0; i < numbers.length; i++)
            {
                if (i != 0)
                {
                    whereClause.append(" or ");
                }
                whereClause.append("number = '" + numbers[i] + "' ");
            }
            int count = fdb.delete("focus_contact", whereClause.toString(), (String[]) null);
            boolean deleted = false;
            if (count > 0)
            {
                notifyReload();
                deleted = true;
            }
            fdb.close();
            return deleted;
        }

    }

    /**
     * Empties the table and always reports true; listeners are notified only when doNotifyNow is
     * set.
     */
    public boolean clearAll(boolean doNotifyNow)
    {
        FocusDbHelper fdb = new FocusDbHelper(context);
        fdb.delete("focus_contact", (String) null, (String[]) null);
        fdb.close();
        if (doNotifyNow)
        {
            notifyReload();
        }
        return true;
    }

    // asks the contact cache to reload
    public void notifyReload()
    {
        // The event center is fetched from ServiceLocator by name on every call.
        EventCenter ec = (EventCenter)ServiceLocator.getService("EventCenter");
        ec.post("focusevent_contact_cache_reload", 0, 0, 0, null);
        return;
    }
}
