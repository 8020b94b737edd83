/*
 * Declares parameterless int getters, one per named item, that ResourceManager forwards its static
 * calls to. An implementation installed with ResourceManager.setResourceManager supplies every
 * value; the interface fixes only the names and the int return type.
 */
package com.android.mms;

/**
 * Each getter here has a static counterpart of the same name in ResourceManager that returns its
 * value unchanged.
 */
public interface IResourceManager {
	public int getPriorityHigh();

	public int getPriorityLow();

	public int getPriorityNormal();

	public int getSelectAudio();

	public int getIcNotDelivered();

	public int getCompressing();

	public int getDiscardMessage();

	public int getDiscardMessageReason();

	public int getConfirm();

	public int getMessageSendReadReport();

	public int getInsufficientDrmRights();

	public int getCannotForwardDrmObj();

	public int getHiddenSenderAddress();

	public int getMe();

	public int getDlExpiredNotification();

	public int getNoSubject();

	public int getUnknownSender();

	public int getDlFailureNotification();

	public int getInvalidDestination();

	public int getMessageQueued();

	public int getDownloadLater();

	public int getStatNotifyMms();

	public int getStatNotifySms();

	public int getNotificationMultipleTitle();

	public int getNotificationMultiple();

	public int getNotificationFailedMultiple();

	public int getNotificationFailedMultipleTitle();

	public int getMessageDownloadFailedTitle();

	public int getMessageSendFailedTitle();

	public int getMessageFailedBody();

	public int getStatNotifySmsFailed();

	public int getDeliveryToastBody();

	public int getLowMemory();

}
