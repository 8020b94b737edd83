/*
 * Exposes static int getters that each forward to the same-named method of one IResourceManager
 * held in a static field. setResourceManager must run before any getter, since every getter calls
 * through mInstance and a null mInstance throws NullPointerException. Installing a new manager
 * changes the values every later call returns, for all callers at once.
 */
package com.android.mms;

public class ResourceManager {
	/**
	 * Shared by all callers; stays null until setResourceManager is called, and a later call
	 * replaces the earlier manager.
	 */
	private static IResourceManager mInstance = null;

	/**
	 * Accepts null too, which puts every getter back into the state where it throws.
	 */
	public static void setResourceManager(IResourceManager manager) {
		mInstance = manager;
	}

	/**
	 * Like each getter below, returns the installed manager's value without caching, so a swapped
	 * manager takes effect on the next call.
	 */
	public static int getPriorityHigh() {
		return mInstance.getPriorityHigh();
	}

	public static int getPriorityLow() {
		return mInstance.getPriorityLow();
	}

	public static int getPriorityNormal() {
		return mInstance.getPriorityNormal();
	}

	public static int getSelectAudio() {
		return mInstance.getSelectAudio();
	}

	public static int getIcNotDelivered() {
		return mInstance.getIcNotDelivered();
	}

	public static int getCompressing() {
		return mInstance.getCompressing();
	}

	public static int getDiscardMessage() {
		return mInstance.getDiscardMessage();
	}

	public static int getDiscardMessageReason() {
		return mInstance.getDiscardMessageReason();
	}

	public static int getConfirm() {
		return mInstance.getConfirm();
	}

	public static int getMessageSendReadReport() {
		return mInstance.getMessageSendReadReport();
	}

	public static int getInsufficientDrmRights() {
		return mInstance.getInsufficientDrmRights();
	}

	public static int getCannotForwardDrmObj() {
		return mInstance.getCannotForwardDrmObj();
	}

	public static int getHiddenSenderAddress() {
		return mInstance.getHiddenSenderAddress();
	}

	public static int getMe() {
		return mInstance.getMe();
	}

	public static int getDlExpiredNotification() {
		return mInstance.getDlExpiredNotification();
	}

	public static int getNoSubject() {
		return mInstance.getNoSubject();
	}

	public static int getUnknownSender() {
		return mInstance.getUnknownSender();
	}

	public static int getDlFailureNotification() {
		return mInstance.getDlFailureNotification();
	}

	public static int getInvalidDestination() {
		return mInstance.getInvalidDestination();
	}

	public static int getMessageQueued() {
		return mInstance.getMessageQueued();
	}

	public static int getDownloadLater() {
		return mInstance.getDownloadLater();
	}

	public static int getStatNotifyMms() {
		return mInstance.getStatNotifyMms();
	}

	public static int getStatNotifySms() {
		return mInstance.getStatNotifySms();
	}

	public static int getNotificationMultipleTitle() {
		return mInstance.getNotificationMultipleTitle();
	}

	public static int getNotificationMultiple() {
		return mInstance.getNotificationMultiple();
	}

	public static int getNotificationFailedMultiple() {
		return mInstance.getNotificationFailedMultiple();
	}

	public static int getNotificationFailedMultipleTitle() {
		return mInstance.getNotificationFailedMultipleTitle();
	}

	public static int getMessageDownloadFailedTitle() {
		return mInstance.getMessageDownloadFailedTitle();
	}

	public static int getMessageSendFailedTitle() {
		return mInstance.getMessageSendFailedTitle();
	}

	public static int getMessageFailedBody() {
		return mInstance.getMessageFailedBody();
	}

	public static int getStatNotifySmsFailed() {
		return mInstance.getStatNotifySmsFailed();
	}

	public static int getDeliveryToastBody() {
		return mInstance.getDeliveryToastBody();
	}

	/**
	 * The last of the forwarding getters; it follows the same rule and needs an installed manager.
	 */
	public static int getLowMemory() {
		return mInstance.getLowMemory();
	}
}
