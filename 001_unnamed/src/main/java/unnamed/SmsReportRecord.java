package unnamed;

import BELNONOR.SmsReport;
import BELNONOR.UserActionTime;

import java.util.ArrayList;
import java.util.List;

/**
 * One SMS report as kept in the "smsreport_v2" table (SmsReportStore) until it is uploaded: the message,
 * the engine's verdict on it (action, reason, score, content type, rule ids) and the user's actions.
 * A recordId of -1 means the record is not stored yet.
 */
public class SmsReportRecord {
	public long recordId = -1;
	public String address;
	public String body;
	public String text;
	public int action;
	public int actionReason;
	public int minusMark;
	public int contentType;
	public int protocolType;
	/** Creation time in seconds. */
	public int timestamp;
	/** Milliseconds; 0 for a sent message. */
	public long receiveTime;
	/** Milliseconds; 0 for a received message. */
	public long sendTime;
	public List userActions = new ArrayList();
	public List ruleTypeIds = new ArrayList();

	/**
	 * The report the server takes: number, text, time in seconds (receive time, else send time),
	 * the content type as tag type, and the user actions.
	 */
	public static SmsReport toSmsReport(SmsReportRecord record) {
		long time = record.receiveTime != 0L ? record.receiveTime : record.sendTime;
		ArrayList<UserActionTime> actions = new ArrayList<UserActionTime>();
		for (Object o : record.userActions) {
			actions.add((UserActionTime) o);
		}
		return new SmsReport(record.address == null ? "" : record.address,
				record.body == null ? "" : record.body, (int) (time / 1000L), record.contentType, actions);
	}
}
