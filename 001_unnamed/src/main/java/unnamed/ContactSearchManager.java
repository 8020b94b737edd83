package unnamed;

import java.util.List;

/**
 * The call-log store the screens talk to (CompositeStore.getInstance(), implemented by
 * CallLogEngine): queries, deletes, unread count, and the listeners told when the log or the
 * call state changes.
 */
public interface ContactSearchManager {

	void deleteAll();

	boolean deleteCallLog(int id, NumberSource scope);

	void deleteByNumber(String number, int type, NumberSource scope);

	FilterQuery getAllCallLogs();

	FilterQuery getCallLogsByType(int type);

	List getCallLogsByNumber(String number, boolean flag);

	void addCallLogListener(CallLogListener listener, boolean notifyNow);

	void addCallStateListener(CallStateCallback callStateListener, boolean notifyNow);

	void removeCallLogListener(CallLogListener listener);

	void removeCallStateListener(CallStateCallback callStateListener);

	void notifyDataChange();

	boolean isSpecialNumber(String number);

	int markCallLogsRead();

	void reloadAsync();

	void notifyDbChange();

	int getUnreadCount(NumberSource scope);
}
