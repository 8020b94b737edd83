package unnamed;

/**
 * One call-log row: the call's number and the name the log cached for it, its type (1 incoming,
 * 2 outgoing, 3 missed), time and duration, the SIM it went through, its state (for a missed call
 * the ring count, 5 = hung up by the caller) with the detail text shown after it, and whether it
 * was a call of the friend service. The shown date text is kept until refreshDate.
 */
public class CallLogEntry {
	private final long id;
	private final String number;
	private final String cachedName;
	private final int type;
	private final long time;
	private final long duration;
	private final int simIndex;
	private final int state;
	private final String detail;
	private final boolean fromQxin;
	private String dateText;

	public CallLogEntry(long id, String number, String cachedName, int type, long time, long duration, int simIndex,
			int state, String detail, boolean fromQxin) {
		this.id = id;
		this.number = number;
		this.cachedName = cachedName;
		this.type = type;
		this.time = time;
		this.duration = duration;
		this.simIndex = simIndex;
		this.state = state;
		this.detail = detail;
		this.fromQxin = fromQxin;
		refreshDate();
	}

	public long getId() {
		return id;
	}

	public String getNumber() {
		return number;
	}

	public String getCachedName() {
		return cachedName;
	}

	public int getType() {
		return type;
	}

	public long getTime() {
		return time;
	}

	/** Seconds. */
	public long getDuration() {
		return duration;
	}

	public int getSimIndex() {
		return simIndex;
	}

	public int getState() {
		return state;
	}

	public String getDetail() {
		return detail;
	}

	public boolean isFromQxin() {
		return fromQxin;
	}

	public String getDateText() {
		return dateText;
	}

	/** The date text is relative to today ("yesterday" ...), so it is made again when the day changes. */
	public void refreshDate() {
		dateText = DateUtil.formatChatTime(time);
	}
}
