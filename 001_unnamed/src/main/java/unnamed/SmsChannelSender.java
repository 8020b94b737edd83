/*
 * Sends one stored SMS through a backend chosen once by SDK version: 3 uses SmsSendChannelDefault,
 * 4 uses SmsSendChannelGsm, and any other value uses SmsSendChannelMultiSim. sendSms validates the
 * message and splits its text with the backend. It then moves the stored row to the outbox,
 * records tracer status 108, and builds one sent intent per part plus an optional delivery intent
 * per part. Finally it sends with or without a SIM slot and records status 109 when the backend
 * returns 0.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;

import com.android.mms.MessageUtils;
import com.android.mms.MmsConfig;
import com.tencent.qqphonebook.component.remote.SmsNotifyReceiver;
import com.tencent.qqphonebook.component.remote.SmsStatusReceiver;

import java.util.ArrayList;

public class SmsChannelSender {

    private static SmsChannelSender instance = null;
    private SmsBackend sendChannel;
    
    private SmsChannelSender() {

        if (AppContext.getSdkVersion() == 3) {
        	sendChannel = new SmsSendChannelDefault();
        	
        } else if (AppContext.getSdkVersion() == 4) {
        	sendChannel = new SmsSendChannelGsm();
        	
        } else {
        	sendChannel = new SmsSendChannelMultiSim();
        }
    }

    public static SmsChannelSender getInstance() {
    	
        if (instance == null) {
        	instance = new SmsChannelSender();
        }
        return instance;
    }

    /**
     * Returns the backend's result, or one of these codes: -100 for a null message, a missing URI
     * or no parts; -4 for missing text or address; -1000 when the outbox move fails; -1105 when
     * sending throws.
     */
    public int sendSms(MessageItem msg, boolean useValidityPeriod) {

    	if (msg == null) {
            return -100;
        }

    	int simpos = msg.getSimSlotPos();

    	String messageText = msg.getBody();
        String address = msg.getAddress();
        
        Context context = AppContext.appContext;
        
    	// Delivery reports are requested only when the message status equals
    	// DbUtils.getStatusValue(false).
    	boolean requestDeliveryReport = (msg.getStatus() == DbUtils.getStatusValue(false));
    	
        Uri messageUri = MsgUtil.getMessageUri(msg);
        if (messageUri == null) {

        	return -100;
        }

        Logger.d("sendMsg", "SendSMS|simpos=" + simpos,  messageUri.toString());
        
        if (messageText == null || address == null) {

        	return -4;
        }

        ArrayList<String> messages = null;
        
        // Support email address
        if (MmsConfig.getEmailGateway() != null && 
        	(Telephony.Mms.isEmailAddress(address) || MessageUtils.isAlias(address))) {
			// With an email gateway configured, an email or alias recipient is joined to the text
			// with a space, and the gateway becomes the real address.
			String mailMsg = address + " " + messageText;
			address = MmsConfig.getEmailGateway();
			messages = sendChannel.getMessageParts(mailMsg);
        } else {
			// Spaces are removed from ordinary numbers, so "12 34" becomes "1234".
			address = address.replaceAll(" ", "");
			messages = sendChannel.getMessageParts(messageText);
        }

        if (messages == null) {
            Logger.logError("sendMsg", "SendSMS|messages=null");
            return -100; 
        }

        int count = messages.size();

        if (count == 0) {
            Logger.logError("sendMsg", "SendSMS|messageCount == 0");
            return -100; 
        }

        // move message to outbox
        {
			// The row must be in the outbox before sending; if the move fails, nothing is sent.
			if (!MsgUtil.updateSmsType(context, messageUri, Telephony.Sms.MESSAGE_TYPE_OUTBOX, 0)) {
				Logger.logError("sendMsg", "SendSMS|moveMessageToFolder fail! return");
				return -1000;
			}
        }

        SendMsgTracer.getInstance().setStatus(msg.getUniqueId().getId(), msg.getUniqueId().getKind(), 108);
        
        int ret = -1;

        // send action
        {
	        // create pending intents
	        ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>(count);
	        ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>(count);
	
	        for (int i = 0; i < count; i++) {
	
	        	if (requestDeliveryReport) {
	        		// All delivery intents share request code 0 and an identical Intent, so they
	        		// resolve to the same PendingIntent.
	        		deliveryIntents.add(PendingIntent.getBroadcast(context,
							0,
							new Intent(
									"com.android.mms.transaction.MessageStatusReceiver.MESSAGE_STATUS_RECEIVED",
									messageUri, 
									context,
									SmsStatusReceiver.class),
							PendingIntent.FLAG_MUTABLE /* filled in by the radio */));
		        }
	
		        Intent sentIntent = new Intent("com.android.mms.transaction.MESSAGE_SENT", messageUri, context, SmsNotifyReceiver.class);
		         
		        // PendingIntent matching ignores extras, so request code 1 keeps the last part
		        // apart from the code-0 intents and preserves its SendNextMsg flag. For a
		        // single-part message this is the only sent intent.
		        if (i == count - 1) {
		            // Last message part.
		            sentIntent.putExtra("SendNextMsg", true);
		            sentIntents.add(PendingIntent.getBroadcast(context, 1 /* requestCode */, sentIntent, PendingIntent.FLAG_MUTABLE /* filled in by the radio */));
		        } else {
		            sentIntents.add(PendingIntent.getBroadcast(context, 0 /* requestCode */, sentIntent, PendingIntent.FLAG_MUTABLE /* filled in by the radio */));
		        }
		    }
	
	        // send sms
	        try {
				// A negative slot sends without choosing a SIM; a slot of 0 or more goes through
				// the backend's per-slot method.
				if (simpos < 0) {
					Logger.d("sendMsg", "sendMultipartTextMessage");
					ret = sendChannel.sendMultipartText(address, MsgUtil.getServiceCenter(useValidityPeriod), messages, sentIntents, deliveryIntents);
				} else {
					Logger.d("sendMsg", "sendMultipartTextMessage_MultiSimSupported");
					ret = sendChannel.sendMultipart(simpos, address, MsgUtil.getServiceCenter(useValidityPeriod), messages, sentIntents, deliveryIntents);
				}
	        } catch (Exception e) {
	        	Logger.logError("sendMsg", "SmsSender|sendSMS|exception");
	        	Logger.logError("sendMsg", e);
	            ret = -1105;
	        }
        }
        
        if (ret == 0) {
			SendMsgTracer.getInstance().setStatus(
					msg.getUniqueId().getId(), msg.getUniqueId().getKind(),
					109);
        } 
        
        return ret;
    }

}
