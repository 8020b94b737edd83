/*
 * SmsBackend that uses android.telephony.SmsManager only to split text. Both multipart sends go to
 * DualSimManager and return its result, and sendText always reports -1.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.ArrayList;

public class SmsSendChannelMultiSim implements SmsBackend {
	
	private final android.telephony.SmsManager smsManager;
	

	public SmsSendChannelMultiSim() {
		smsManager = android.telephony.SmsManager.getDefault();
	}

	@Override
	public ArrayList<String> getMessageParts(String text) {
		return smsManager.divideMessage(text);
	}

	@Override
	public int sendMultipartText(String address, String serviceCenter,
			ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
			ArrayList<PendingIntent> deliveryIntents) {
		// Slot -1 is passed on, the same negative value for which SmsChannelSender picks this
		// slot-less method.
		return DualSimManager.getInstance().sendMultipartTextMessage(-1, address, serviceCenter, parts, sentIntents, deliveryIntents);
	}

	@Override
	public int sendMultipart(int phoneId, String address, String serviceCenter,
			ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
			ArrayList<PendingIntent> deliveryIntents) {
		Logger.d("sendMsg", "sendMultipartTextMessage_MultiSimSupported simpos=" + phoneId);
		return DualSimManager.getInstance().sendMultipartTextMessage(
				phoneId, address, serviceCenter, parts, sentIntents, deliveryIntents);
	}

	@Override
	public int sendText(int phoneId, String address, String serviceCenter,
			String text, PendingIntent sentIntent, PendingIntent deliveryIntent) {
		return -1;
	}
	
	

}
