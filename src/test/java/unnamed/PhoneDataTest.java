package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;
import com.tencent.tmsecure.module.aresengine.ContactEntity;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * The phone's own data through the app's data classes (CallRecordDao's AndroidContactRepository,
 * ContactExDaoV2, PbDefaultSysDao, ContactEngine) on the stand-in providers.
 */
@RunWith(RobolectricTestRunner.class)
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

    private static ContactValueItem item(int type, String value)
    {
        ContactValueItem item = new ContactValueItem();
        item.setType(type);
        item.setValue(value);
        return item;
    }

    private void insertCall(String number, int type, int duration)
    {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, System.currentTimeMillis());
        values.put(CallLog.Calls.DURATION, duration);
        resolver.insert(CallLog.Calls.CONTENT_URI, values);
    }

    @Test
    public void contactWithTwoNumbersIsListedChangedAndDeleted()
    {
        CallRecordDao dao = CallRecordDao.getInstance();
        ContactData contact = new ContactData();
        contact.setName(item(0, "张三"));
        contact.addPhone(item(Phone.TYPE_MOBILE, "13800138000"));
        contact.addPhone(item(Phone.TYPE_WORK, "010-62671188"));
        long raw = dao.insertRecord(contact);
        assertTrue(raw > 0);

        Map listed = ContactExDaoV2.getInstance3().queryContactBasics(null);
        assertEquals(1, listed.size());
        ContactData stored = dao.findByName(String.valueOf(raw));
        assertEquals("张三", stored.getName().getValue());
        assertEquals(2, stored.getPhones().size());

        // the second number changes in place
        assertTrue(dao.updateRecord(raw, "010-62671188", true, 1));
        Cursor c = resolver.query(Phone.CONTENT_URI, new String[] {Phone.NUMBER, Phone.TYPE}, null, null, null);
        assertEquals(2, c.getCount());
        c.close();

        assertEquals(1, dao.deleteByIds(new String[] {String.valueOf(raw)}));
        assertNull(dao.findByName(String.valueOf(raw)));
        assertEquals(0, ContactExDaoV2.getInstance3().queryContactBasics(null).size());
    }

    @Test
    public void deletingOneOfTwoContactsWithTheSameNumberKeepsTheOtherFoundByIt()
    {
        ContactRows.freshCache();
        ContactRows.insert("Zhang", "13800000021");
        long li = ContactRows.insert("Li", "13800000021");
        ContactRows.await(() -> ContactEngine.getInstance().isCacheReady() || ContactEngine.getInstance().checkCache());
        assertTrue(ContactEngine.getInstance().deleteContact((int) li) > 0);
        List found = ContactEngine.getInstance().search("13800000021");
        assertEquals(1, found.size());
        assertEquals("Zhang", ((ContactItem) found.get(0)).getDisplayName());
    }

    @Test
    public void smsInNewThreadIsStoredReadAndDeleted()
    {
        PbDefaultSysDao dao = PbDefaultSysDao.getInstance(context);
        SmsEntity sms = new SmsEntity();
        sms.phonenum = "13800138000";
        sms.body = "hello";
        sms.date = System.currentTimeMillis();
        sms.type = SmsEntity.SMS_TYPE_IN;
        assertTrue(dao.recoverSms(sms));

        SmsEntity last = dao.getLastSms(60, 0);
        assertEquals("hello", last.body);
        assertEquals("13800138000", last.phonenum);
        Cursor c = resolver.query(Uri.parse("content://sms"), new String[] {"thread_id"}, null, null, null);
        assertTrue(c.moveToFirst());
        assertTrue(c.getLong(0) > 0);
        c.close();

        assertTrue(dao.deleteSms(last));
        assertNull(dao.getLastSms(-1, 0));
    }

    @Test
    public void callLogEntryIsListedAndDeleted()
    {
        insertCall("138 0013-8000", CallLog.Calls.MISSED_TYPE, 0);

        PbDefaultSysDao dao = PbDefaultSysDao.getInstance(context);
        List logs = dao.getCallLogs();
        assertEquals(1, logs.size());
        CallLogEntity last = dao.getLastCallLog();
        assertEquals("13800138000", last.phonenum);
        assertEquals(CallLog.Calls.MISSED_TYPE, last.type);
        assertTrue(dao.deleteCallLog(last));
        assertTrue(dao.getCallLogs().isEmpty());
    }

    @Test
    public void callLogLabelShowsTheCallDuration()
    {
        insertCall("13800138000", CallLog.Calls.OUTGOING_TYPE, 65);

        CallLogRecord record = new SystemCallLogDao().getAllCallLogs().getItem(0);
        assertEquals("1" + context.getString(com.tencent.qqphonebook.R.string.calllog_split_minute) + "5"
                + context.getString(com.tencent.qqphonebook.R.string.calllog_split_second), record.getLabel());
    }

    @Test
    public void simEntryIsReadAndImportedAsContact()
    {
        ContentValues values = new ContentValues();
        values.put("tag", "李四");
        values.put("number", "13700137000");
        resolver.insert(Uri.parse("content://icc/adn"), values);

        List sim = PbDefaultSysDao.getInstance(context).getSimContacts();
        assertEquals(1, sim.size());
        assertEquals("李四", ((ContactEntity) sim.get(0)).name);

        assertEquals(1, ContactEngine.getInstance().loadSimContacts(0));
        final int[] result = new int[1];
        ContactEngine.getInstance().importSimContacts(new ProgressCallback() {
            public void onProgress(int current, int max) {}
            public void onResult(int arg1, int arg2, int value, int extra) { result[0] = arg1; }
            public void onStep(int total) {}
        }, 0);
        assertEquals(1, result[0]);
        Cursor c = resolver.query(Phone.CONTENT_URI, new String[] {Phone.NUMBER}, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("13700137000", c.getString(0));
        c.close();
    }
}
