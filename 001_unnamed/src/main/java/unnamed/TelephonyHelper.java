package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The system telephony service's binder interface, for the calls the public API lacks.
 */
public class TelephonyHelper {

	/** Null where the device has no telephony service. */
	public static ITelephony getTelephony(Context context) {
		IBinder binder = ServiceManager.getService(Context.TELEPHONY_SERVICE);
		return binder == null ? null : ITelephony.Stub.asInterface(binder);
	}

	/**
	 * Brings the in-call screen to the front. Later systems dropped showCallScreen from the
	 * interface, so it is called by name; where it is gone, nothing is shown and false returns.
	 */
	public static boolean showCallScreen(ITelephony telephony) throws RemoteException {
		try {
			Method method = telephony.getClass().getMethod("showCallScreen");
			return (Boolean) method.invoke(telephony);
		} catch (NoSuchMethodException e) {
			return false;
		} catch (IllegalAccessException e) {
			return false;
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RemoteException) {
				throw (RemoteException) e.getCause();
			}
			return false;
		}
	}
}
