/*
 * A mutable call-log entry, filled through setters and read through the CallLogItem getters. Two
 * display strings are built lazily and cached in fields. One is the duration label. The other is
 * the text returned by getFormattedNumber, which is the timestamp formatted by
 * DateUtil.formatChatTime, not the phone number. Only the second can be reset, through
 * clearFormattedNumber, so the next call rebuilds it from the current timestamp.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;
import com.tencent.qqphonebook.R;

public class CallLogRecord implements CallLogItem {
	private int id;
	private int count;
	private long timestamp;
	private int duration;
	private String address;
	private String displayName;
	private int callType;
	private int simSlot;
	private String subtitle;
	private String label = null;
	private String formattedNumber = null;
	private int matchCount;
	private boolean selected = false;
	private int newFlag;
	private int numberType;
	private boolean groupByNumber;

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Builds once and caches; the text is the call duration split into hours, minutes and seconds.
	 */
	@Override
	public String getLabel() {
		// The cache is never cleared, so calling setDuration after the first getLabel leaves the
		// old text. AppContext.context must already be set when this first runs.
		if (label == null) {
			AtomicInteger hour = new AtomicInteger();
			AtomicInteger minute = new AtomicInteger();
			AtomicInteger second = new AtomicInteger();
			StringBuilder builder = new StringBuilder();
			Context context = AppContext.context;
			TextHelper.splitSeconds(duration, hour, minute, second);
			// Hours and minutes appear only when positive, while seconds are always appended. A
			// split of 0, 0 and 7 gives "7" plus the second unit, and 0, 2 and 0 gives "2" plus
			// the minute unit, then "0" plus the second unit.
			if (hour.get() > 0) {
				builder.append(hour.get());
				builder.append(context.getString(R.string.calllog_split_hour));
			}
			if (minute.get() > 0) {
				builder.append(minute.get());
				builder.append(context
						.getString(R.string.calllog_split_minute));
			}
			builder.append(second.get());
			builder.append(context.getString(R.string.calllog_split_second));
			label = builder.toString();
		}
		return label;
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String getFormattedNumber() {
		// Built at the first call after construction or after clearFormattedNumber; calling
		// setTimestamp alone does not refresh it.
		if (formattedNumber == null) {
			formattedNumber = DateUtil.formatChatTime(timestamp);
		}
		return formattedNumber;
	}

	@Override
	public void clearFormattedNumber() {
		formattedNumber = null;
	}

	@Override
	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getCallType() {
		return callType;
	}

	public void setCallType(int callType) {
		this.callType = callType;
	}

	public void setSimSlot(int simSlot) {
		this.simSlot = simSlot;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setNew(int newFlag) {
		this.newFlag = newFlag;
	}

	public void setNumberType(int numberType) {
		this.numberType = numberType;
	}

	public void setGroupByNumber(boolean groupByNumber) {
		this.groupByNumber = groupByNumber;
	}

	public void setMatchCount(int matchCount) {
		this.matchCount = matchCount;
	}

	@Override
	public int getMatchCount() {
		return this.matchCount;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
