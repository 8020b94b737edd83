/*
 * Binder interface to a handler service covering mute, vibration and quiet-hours settings, call
 * timing and statistics, contact queries, message saving, and lifecycle calls. LocalHandlerProxy
 * sends these calls over an IBinder, and LocalHandlerStub decodes them for an implementation.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ILocalHandler extends IInterface {
	void reset() throws RemoteException;

	void setMuted(boolean muted) throws RemoteException;

	void setVibrateEnabled(boolean enabled) throws RemoteException;

	void setCallStartTime(long startTimeMillis) throws RemoteException;

	void clearCache() throws RemoteException;

	/**
	 * The proxy rebuilds the items in this list, and in the list from findContacts, as Contact
	 * objects.
	 */
	List getContactsByGroup(int groupType) throws RemoteException;

	List findContacts(String match) throws RemoteException;

	void stopMonitor() throws RemoteException;

	void release() throws RemoteException;

	boolean isActive() throws RemoteException;

	/**
	 * The stub reads the incoming items back as MPdus objects.
	 */
	void saveMessages(List messages, int maxCount) throws RemoteException;

	void recordCallStats(long date, int type, int duration, int count)
			throws RemoteException;

	void unregister() throws RemoteException;

	void recordCallEnd(long startTimeMillis, int durationSeconds)
			throws RemoteException;

	void setQuietHours(int enabled, int startHour, int startMinute)
			throws RemoteException;
}
