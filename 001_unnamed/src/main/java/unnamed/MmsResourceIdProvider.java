/*
 * Supplies the messaging layer's IResourceManager with this app's string and drawable resource
 * ids. Shared MMS code can then look up texts and icons without referring to this app's R class.
 * Every method returns a fixed id and takes no input. Some ids are written through R constants,
 * others as integer literals.
 */
package unnamed;

import com.android.mms.IResourceManager;
import com.tencent.qqphonebook.R;

public class MmsResourceIdProvider implements IResourceManager {
	@Override
	public int getNoSubject() {
		return R.string.no_subject_view;
	}

	@Override
	public int getHiddenSenderAddress() {
		return R.string.message_hidden_sender_address;
	}

	@Override
	public int getUnknownSender() {
		return R.string.unknown_sender;
	}

	@Override
	public int getNotificationMultiple() {
		return R.string.notification_multiple;
	}

	@Override
	public int getNotificationMultipleTitle() {
		return R.string.notification_multiple_title;
	}

	@Override
	public int getDiscardMessageReason() {
		return R.string.discard_message_reason;
	}

	@Override
	public int getNotificationFailedMultiple() {
		return R.string.notification_failed_multiple;
	}

	@Override
	public int getPriorityHigh() {
		// Literal ids such as this one stay fixed when the resource table is rebuilt, while R
		// constants follow it. The caller receives either form unchanged.
		return 2131165432;
	}

	@Override
	public int getNotificationFailedMultipleTitle() {
		return R.string.notification_failed_multiple_title;
	}

	@Override
	public int getSelectAudio() {
		return R.string.select_audio;
	}

	@Override
	public int getPriorityLow() {
		return 2131165434;
	}

	@Override
	public int getPriorityNormal() {
		// The low, normal and high priority getters each return their own literal id.
		return 2131165433;
	}

	@Override
	public int getDlExpiredNotification() {
		return R.string.dl_expired_notification;
	}

	@Override
	public int getCannotForwardDrmObj() {
		return 2131165411;
	}

	@Override
	public int getDlFailureNotification() {
		return R.string.dl_failure_notification;
	}

	@Override
	public int getIcNotDelivered() {
		// Not-delivered and send-failed both map to the same failed-notification drawable as
		// getStatNotifySmsFailed.
		return R.drawable.stat_notify_sms_failed;
	}

	@Override
	public int getStatNotifySms() {
		return R.drawable.stat_notify_sms;
	}

	@Override
	public int getStatNotifyMms() {
		// MMS notifications reuse the SMS icon, so getStatNotifySms and getStatNotifyMms return
		// the same id.
		return R.drawable.stat_notify_sms;
	}

	@Override
	public int getStatNotifySmsFailed() {
		return R.drawable.stat_notify_sms_failed;
	}

	@Override
	public int getConfirm() {
		return R.string.confirm;
	}

	@Override
	public int getMessageSendReadReport() {
		return 2131165447;
	}

	@Override
	public int getLowMemory() {
		return 2131165459;
	}

	@Override
	public int getCompressing() {
		return 2131165399;
	}

	@Override
	public int getInvalidDestination() {
		return 2131165410;
	}

	@Override
	public int getInsufficientDrmRights() {
		return 2131165395;
	}

	@Override
	public int getDiscardMessage() {
		return 2131165408;
	}

	@Override
	public int getDeliveryToastBody() {
		return R.string.delivery_toast_body;
	}

	@Override
	public int getMe() {
		return 2131165458;
	}

	@Override
	public int getMessageQueued() {
		return R.string.message_queued;
	}

	@Override
	public int getMessageDownloadFailedTitle() {
		return R.string.message_download_failed_title;
	}

	@Override
	public int getMessageSendFailedTitle() {
		return R.string.message_send_failed_title;
	}

	@Override
	public int getMessageFailedBody() {
		return R.string.messageFailedBody;
	}

	@Override
	public int getDownloadLater() {
		return 2131166475;
	}
}
