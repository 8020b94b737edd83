package unnamed;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls in progress, followed from the phone's call state: a ringing number joins the list, an
 * idle phone empties it, so a call waiting beside an active one makes two. It also ends the current
 * call.
 */
public class CallStateManager extends PhoneStateListener {
    private static CallStateManager instance;
    private static final List<String> activeCalls = new ArrayList<String>();

    /** Call state changes arrive on the main thread, whichever thread asked first. */
    private CallStateManager() {
        super(AppContext.context.getMainExecutor());
    }

    /** The first call starts following the call state. */
    public static synchronized CallStateManager getInstance() {
        if (instance == null) {
            instance = new CallStateManager();
            TelephonyManager tm = (TelephonyManager) AppContext.context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                tm.listen(instance, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
        return instance;
    }

    public static List<String> getActiveCalls() {
        synchronized (activeCalls) {
            return new ArrayList<String>(activeCalls);
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        synchronized (activeCalls) {
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                activeCalls.clear();
            } else if (state == TelephonyManager.CALL_STATE_RINGING
                    || activeCalls.isEmpty()) {
                // An outgoing call goes off-hook without ringing first.
                activeCalls.add(incomingNumber == null ? "" : incomingNumber);
            }
        }
    }

    public void endCall() {
        TelecomManager telecom = (TelecomManager) AppContext.context
                .getSystemService(Context.TELECOM_SERVICE);
        if (telecom != null) {
            try {
                telecom.endCall();
            } catch (SecurityException e) {
                Logger.error("CallStateManager", e);
            }
        }
    }
}
