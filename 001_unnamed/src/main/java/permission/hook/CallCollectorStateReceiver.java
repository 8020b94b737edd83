/*
 * Broadcast receiver that records the number of each new outgoing call in the collector's
 * outgoingNumbers and, for any other broadcast that arrives while the phone is ringing, the
 * incoming number in incomingNumbers. Both lookups fall back to the broadcast's result data when
 * the extra is missing.
 */
package permission.hook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

class CallCollectorStateReceiver extends BroadcastReceiver {
	CallCollectorStateReceiver(CallMonitors.CallCollector context) {
		this.context = context;
	}

	private String getOutgoingNumber(Intent intent) {
        String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        if (number == null) {
            number = getResultData();
        }
        return number;
    }

	private String getIncomingNumber(Intent intent) {
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (number == null) {
            number = getResultData();
        }
        // Separators are stripped only from incoming numbers; outgoing numbers are stored as
        // delivered.
        return PhoneNumberUtils.stripSeparators(number);
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		TelephonyManager tm =
			(TelephonyManager) this.context.context.getSystemService(Context.TELEPHONY_SERVICE);
		if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
			String number = getOutgoingNumber(intent);
			// A missing number is stored as the text null, so the list still gets one entry per
			// call.
			if (number == null) {
				number = "null";
			}
			this.context.outgoingNumbers.add(number);
		}
		else if (tm.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
			String number = getIncomingNumber(intent);
			if (number == null) {
				number = "null";
			}
			this.context.incomingNumbers.add(number);
		}
	}
	
	final CallMonitors.CallCollector context;
}
