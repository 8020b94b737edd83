/*
 * SmsBackend built on the older android.telephony.gsm.SmsManager. Splitting and slot-less sending
 * use that manager. The per-slot send goes to DualSimManager, and single-part sendText always
 * reports -1.
 */
package unnamed;

import android.app.PendingIntent;
import android.telephony.gsm.SmsManager;

import java.util.ArrayList;

public class SmsSendChannelDefault implements SmsBackend {
	
	private final SmsManager smsManager;
	
	public SmsSendChannelDefault() {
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
        // The serviceCenter argument is not used here; the value comes from
        // MsgUtil.getServiceCenter(true). 0 is returned once the call does not throw.
        smsManager.sendMultipartTextMessage(address, MsgUtil.getServiceCenter(true), parts, sentIntents, deliveryIntents);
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
		return DualSimManager.getInstance().sendMultipartTextMessage(phoneId, address, serviceCenter, parts, sentIntents, deliveryIntents);
	}

}
