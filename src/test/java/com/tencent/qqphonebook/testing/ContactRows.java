package com.tencent.qqphonebook.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Contacts the tests put into (and read back from) the contacts provider stand-in. */
public final class ContactRows
{
    private ContactRows()
    {
    }

    private static ContentResolver resolver()
    {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * The contact cache (ContactEngine) lives as long as the app's process; tests share one process,
     * so a test that brings its own contacts starts the cache afresh, as a new process would.
     */
    public static void freshCache()
    {
        try
        {
            java.lang.reflect.Field instance = Class.forName("unnamed.ContactEngine").getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    /** Inserts a raw contact with a name and mobile numbers; returns its aggregated contact id. */
    public static long insert(String name, String... numbers)
    {
        ContentValues raw = new ContentValues();
        raw.putNull(RawContacts.ACCOUNT_NAME);
        raw.putNull(RawContacts.ACCOUNT_TYPE);
        long rawId = ContentUris.parseId(resolver().insert(RawContacts.CONTENT_URI, raw));
        ContentValues v = new ContentValues();
        v.put(Data.RAW_CONTACT_ID, rawId);
        v.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        v.put(StructuredName.DISPLAY_NAME, name);
        resolver().insert(Data.CONTENT_URI, v);
        for (String number : numbers)
        {
            v = new ContentValues();
            v.put(Data.RAW_CONTACT_ID, rawId);
            v.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            v.put(Phone.NUMBER, number);
            v.put(Phone.TYPE, Phone.TYPE_MOBILE);
            resolver().insert(Data.CONTENT_URI, v);
        }
        return contactIdOf(rawId);
    }

    public static long contactIdOf(long rawId)
    {
        Cursor c = resolver().query(ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawId),
                new String[] {RawContacts.CONTACT_ID}, null, null, null);
        try
        {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
        finally
        {
            c.close();
        }
    }

    /** Display names of the contacts in the provider, by contact id order. */
    public static List<String> names()
    {
        List<String> names = new ArrayList<String>();
        Cursor c = resolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[] {ContactsContract.Contacts.DISPLAY_NAME}, null, null, ContactsContract.Contacts._ID);
        try
        {
            while (c.moveToNext())
                names.add(c.getString(0));
        }
        finally
        {
            c.close();
        }
        return names;
    }

    /** Numbers of one contact's phone rows. */
    public static List<String> numbers(long contactId)
    {
        List<String> numbers = new ArrayList<String>();
        Cursor c = resolver().query(Phone.CONTENT_URI, new String[] {Phone.NUMBER}, Phone.CONTACT_ID + "=?",
                new String[] {String.valueOf(contactId)}, Data._ID);
        try
        {
            while (c.moveToNext())
                numbers.add(c.getString(0));
        }
        finally
        {
            c.close();
        }
        return numbers;
    }

    public static int count(Uri uri, String where, String... args)
    {
        Cursor c = resolver().query(uri, null, where, args, null);
        try
        {
            return c.getCount();
        }
        finally
        {
            c.close();
        }
    }

    /**
     * Lets time pass on the main looper (delayed reloads fire) until the condition holds; background
     * loads run on their own threads meanwhile.
     */
    public static void await(BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 10000;
        while (true)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }
}
