package unnamed;

/**
 * What callers reach through AlarmCenter.getInstance(): listeners per alarm action, and the
 * RTC_WAKEUP alarm that fires an action (type is a Calendar field, amount its count).
 */
public interface AdRequestor {

	void addListener(String action, AdEventListener listener);

	void removeListener(AdEventListener listener);

	void scheduleAlarm(String action, int type, int amount);

	void cancelAlarm(String action);
}
