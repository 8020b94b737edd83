/*
 * Implements the AbsSysDao data-access layer over the phone's SMS, MMS, call log and contact
 * stores. One lazily created shared instance runs provider queries and bulk inserts through a
 * ContentHelper and hands other operations to the PbDefaultSysDao helper; both are built from
 * AppContext.context at construction. Contact lookups go through PushService.messageHub when it is
 * set and through ContactEngine otherwise. Most query methods close their cursors in finally and
 * turn failures into an empty list, zero or null.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.google.android.mms.pdu.EncodedStringValue;
import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.tmsecure.module.aresengine.AbsSysDao;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;
import com.tencent.tmsecure.module.aresengine.ContactEntity;
import com.tencent.tmsecure.module.aresengine.SmsEntity;
import com.tencent.tmsecure.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SysDataDao extends AbsSysDao {
	private final String tag;
	private Context context;

	/**
	 * Query and bulk-insert wrapper over the content providers; its queries return SafeCursor
	 * results.
	 */
	private ContentHelper resolver;

	/**
	 * Helper that carries out the delegated SMS, call log and SIM operations.
	 */
	private PbDefaultSysDao dataHelper;

	/**
	 * Creates the shared instance on the first call and checks again inside the class lock, so
	 * callers racing on the first call build only one.
	 */
	public static SysDataDao getInstance() {
		if (instance == null) {
			synchronized (SysDataDao.class) {
				if (instance == null) {
					instance = new SysDataDao();
				}
			}
		}
		return instance;
	}

	public SysDataDao() {
		super();
		tag = "SysDataDao";
		Logger.log("SysDataDao", "SysDataDao");

		context = AppContext.context;
		resolver = new ContentHelper(context);
		dataHelper = PbDefaultSysDao.getInstance(context);
	}

	/**
	 * Converts each SmsLog to ContentValues and bulk-inserts them into the SMS store. Returns true
	 * for a null or empty list, false as soon as a full batch inserts no rows, and otherwise
	 * whether the last batch sent inserted any rows.
	 */
	public boolean insertSms(List smsList, boolean markProtocol) {
		Logger.log("SysDataDao", "insertSMS");

		if ((smsList != null) && (smsList.size() > 0)) {
			ContentValues values[] = new ContentValues[smsList.size()];
			for (int i = 0; i < smsList.size(); i++) {
				values[i] = PhoneActions.toContentValues((SmsLog) smsList.get(i),
						true);
				// When markProtocol is set, each row's protocol column is set to -2 before
				// insertion.
				if (markProtocol) {
					values[i].put("protocol", Integer.valueOf(-2));
				}
			}

			// insert in batches of 500, stopping at the first failed batch
			int start = 0;
			boolean result = false;
			// The loop runs only while a whole batch of 500 remains; for example, 1203 rows give
			// batches at 0 and 500 and leave start at 1000.
			for (; start + 500 - 1 < values.length; start += 500) {
				ContentValues batch[] = new ContentValues[500];
				for (int j = 0; j < 500; j++) {
					batch[j] = values[start + j];
				}
				result = resolver.bulkInsert(PhoneActions.smsInsertUri, batch) > 0;
				if (!result) {
					return result;
				}
			}
			// Sends the remainder as a shorter batch, which is 203 rows from index 1000 in the
			// 1203 example; with exactly 1000 rows nothing is left, and the last full batch's
			// result stands.
			if (values.length - start > 0) {
				ContentValues batch[] = new ContentValues[values.length - start];
				for (int j = 0; start + j < values.length; j++) {
					batch[j] = values[start + j];
				}
				result = resolver.bulkInsert(PhoneActions.smsInsertUri, batch) > 0;
			}
			return result;
		}
		return true;
	}

	/**
	 * Returns the messages whose address matches the clause built by PhoneFormatter, oldest first;
	 * any failure is printed and gives an empty list.
	 */
	public List getSmsByAddress(String address) {
		SafeCursor cursor = null;
		Logger.log("SysDataDao", "getSMSByAdress");

		List list = new ArrayList();
		try {
			cursor = resolver.query(PhoneActions.smsQueryUri, null, "address"
					+ PhoneFormatter.toNumberClause(address), null, "date ASC");
			return PhoneActions.readSmsList(cursor, true);
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			// Runs after readSmsList has produced its result, so the cursor is closed before the
			// list reaches the caller.
			if ((cursor != null) && (!cursor.isClosed())) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Counts matching messages from the cursor size; any failure, including a null cursor, is
	 * printed and gives 0.
	 */
	public int getSmsCountByAddress(String address) {
		SafeCursor cursor = null;
		Logger.log("SysDataDao", "getSmsCountByAdress, address = " + address);

		try {
			cursor = resolver.query(PhoneActions.smsQueryUri, null, "address"
					+ PhoneFormatter.toNumberClause(address), null, null);
			return cursor.getCount();
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			if ((cursor != null) && (!cursor.isClosed())) {
				cursor.close();
			}
		}
		return 0;
	}

	/**
	 * Sorts the thread's messages newest first and passes the cursor to readSms; any failure is
	 * printed and gives null.
	 */
	public SmsLog getLastSmsByThreadId(int threadId) {
		SafeCursor cursor = null;
		Logger.log("SysDataDao", "getLastSMSByThreadID");

		try {
			cursor = resolver.query(PhoneActions.smsQueryUri, null, "thread_id="
					+ threadId, null, "date DESC");
			return PhoneActions.readSms(cursor, true);
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			if ((cursor != null) && (!cursor.isClosed())) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Returns every message newest first, or an empty list if the query or conversion throws.
	 */
	public List getAllSms() {
		SafeCursor cursor = null;
		Logger.log("SysDataDao", "getAllSMS");

		List list = new ArrayList();
		try {
			cursor = resolver.query(PhoneActions.smsQueryUri, null, null, null,
					"date DESC");
			return PhoneActions.readSmsList(cursor, true);
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			if ((cursor != null) && (!cursor.isClosed())) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * True when the number matches at least one contact: messageHub's queryContacts is used when
	 * the hub is set, ContactEngine's search otherwise, and a null or empty result means false.
	 */
	@Override
	public boolean contains(String phonenum) {
		boolean result = false;
		Logger.log("SysDataDao", "contains, phonenum = " + phonenum);

		List contactList = null;
		if (PushService.messageHub != null) {
			contactList = PushService.messageHub.queryContacts(phonenum);
			if ((contactList != null) && (contactList.size() > 0)) {
				result = true;
			}
		} else {
			contactList = ContactEngine.getInstance().search(phonenum);
			if ((contactList != null) && (contactList.size() > 0)) {
				result = true;
			}
		}

		return result;
	}

	@Override
	public List getAllCallLog() {
		Logger.log("SysDataDao", "getAllCallLog");

		return dataHelper.getCallLogs();
	}

	/**
	 * Flattens ContactEngine's id-to-record map into one ContactEntity per usable number, so a
	 * contact with two numbers gives two entries that share id and name.
	 */
	@Override
	public List getAllContact() {
		Logger.log("SysDataDao", "getAllContact");
		Logger.log("SysDataDao", "getAllContact");
		List list = new ArrayList();
		Map contactMap = ContactEngine.getInstance().getContacts();
		if (contactMap != null) {
			Iterator iter = contactMap.entrySet().iterator();
			while (iter.hasNext()) {
				Entry entry = (Entry) iter.next();
				if (entry != null) {
					int key = (Integer) entry.getKey();
					RecordEntry val = (RecordEntry) entry.getValue();
					if (val != null) {
						List numbers = val.getNumbers();
						if (numbers != null) {
							Iterator numberIter = numbers.iterator();

							while (numberIter.hasNext()) {
								TagItem item = (TagItem) numberIter.next();
								// Skips numbers that are null, that PhoneFormatter does not accept
								// as a dial pattern, or that are blank after trimming.
								if ((item.text == null)
										|| (!PhoneFormatter.isDialPattern(item.text))
										|| (item.text.trim().length() <= 0)) {
									continue;
								}

								ContactEntity contact = new ContactEntity();
								contact.id = key;
								contact.name = val.getDisplayName();
								// Removes runs of spaces and hyphens, for example "12-34 56"
								// becomes "123456".
								contact.phonenum = item.text.replaceAll(
										"[ -]+", "");
								list.add(contact);
							}
						}
					}
				}
			}
		}
		return list;
	}

	@Override
	public SmsEntity getLastInBoxSms(int boxType, int addressType) {
		Logger.log("SysDataDao", "getLastInBoxSms");

		return dataHelper.getLastSms(boxType, addressType);
	}

	/**
	 * Returns null without querying any store.
	 */
	@Override
	public SmsEntity getLastOutBoxSms(int addressType) {
		Logger.log("SysDataDao", "getLastOutBoxSms");

		return null;
	}

	@Override
	public List getSimContact() {
		Logger.log("SysDataDao", "getSimContact");

		return dataHelper.getSimContacts();
	}

	/**
	 * Logs the entity's name and number, then lets dataHelper insert it; a null sms throws at the
	 * first field access.
	 */
	@Override
	public boolean insert(SmsEntity sms) {
		Logger.log("SysDataDao", "insert sms");
		Logger.log("SysDataDao", "insert|name = " + sms.name);
		Logger.log("SysDataDao", "insert|phonenum = " + sms.phonenum);

		return dataHelper.insertSms(sms);
	}

	public boolean recoverSms(SmsEntity sms) {
		Logger.log("SysDataDao", "recover sms");
		Logger.log("SysDataDao", "recover|name = " + sms.name);
		Logger.log("SysDataDao", "recover|phonenum = " + sms.phonenum);

		return dataHelper.recoverSms(sms);
	}

	@Override
	public boolean remove(SmsEntity sms) {
		Logger.log("SysDataDao", "remove sms");
		Logger.log("SysDataDao", "remove|name = " + sms.name);
		Logger.log("SysDataDao", "remove|phonenum = " + sms.phonenum);

		return dataHelper.deleteSms(sms);
	}

	/**
	 * True only when deleteMessages reports a positive count.
	 */
	public boolean removeSmsList(List smsLists) {
		return dataHelper.deleteMessages(smsLists) > 0;
	}

	@Override
	public boolean remove(CallLogEntity log) {
		Logger.log("SysDataDao", "remove calllog");
		Logger.log("SysDataDao", "remove|name = " + log.name);
		Logger.log("SysDataDao", "remove|phonenum = " + log.phonenum);

		// Call logs of type 3 are refused and reported as false without reaching the helper.
		return log.type == 3 ? false : dataHelper.deleteCallLog(log);
	}

	/**
	 * Returns the first matching contact's name, or null when nothing matches. Hub results are
	 * cast to Contact and ContactEngine.findContacts results to ContactItem, so each source must
	 * return its own element type.
	 */
	public String getContactName(String phonenum) {
		String name = null;
		List list = null;
		if (PushService.messageHub != null) {
			list = PushService.messageHub.queryContacts(phonenum);
			if ((list != null) && (list.size() > 0)) {
				name = ((Contact) list.get(0)).name;
			}
		} else {
			list = ContactEngine.getInstance().findContacts(phonenum, true);
			if ((list != null) && (list.size() > 0)) {
				name = ((ContactItem) list.get(0)).getDisplayName();
			}
		}
		return name;
	}

	@Override
	public CallLogEntity getLastCallLog() {
		Logger.log("SysDataDao", "getLastCallLog");

		return dataHelper.getLastCallLog();
	}

	/**
	 * Runs the caller's raw selection against the call log, newest first, and copies each row into
	 * a CallLogx; on an error the stack trace is printed and the rows read before the error are
	 * returned.
	 */
	public List getCallLogByWhere(String where) {
		Logger.log("SysDataDao", "getCallLogByWhere");

		List log = new ArrayList();
		SafeCursor cursor = null;
		try {
			cursor = resolver.query(ContactConverter.callLogUri, null, where, null,
					"date DESC");
			if ((cursor != null) && (cursor.moveToFirst())) {
				// _id must exist or this call throws, while the other columns use getColumnIndex,
				// which gives -1 for an absent column.
				int idIndex = cursor.getColumnIndexOrThrow("_id");
				int phonenumIndex = cursor.getColumnIndex("number");
				int dateIndex = cursor.getColumnIndex("date");
				int durationIndex = cursor.getColumnIndex("duration");
				int typeIndex = cursor.getColumnIndex("type");
				int newIndex = cursor.getColumnIndex("new");
				int nameIndex = cursor.getColumnIndex("name");
				int numberTypeIndex = cursor.getColumnIndex("numbertype");
				int numberLabelIndex = cursor.getColumnIndex("numberlabel");

				while (!cursor.isAfterLast()) {
					CallLogx model = new CallLogx();
					model.phonenum = cursor.getString(phonenumIndex);
					model.date = cursor.getLong(dateIndex);
					model.duration = cursor.getInt(durationIndex);
					model.type = cursor.getInt(typeIndex);
					model.newFlag = cursor.getInt(newIndex);
					model.name = cursor.getString(nameIndex);
					model.numberType = cursor.getInt(numberTypeIndex);
					model.numberLabel = cursor.getString(numberLabelIndex);
					model.id = cursor.getInt(idIndex);

					log.add(model);

					cursor.moveToNext();
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			// Closes without the isClosed check that the other queries make.
			if (cursor != null) {
				cursor.close();
			}
		}

		return log;
	}

	/**
	 * Converts every CallLogx with CallLogConverter and inserts them all in one bulkInsert with no
	 * batching. Returns true when at least one row went in, and also for an empty list; a null
	 * list throws at size().
	 */
	public boolean insertCallLog(List calls) {
		Logger.log("SysDataDao", "insertCallLog");

		boolean result = false;
		if (calls.size() > 0) {
			ContentValues values[] = new ContentValues[calls.size()];
			for (int i = 0; i < calls.size(); i++) {
				values[i] = CallLogConverter.toContentValues((CallLogx) calls.get(i),
						1, true);
			}
			int count = resolver.bulkInsert(ContactConverter.callLogUri, values);
			if (count > 0) {
				result = true;
			}
		} else {
			result = true;
		}
		return result;
	}

	@Override
	public SmsEntity getLastOutBoxMms(int addressType) {
		Logger.log("SysDataDao", "getLastOutBoxMms");

		return null;
	}

	@Override
	public boolean supportThisPhone() {
		return dataHelper.isSupported();
	}

	/**
	 * Reads MMS rows with box 1 or 4 from the MMS store, newest first, through readSmsLog. There
	 * is no catch here, so query and read errors reach the caller.
	 */
	public List getInboxSms() {
		List list = new ArrayList();
		SafeCursor cursor = resolver
				.query(PhoneActions.mmsUri, smsColumns,
						"msg_box=1 or msg_box=4", null, "date DESC");
		if ((cursor != null) && (cursor.moveToFirst())) {
			while (!cursor.isAfterLast()) {
				list.add(readSmsLog(cursor));
				cursor.moveToNext();
			}
		}
		if ((cursor != null) && (!cursor.isClosed())) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Maps one MMS row, read by position in smsColumns order, to an SmsLog; the subject decoded
	 * with its charset becomes the body, and the protocol type is fixed at 1.
	 */
	private SmsLog readSmsLog(SafeCursor cursor) {
		SmsLog log = new SmsLog();
		int id = cursor.getInt(0);
		String sms_data = cursor.getString(1);
		long time = cursor.getLong(2);
		int msg_type = cursor.getInt(3);
		int sms_cs = cursor.getInt(4);
		String sms = MsgUtil.decodeSubject(sms_data, sms_cs);
		log.id = id;
		// Each row costs a further query on that message's address sub-URI.
		log.phonenum = queryAddress(id).address;
		// Box 4 maps to type 2 and any other box to type 1.
		log.type = (msg_type != 4 ? 1 : 2);
		// A null subject gives an empty body; otherwise the decoded subject is used.
		log.body = (sms_data == null ? "" : sms);
		// Scales the stored value by 1000, so 5 becomes 5000.
		log.date = (time * 1000);
		log.protocolType = 1;
		return log;
	}

	/**
	 * Reads only the first row of the message's addr sub-table, keeps its contact_id, and decodes
	 * the address bytes with that row's charset. With no row, the result keeps a null address and
	 * id 0.
	 */
	private SmsAddress queryAddress(int msgId) {
		String selection = null;
		Uri addressUri = Uri.withAppendedPath(PhoneActions.mmsUri, msgId
				+ "/addr");
		SmsAddress addr = new SmsAddress();
		SafeCursor cur = resolver.query(addressUri, addressColumns,
				selection, null, null);
		if ((cur != null) && (cur.moveToFirst())) {
			String address = cur.getString(0);
			int charSet = cur.getInt(1);
			cur.getInt(2);
			int id = cur.getInt(3);
			addr.contactId = id;

			EncodedStringValue addrValue = new EncodedStringValue(charSet,
					StringUtil.getBytes(address));
			addr.address = addrValue.getString();
		}
		if ((cur != null) && (!cur.isClosed())) {
			cur.close();
		}
		return addr;
	}

	/**
	 * Projection for the MMS query; readSmsLog relies on this exact column order.
	 */
	private static final String smsColumns[] = { "_id", "sub", "date",
			"msg_box", "sub_cs" };

	private static SysDataDao instance;

	/**
	 * Projection for the address query; queryAddress reads columns by these positions.
	 */
	private static final String addressColumns[] = { "address", "charset", "type",
			"contact_id" };
}
