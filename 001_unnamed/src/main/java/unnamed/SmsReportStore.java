package unnamed;

import BELNONOR.UserActionTime;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Store of the SMS reports waiting for upload ("smsreport_v2" of TmsContentProvider), used by
 * SmsCallReporter: records are found by the message's receive or send time, inserted or updated as
 * the user acts on the message, loaded in batches and marked once the server took them.
 */
public class SmsReportStore {
	private static final String TABLE = "smsreport_v2";
	private TmsDbProxy db = new TmsDbProxy(AppContext.context);

	public SmsReportRecord findReceived(long date) {
		return findOne("receive_time = ?", date);
	}

	public SmsReportRecord findSent(long date) {
		return findOne("send_time = ?", date);
	}

	private SmsReportRecord findOne(String selection, long date) {
		List list = query(selection, new String[] { String.valueOf(date) }, "id DESC");
		return list.isEmpty() ? null : (SmsReportRecord) list.get(0);
	}

	/** Stores a new record and gives it the row id. */
	public long insert(SmsReportRecord record) {
		long id = db.insert(TABLE, toValues(record));
		if (id > 0) {
			record.recordId = id;
		}
		return id;
	}

	public boolean update(SmsReportRecord record) {
		return db.update(TABLE, toValues(record), "id = ?", new String[] { String.valueOf(record.recordId) }) > 0;
	}

	/**
	 * The next batch to upload, at most count records: the given ones first, then the stored
	 * records not reported yet, those whose text holds a high-priority keyword before the others,
	 * newest first.
	 */
	public ArrayList loadPending(List records, List keywords, int count) {
		ArrayList batch = new ArrayList();
		List ids = new ArrayList();
		for (Iterator i = records.iterator(); i.hasNext() && batch.size() < count;) {
			SmsReportRecord r = (SmsReportRecord) i.next();
			batch.add(r);
			ids.add(Long.valueOf(r.recordId));
		}
		List pending = query("reported = ?", new String[] { "0" }, "id DESC");
		List priority = new ArrayList();
		List normal = new ArrayList();
		for (Iterator i = pending.iterator(); i.hasNext();) {
			SmsReportRecord r = (SmsReportRecord) i.next();
			if (ids.contains(Long.valueOf(r.recordId))) {
				continue;
			}
			(hasKeyword(r.body, keywords) ? priority : normal).add(r);
		}
		priority.addAll(normal);
		for (Iterator i = priority.iterator(); i.hasNext() && batch.size() < count;) {
			batch.add(i.next());
		}
		return batch;
	}

	private static boolean hasKeyword(String body, List keywords) {
		if (body == null || keywords == null) {
			return false;
		}
		for (Iterator i = keywords.iterator(); i.hasNext();) {
			String k = (String) i.next();
			if (k != null && k.length() > 0 && body.indexOf(k) >= 0) {
				return true;
			}
		}
		return false;
	}

	public void markReported(List records) {
		ContentValues values = new ContentValues();
		values.put("reported", Integer.valueOf(1));
		for (Iterator i = records.iterator(); i.hasNext();) {
			SmsReportRecord r = (SmsReportRecord) i.next();
			if (r.recordId > 0) {
				db.update(TABLE, values, "id = ?", new String[] { String.valueOf(r.recordId) });
			}
		}
	}

	private List query(String selection, String[] args, String order) {
		List list = new ArrayList();
		SafeCursor c = db.query(TABLE, null, selection, args, null, null, order);
		if (c == null) {
			return list;
		}
		try {
			while (c.moveToNext()) {
				SmsReportRecord r = new SmsReportRecord();
				r.recordId = c.getLong(c.getColumnIndex("id"));
				r.address = c.getString(c.getColumnIndex("address"));
				r.body = c.getString(c.getColumnIndex("body"));
				r.text = c.getString(c.getColumnIndex("text"));
				r.action = c.getInt(c.getColumnIndex("action"));
				r.actionReason = c.getInt(c.getColumnIndex("action_reason"));
				r.minusMark = c.getInt(c.getColumnIndex("minus_mark"));
				r.contentType = c.getInt(c.getColumnIndex("content_type"));
				r.protocolType = c.getInt(c.getColumnIndex("protocol_type"));
				r.timestamp = c.getInt(c.getColumnIndex("timestamp"));
				r.receiveTime = c.getLong(c.getColumnIndex("receive_time"));
				r.sendTime = c.getLong(c.getColumnIndex("send_time"));
				parseActions(c.getString(c.getColumnIndex("user_actions")), r.userActions);
				parseIds(c.getString(c.getColumnIndex("rule_type_ids")), r.ruleTypeIds);
				list.add(r);
			}
		} finally {
			c.close();
		}
		return list;
	}

	private static ContentValues toValues(SmsReportRecord r) {
		ContentValues v = new ContentValues();
		v.put("address", r.address);
		v.put("body", r.body);
		v.put("text", r.text);
		v.put("action", Integer.valueOf(r.action));
		v.put("action_reason", Integer.valueOf(r.actionReason));
		v.put("minus_mark", Integer.valueOf(r.minusMark));
		v.put("content_type", Integer.valueOf(r.contentType));
		v.put("protocol_type", Integer.valueOf(r.protocolType));
		v.put("timestamp", Integer.valueOf(r.timestamp));
		v.put("receive_time", Long.valueOf(r.receiveTime));
		v.put("send_time", Long.valueOf(r.sendTime));
		// User actions are kept as "action:time" pairs split by ';', rule ids split by ','.
		StringBuilder actions = new StringBuilder();
		for (Iterator i = r.userActions.iterator(); i.hasNext();) {
			UserActionTime a = (UserActionTime) i.next();
			actions.append(a.userAction).append(':').append(a.time).append(';');
		}
		v.put("user_actions", actions.toString());
		StringBuilder ids = new StringBuilder();
		for (Iterator i = r.ruleTypeIds.iterator(); i.hasNext();) {
			ids.append(i.next()).append(',');
		}
		v.put("rule_type_ids", ids.toString());
		return v;
	}

	private static void parseActions(String s, List out) {
		if (s == null) {
			return;
		}
		for (String pair : s.split(";")) {
			String[] p = pair.split(":");
			if (p.length == 2) {
				out.add(new UserActionTime(Integer.parseInt(p[0]), Integer.parseInt(p[1])));
			}
		}
	}

	private static void parseIds(String s, List out) {
		if (s == null) {
			return;
		}
		for (String id : s.split(",")) {
			if (id.length() > 0) {
				out.add(Integer.valueOf(id));
			}
		}
	}
}
