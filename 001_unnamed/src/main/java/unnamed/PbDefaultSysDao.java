/*
 * Reads and writes the phone's call log, SMS store and SIM contact list through content providers,
 * turning cursor rows into CallLogEntity, SmsEntity and ContactEntity objects. A single lazily
 * created instance holds the application context, the fixed column projections that the cursor
 * mappers read by position, and a MessageStorageFacade used for batch deletes. Queries go through
 * ContentHelper, check for a first row with hasFirstRow, walk the rows and then close the cursor
 * through closeCursor. insertSms routes an incoming message by protocolType: plain SMS go through
 * the receiver service's parse-and-process path, while MMS push data is parsed and stored in the
 * inbox.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;

import com.android.mms.transaction.PushReceiver;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.remote.SmsReceiverService;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;
import com.tencent.tmsecure.module.aresengine.ContactEntity;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

final class PbDefaultSysDao
{
  private static volatile PbDefaultSysDao instance;
  /**
   * Column order is fixed because cursorToCallLog reads by index: 0 id, 1 number, 3 type, 4
   * duration, 5 date; index 2, the name, is fetched but never mapped.
   */
  private final String[] callLogColumns;
  private Context context;
  protected MessageStorageFacade store;
  /**
   * cursorToSms reads indices 0 to 4 only, so the person and thread_id columns are fetched but not
   * copied into the entity.
   */
  private final String[] smsColumns;

  private PbDefaultSysDao(Context context)
  {
    String[] callLogProjection = new String[6];
    callLogProjection[0] = "_id";
    callLogProjection[1] = "number";
    callLogProjection[2] = "name";
    callLogProjection[3] = "type";
    callLogProjection[4] = "duration";
    callLogProjection[5] = "date";
    this.callLogColumns = callLogProjection;
    String[] smsProjection = new String[7];
    smsProjection[0] = "_id";
    smsProjection[1] = "address";
    smsProjection[2] = "type";
    smsProjection[3] = "body";
    smsProjection[4] = "date";
    smsProjection[5] = "person";
    smsProjection[6] = "thread_id";
    this.smsColumns = smsProjection;
    this.context = context;
    this.store = new MessageStorageFacade(0);
  }

  /**
   * Double-checked locking on the volatile field creates one instance; the context passed on any
   * later call is ignored.
   */
  static PbDefaultSysDao getInstance(Context context)
  {
    if (instance == null)
    {
      synchronized (PbDefaultSysDao.class)
      {
        if (instance == null)
          instance = new PbDefaultSysDao(context);
      }
    }
    return instance;
  }

  private void closeCursor(SafeCursor cursor)
  {
    if ((cursor != null) && (!cursor.isClosed()))
      cursor.close();
  }

  private CallLogEntity cursorToCallLog(SafeCursor cursor)
  {
    CallLogEntity callLogEntity = new CallLogEntity();
    callLogEntity.id = cursor.getInt(0);
    // Spaces and hyphens are stripped, so "138 0013-8000" becomes "13800138000".
    callLogEntity.phonenum = cursor.getString(1).replaceAll("[ -]+", "");
    callLogEntity.type = cursor.getInt(3);
    callLogEntity.duration = cursor.getLong(4);
    callLogEntity.date = cursor.getLong(5);
    return callLogEntity;
  }

  private SmsEntity cursorToSms(SafeCursor cursor)
  {
    SmsEntity smsEntity = new SmsEntity();
    smsEntity.id = cursor.getInt(0);
    smsEntity.phonenum = cursor.getString(1);
    smsEntity.type = cursor.getInt(2);
    smsEntity.body = cursor.getString(3);
    smsEntity.date = cursor.getLong(4);
    return smsEntity;
  }

  /**
   * Notifications are suppressed through BackStageManager before parsing. parseIncomingSms fills
   * the two AtomicReferences with the contact and the address, and processSmsReceived then
   * consumes them. A null parse result returns false without processing.
   */
  private boolean handleSms(SmsEntity smsEntity)
  {
    BackStageManager.setSuppressNotify(true);
    AtomicReference contactReference = new AtomicReference();
    AtomicReference addressReference = new AtomicReference();
    MessageItem messageItem = SmsReceiverService.parseIncomingSms(this.context, smsEntity.raw, 0, contactReference, addressReference);
    return messageItem == null ? false : SmsReceiverService.processSmsReceived(0, messageItem, (ContactQueryBase)contactReference.get(), (String)addressReference.get());
  }

  private boolean hasFirstRow(SafeCursor cursor)
  {
    return (cursor != null) && (cursor.moveToFirst());
  }

  private boolean insertValues(ContentValues values)
  {
    Uri uri = Uri.parse("content://sms");
    return new ContentHelper(this.context).insert(uri, values) != null;
  }

  /**
   * Parses the "data" extra of the raw intent as a PDU. A parse exception or a null PDU is logged
   * and yields false. When storeInInbox returns a URI, a PushReceiver transaction is started for
   * it, and only then is the result true.
   */
  private boolean storeMms(SmsEntity smsEntity)
  {
    Uri uri = null;
    boolean stored = false;
    PduPersister persister = null;
    GenericPdu pdu;
    try
    {
      persister = PduPersister.getPduPersister(this.context);
      byte[] pushData = smsEntity.raw.getByteArrayExtra("data");
      pdu = new PduParser(pushData, true).parse();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      pdu = null;
    }
    if (pdu == null)
    {
      Logger.error("PbDefaultSysDao", new Object[] { "Invalid PUSH data" });
    }
    else
    {
      try
      {
        uri = PushReceiver.storeInInbox(this.context, persister, pdu, smsEntity.raw);
      }
      catch (MmsException e)
      {
        e.printStackTrace();
      }
      stored = uri != null;
      if (stored)
      {
        Logger.debug("PbDefaultSysDao", new Object[] { "**** storeMmsHeader on sysdao !!" });
        PushReceiver.startTransaction(uri);
      }
    }
    return stored;
  }

  public List getSimContacts()
  {
    String[] projection = new String[3];
    projection[0] = "_id";
    projection[1] = "name";
    projection[2] = "number";
    List contacts = new ArrayList();
    SafeCursor cursor;
    try
    {
      cursor = new ContentHelper(this.context).query(Uri.parse("content://icc/adn"), projection, null, null, null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return contacts;
    }
    if ((cursor != null) && hasFirstRow(cursor))
    {
      while (!cursor.isAfterLast())
      {
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.id = cursor.getInt(cursor.getColumnIndex("_id"));
        contactEntity.name = cursor.getString(cursor.getColumnIndex("name"));
        contactEntity.phonenum = cursor.getString(cursor.getColumnIndex("number"));
        contactEntity.isSimContact = true;
        if (contactEntity.phonenum != null)
          contacts.add(contactEntity);
        cursor.moveToNext();
      }
    }
    closeCursor(cursor);
    return contacts;
  }

  /**
   * Rows come newest first by date, and rows whose number PhoneFormatter does not accept as
   * dialable are skipped.
   */
  public List getCallLogs()
  {
    List callLogs = new ArrayList();
    SafeCursor cursor = new ContentHelper(this.context).query(CallLog.Calls.CONTENT_URI, this.callLogColumns, null, null, "date DESC");
    if (hasFirstRow(cursor))
    {
      while (!cursor.isAfterLast())
      {
        if (PhoneFormatter.isDialable(cursor.getString(1)))
          callLogs.add(cursorToCallLog(cursor));
        cursor.moveToNext();
      }
    }
    closeCursor(cursor);
    return callLogs;
  }

  /**
   * Sorting by _id descending picks the most recently inserted row, which need not have the latest
   * date. Any exception leaves the result null, and the cursor is closed in the finally block.
   */
  public CallLogEntity getLastCallLog()
  {
    CallLogEntity callLogEntity = null;
    SafeCursor cursor = null;
    try
    {
      cursor = new ContentHelper(this.context).query(CallLog.Calls.CONTENT_URI, this.callLogColumns, null, null, "_id DESC");
      if (hasFirstRow(cursor))
        callLogEntity = cursorToCallLog(cursor);
    }
    catch (Exception e)
    {
      // a failed query yields no entry
    }
    finally
    {
      if (cursor != null)
        closeCursor(cursor);
    }
    if (callLogEntity != null)
    {
      // a one-character number is reported as "null"
      callLogEntity.phonenum = callLogEntity.phonenum.length() == 1 ? "null" : callLogEntity.phonenum;
    }
    return callLogEntity;
  }

  /**
   * Only inbox rows (type=1) with the given read flag are considered, and only the newest by _id
   * is checked. With maxAgeSeconds 60, a message 0 to 60000 ms old is returned. A message dated in
   * the future has a negative age and is rejected, and a negative limit skips the age test.
   */
  public SmsEntity getLastSms(int maxAgeSeconds, int read)
  {
    SmsEntity result = null;
    Uri uri = Uri.parse("content://sms");
    String selection = "type=1 AND read=" + read;
    SafeCursor cursor = new ContentHelper(this.context).query(uri, this.smsColumns, selection, null, "_id DESC");
    if (hasFirstRow(cursor))
    {
      SmsEntity latestSms = cursorToSms(cursor);
      long age = System.currentTimeMillis() - latestSms.date;
      // a negative limit accepts the message regardless of its age
      if (maxAgeSeconds >= 0)
      {
        if ((age <= maxAgeSeconds * 1000) && (age >= 0L))
          result = latestSms;
      }
      else
      {
        result = latestSms;
      }
    }
    closeCursor(cursor);
    return result;
  }

  /**
   * Returns true only when an MMS (protocolType 1) is stored. The SMS path for protocolType 0 or 2
   * discards handleSms's result and returns false. A null raw intent, or any other protocol value,
   * does nothing.
   */
  public boolean insertSms(SmsEntity smsEntity)
  {
    boolean inserted = false;
    if (smsEntity != null)
    {
      Logger.debug("PbDefaultSysDao", new Object[] { "insertMsg---------|sms.protocolType = ", Integer.valueOf(smsEntity.protocolType), ", sms.body = ", smsEntity.body });
      if (smsEntity.raw == null)
      {
        Logger.info("PbDefaultSysDao", new Object[] { "sms.raw == null !!" });
      }
      else if ((smsEntity.protocolType != 0) && (smsEntity.protocolType != 2))
      {
        if (smsEntity.protocolType == 1)
          inserted = storeMms(smsEntity);
      }
      else
      {
        handleSms(smsEntity);
      }
    }
    return inserted;
  }

  public boolean recoverSms(SmsEntity smsEntity)
  {
    Logger.debug("PbDefaultSysDao", new Object[] { "recoverMsg---------|sms.protocolType = ", Integer.valueOf(smsEntity.protocolType), ", sms.body = ", smsEntity.body });
    return insertValues(buildContentValues(smsEntity, true));
  }

  public boolean deleteSms(SmsEntity smsEntity)
  {
    Uri uri = Uri.parse("content://sms");
    return new ContentHelper(this.context).delete(uri, "_id=" + smsEntity.id, null) > 0;
  }

  /**
   * Entries with protocolType 1 go to the mms set and all others to the sms set. Duplicate ids
   * collapse in the sets, and the result is the sum of both batch delete counts.
   */
  public int deleteMessages(List list)
  {
    Set<Long> smsIds = new HashSet<>();
    Set<Long> mmsIds = new HashSet<>();
    for (SmsLog smsLog : (List<SmsLog>) list)
    {
      if (smsLog.protocolType == 1)
      {
        mmsIds.add((long) smsLog.id);
        continue;
      }
      smsIds.add((long) smsLog.id);
    }
    return this.store.batchDeleteMsg(smsIds, "sms") + this.store.batchDeleteMsg(mmsIds, "mms");
  }

  public boolean deleteCallLog(CallLogEntity callLogEntity)
  {
    return new ContentHelper(this.context).delete(CallLog.Calls.CONTENT_URI, "_id=" + callLogEntity.id, null) > 0;
  }

  /**
   * Builds the row for a direct insert into the SMS provider. The card column name and its value
   * both come from DualSimManager, and MMS and SMS use different methods to get them.
   */
  private ContentValues buildContentValues(SmsEntity smsEntity, boolean isRecover)
  {
    Logger.debug("PbDefaultSysDao", new Object[] { "getContentValues|isRecover = " + isRecover });
    ContentValues values = new ContentValues();
    values.put("address", smsEntity.phonenum);
    values.put("body", smsEntity.body);
    values.put("date", Long.valueOf(smsEntity.date));
    values.put("read", Integer.valueOf(smsEntity.read));
    values.put("type", Integer.valueOf(smsEntity.type));
    // with more than one card, store the card column taken from the raw intent
    if ((!isRecover) && (smsEntity.raw != null) && (DualSimManager.getInstance().getSimCount() > 1))
    {
      if (smsEntity.protocolType == 1)
      {
        String tag = DualSimManager.getInstance().getSimLine();
        String value = DualSimManager.getInstance().getSimNameFromIntent(smsEntity.raw);
        values.put(tag, value);
        Logger.debug("PbDefaultSysDao", new Object[] { "getContentValues|MMS dtag = " + tag + ", dvalue = " + value });
      }
      else
      {
        String tag = DualSimManager.getInstance().getSimSubscriberId();
        String value = DualSimManager.getInstance().getNumberFromIntent(smsEntity.raw);
        values.put(tag, value);
        Logger.debug("PbDefaultSysDao", new Object[] { "getContentValues|SMS dtag = " + tag + ", dvalue = " + value });
      }
    }
    // The -2 protocol value tags rows written by recoverSms.
    if (isRecover)
      values.put("protocol", Integer.valueOf(-2));
    return values;
  }

  /**
   * Always returns true; the call is only logged.
   */
  public boolean isSupported()
  {
    Logger.debug("PbDefaultSysDao", new Object[] { "isSupportThisPhone ---------------------------" });
    return true;
  }
}
