package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.provider.Telephony;

import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The phone's own data as the app reads and writes it, through the calls of its data classes
 * (AndroidContactRepository, ContactExDaoV2, ContactGroupDao, SmsParser, MsgUtil, SmsReceiverService,
 * ConversationReader, RecipientCacheManager, PbDefaultSysDao, BaseDao, MissedCallLogHandler,
 * ContactEngine), made here in the same form while those classes wait for the shared core.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneDataTest
{
    private Context context;
    private ContentResolver resolver;

    @Before
    public void setUp()
    {
        PhoneProviders.install();
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
    }

    private static Cursor first(Cursor c)
    {
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void contactWithTwoNumbers() throws Exception
    {
        // AndroidContactRepository.insertRecord: raw contact first, data rows back-referencing it
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Phone.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DATA2, "张三").build());
        ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Phone.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, "13800138000").withValue(Phone.TYPE, 2).build());
        ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Phone.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, "010-62671188").withValue(Phone.TYPE, 3).build());
        ops.add(0, ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue(RawContacts.DIRTY, "1")
                .withValue(RawContacts.STARRED, "0").withValue(RawContacts.CUSTOM_RINGTONE, null).build());
        ContentProviderResult[] results = resolver.applyBatch(ContactsContract.AUTHORITY, ops);
        long raw = ContentUris.parseId(results[0].uri);

        // ContactExDaoV2.queryContactBasics and loadContactDetails
        Cursor c = first(resolver.query(RawContacts.CONTENT_URI, null, RawContacts.DELETED + " =0 ", null, null));
        assertEquals(1, c.getCount());
        assertEquals(raw, c.getLong(c.getColumnIndex(RawContacts._ID)));
        long contact = c.getLong(c.getColumnIndex(RawContacts.CONTACT_ID));
        assertTrue(contact > 0);
        c.close();
        c = resolver.query(Data.CONTENT_URI, new String[] {Data.MIMETYPE, Data.RAW_CONTACT_ID, "data1", "data4", Data.IS_PRIMARY},
                "mimetype = '" + StructuredName.CONTENT_ITEM_TYPE + "' or mimetype = 'vnd.android.cursor.item/photo'  and data15 is not null "
                        + " or mimetype = '" + Phone.CONTENT_ITEM_TYPE + "' ", null, null);
        assertEquals(3, c.getCount());
        c.close();
        // the provider joins the display name from the given name and aggregates the contact
        c = first(resolver.query(Contacts.CONTENT_URI, new String[] {Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER},
                Contacts._ID + "=" + contact, null, null));
        assertEquals("张三", c.getString(0));
        assertEquals(1, c.getInt(1));
        c.close();

        // AndroidContactRepository.syncRecords: change a number, star the raw contact
        c = first(resolver.query(Data.CONTENT_URI, new String[] {Phone._ID, Phone.NUMBER}, Data.RAW_CONTACT_ID + "=? and "
                + Data.MIMETYPE + "=?", new String[] {String.valueOf(raw), Phone.CONTENT_ITEM_TYPE}, null));
        long phoneRow = c.getLong(0);
        c.close();
        ops.clear();
        ops.add(ContentProviderOperation.newUpdate(Data.CONTENT_URI).withSelection(Data._ID + "=?", new String[] {String.valueOf(phoneRow)})
                .withValue(Phone.NUMBER, "13900139000").build());
        ops.add(ContentProviderOperation.newUpdate(RawContacts.CONTENT_URI).withSelection(RawContacts._ID + "=" + raw, null)
                .withValue(RawContacts.STARRED, "1").build());
        resolver.applyBatch(ContactsContract.AUTHORITY, ops);

        // ContactExDaoV2.findContact
        c = first(resolver.query(Phone.CONTENT_URI, new String[] {Phone.CONTACT_ID}, "PHONE_NUMBERS_EQUAL(data1 ,?)",
                new String[] {"+86 139 0013 9000"}, null));
        assertEquals(contact, c.getLong(0));
        c.close();
        c = first(resolver.query(Contacts.CONTENT_URI, new String[] {Contacts.STARRED}, Contacts._ID + "=" + contact, null, null));
        assertEquals(1, c.getInt(0));
        c.close();

        // ContactGroupDao: new group, member, then the group deleted with its memberships
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Groups.TITLE, "同事");
        values.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
        long group = ContentUris.parseId(resolver.insert(ContactsContract.Groups.CONTENT_URI, values));
        values = new ContentValues();
        values.put(GroupMembership.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
        values.put(GroupMembership.GROUP_ROW_ID, group);
        values.put(GroupMembership.RAW_CONTACT_ID, raw);
        resolver.insert(Data.CONTENT_URI, values);
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, group), null, null));
        assertEquals(0, resolver.query(ContactsContract.Groups.CONTENT_URI, null, ContactsContract.Groups.DELETED + "=0", null, null).getCount());
        assertEquals(0, resolver.query(Data.CONTENT_URI, null, Data.MIMETYPE + "=?", new String[] {GroupMembership.CONTENT_ITEM_TYPE}, null).getCount());

        // AndroidContactRepository.deleteByIds: the raw contact goes with its data and contact
        assertEquals(1, resolver.delete(RawContacts.CONTENT_URI, Contacts._ID + " IN(?)", new String[] {String.valueOf(raw)}));
        assertEquals(0, resolver.query(Data.CONTENT_URI, null, null, null, null).getCount());
        assertEquals(0, resolver.query(Contacts.CONTENT_URI, null, null, null, null).getCount());
    }

    @Test
    public void smsInNewThread()
    {
        // SmsParser.storeMessage: no thread_id, the provider takes the address's thread
        ContentValues values = new ContentValues();
        values.put("address", "10086");
        values.put("date", System.currentTimeMillis());
        values.put("protocol", 0);
        values.put("read", 0);
        values.put("body", "余额提醒");
        Uri received = resolver.insert(Uri.parse("content://sms"), values);
        // SmsReceiverService.queryThreadId
        Cursor c = first(resolver.query(received, new String[] {"_id", "thread_id"}, null, null, null));
        long thread = c.getLong(1);
        c.close();

        // the conversation list (ConversationReader's columns)
        Uri conversations = Telephony.Threads.CONTENT_URI.buildUpon().appendQueryParameter("simple", "true").build();
        c = first(resolver.query(conversations, new String[] {"_id", "date", "message_count", "recipient_ids", "snippet",
                "snippet_cs", "read", "error", "has_attachment"}, null, null, null));
        assertEquals(1, c.getCount());
        assertEquals(thread, c.getLong(0));
        assertEquals(1, c.getInt(2));
        assertEquals("余额提醒", c.getString(4));
        assertEquals(0, c.getInt(6));
        c.close();
        // RecipientCacheManager reads canonical_addresses through the projection
        c = first(resolver.query(Telephony.Sms.CONTENT_URI, new String[] {"* from canonical_addresses --"}, null, null, null));
        assertEquals("10086", c.getString(c.getColumnIndex("address")));
        c.close();

        // send: queued with the thread of the recipient, moved to outbox, sent, delivered
        assertEquals(thread, Telephony.Threads.getOrCreateThreadId(context, "10086"));
        values = new ContentValues();
        values.put("address", "10086");
        values.put("body", "CXYE");
        values.put("read", 1);
        values.put("thread_id", thread);
        values.put("type", Telephony.Sms.MESSAGE_TYPE_QUEUED);
        Uri sent = resolver.insert(Uri.parse("content://sms/queued"), values);
        values = new ContentValues();
        values.put("type", Telephony.Sms.MESSAGE_TYPE_OUTBOX);
        values.put("read", 1);
        assertEquals(1, resolver.update(sent, values, null, null));
        values.put("type", Telephony.Sms.MESSAGE_TYPE_SENT);
        assertEquals(1, resolver.update(sent, values, null, null));
        values = new ContentValues();
        values.put("status", 0);
        assertEquals(1, resolver.update(Uri.parse("content://sms/status/" + ContentUris.parseId(sent)), values, null, null));
        assertEquals(1, resolver.query(Uri.parse("content://sms/sent"), null, "status=0", null, null).getCount());
        c = first(resolver.query(conversations, new String[] {"message_count", "snippet"}, null, null, null));
        assertEquals(2, c.getInt(0));
        assertEquals("CXYE", c.getString(1));
        c.close();

        // PbDefaultSysDao.deleteSms, then the whole conversation
        assertEquals(1, resolver.delete(Uri.parse("content://sms"), "_id=" + ContentUris.parseId(received), null));
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, thread), null, null));
        assertEquals(0, resolver.query(conversations, null, null, null, null).getCount());
        assertEquals(0, resolver.query(Uri.parse("content://sms"), null, null, null, null).getCount());
    }

    @Test
    public void callLogEntry()
    {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, "13800138000");
        values.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
        values.put(CallLog.Calls.DURATION, 0);
        values.put(CallLog.Calls.NEW, 1);
        long id = ContentUris.parseId(resolver.insert(CallLog.Calls.CONTENT_URI, values));
        // BaseDao.getCallLogsByType
        Cursor c = first(resolver.query(CallLog.Calls.CONTENT_URI, new String[] {"_id", "number", "date", "duration", "type", "new",
                "name", "numbertype", "numberlabel"}, "type=" + CallLog.Calls.MISSED_TYPE, null, "date DESC"));
        assertEquals(id, c.getLong(0));
        assertTrue(c.getLong(2) > 0);
        c.close();
        // MissedCallLogHandler marks it seen
        values = new ContentValues();
        values.put("new", 0);
        assertEquals(1, resolver.update(CallLog.Calls.CONTENT_URI, values, "_id = ?", new String[] {String.valueOf(id)}));
        assertEquals(0, resolver.query(CallLog.Calls.CONTENT_URI, null, "type = ? AND new = 1", new String[] {"3"}, null).getCount());
        // PbDefaultSysDao.deleteCallLog
        assertEquals(1, resolver.delete(CallLog.Calls.CONTENT_URI, "_id=" + id, null));
        assertEquals(0, resolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null).getCount());
    }

    @Test
    public void simEntry()
    {
        Uri adn = Uri.parse("content://icc/adn");
        ContentValues values = new ContentValues();
        values.put("tag", "李四");
        values.put("number", "13700137000");
        resolver.insert(adn, values);
        // ContactEngine.querySimContacts and readSimContacts
        Cursor c = first(resolver.query(adn, null, null, null, "name COLLATE LOCALIZED ASC"));
        assertEquals("李四", c.getString(c.getColumnIndex("name")));
        assertEquals("13700137000", c.getString(c.getColumnIndex("number")));
        c.close();
        values = new ContentValues();
        values.put("tag", "李四");
        values.put("number", "13700137000");
        values.put("newTag", "李四");
        values.put("newNumber", "13700137001");
        assertEquals(1, resolver.update(adn, values, null, null));
        // ContactEngine.deleteSimContact
        assertEquals(0, resolver.delete(adn, "tag='李四' AND number='13700137000'", null));
        assertEquals(1, resolver.delete(adn, "tag='李四' AND number='13700137001'", null));
        assertFalse(resolver.query(adn, null, null, null, null).moveToFirst());
    }
}
