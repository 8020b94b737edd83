/*
 * SmsBackend built on android.telephony.SmsManager. Splitting and slot-less sending use that
 * manager, pass the given service center through, and report 0 once the call returns. Per-slot
 * sends go to DualSimManager, and sendText always reports -1.
 */
package unnamed;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import java.util.ArrayList;

public class SmsSendChannelGsm implements SmsBackend {
	
	private final SmsManager smsManager;
	public SmsSendChannelGsm() {
        smsManager = SmsManager.getDefault();
	}

	@Override
	public ArrayList<String> getMessageParts(String text) {
		return smsManager.divideMessage(text);
	}

	@Override
	public int sendMultipartText(String address, String serviceCenter,
			ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
			ArrayList<PendingIntent> deliveryIntents) {
		smsManager.sendMultipartTextMessage(address, serviceCenter,
				parts, sentIntents, deliveryIntents);
		return 0;
	}

	@Override
	public int sendText(int phoneId, String address, String serviceCenter,
			String text, PendingIntent sentIntent, PendingIntent deliveryIntent) {
		return -1;
	}

	@Override
	public int sendMultipart(int phoneId, String address, String serviceCenter,
			ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
			ArrayList<PendingIntent> deliveryIntents) {
		// Every per-slot send is logged at error level, then the DualSimManager result is returned
		// unchanged.
		Logger.e("SendSMS", "sendMultipartTextMessage_MultiSimSupported simpos=" + phoneId);
		return DualSimManager.getInstance().sendMultipartTextMessage(
				phoneId, address, serviceCenter, parts, sentIntents, deliveryIntents);
	}

}
