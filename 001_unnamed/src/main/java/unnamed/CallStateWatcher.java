package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

/**
 * Watches the phone's own (GSM) call state while registered and tells the callback when a phone
 * call rings.
 */
public class CallStateWatcher extends BroadcastReceiver {
    private final Context context;
    private final InCallWatcherCallback callback;

    public CallStateWatcher(Context context, InCallWatcherCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void register() {
        this.context.registerReceiver(this, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    public void unregister() {
        this.context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            this.callback.onPhoneRinging();
        }
    }
}
