package unnamed;

import android.app.PendingIntent;

import java.util.ArrayList;

/**
 * One way of handing an SMS to the radio (the platform SmsManager, its GSM form, or a vendor's
 * dual-SIM manager). The send methods return 0 once the message is handed over; the outcome
 * arrives later through the sent intents.
 */
public interface SmsBackend {

	ArrayList<String> getMessageParts(String text);

	int sendMultipartText(String address, String serviceCenter, ArrayList<String> parts,
			ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents);

	int sendText(int phoneId, String address, String serviceCenter, String text,
			PendingIntent sentIntent, PendingIntent deliveryIntent);

	int sendMultipart(int phoneId, String address, String serviceCenter, ArrayList<String> parts,
			ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents);
}
