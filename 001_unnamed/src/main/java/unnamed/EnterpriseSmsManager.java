/*
 * A single shared manager for enterprise messaging. It keeps a short history of EnterpriseUserInfo
 * records in CompanySearchLogDao. It reads and writes the account token and secret through
 * AccountInfo, and the enterprise names through ConfigManager settings. It sends SMS requests
 * through SmsRequestSender. Every send method checks connectivity first and then turns the
 * sender's outcome into an int code. Registered SendListeners are told when a record is added and
 * when the history is cleared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class EnterpriseSmsManager {

	// number of records kept before the oldest one is replaced
	private final int retryLimit = 5;

	/**
	 * A HashSet, so adding the same listener twice keeps only one entry.
	 */
	private HashSet listeners = new HashSet();

	private SmsRequestSender smsSender = new SmsRequestSender();

	private CompanySearchLogDao recordCache = new CompanySearchLogDao();

	public static EnterpriseSmsManager getInstance() {
		return EnterpriseSmsManagerHolder.instance;
	}

	EnterpriseSmsManager() {
	}

	/**
	 * Returns null, not an empty result, when the history is empty. Null records are skipped.
	 */
	public UserListResult loadRecords() {
		UserListResult result = null;
		ArrayList records = this.recordCache.getAll(false);
		if (records != null && records.size() > 0) {
			result = new UserListResult();
			int size = records.size();
			for (int i = 0; i < size; i++) {
				CompanySearchRecord record = (CompanySearchRecord) records
						.get(i);
				if (record != null) {
					result.getUsers().add(record.info);
				}
			}
		}
		return result;
	}

	/**
	 * Deletes every stored record. Listeners get onTick, and the method returns true, only when at
	 * least one record was removed.
	 */
	public boolean notifyIfPending() {
		int ret = this.recordCache.deleteAll();
		if (ret > 0)
			notifyPending();

		return ret > 0;
	}

	/**
	 * A null info or a null user name returns false and leaves the store as it is.
	 */
	public boolean addRecord(EnterpriseUserInfo info) {
		boolean result = false;
		if (info != null && info.getUserName() != null) {
			int targetRecordId = this.recordCache.getIdByUserName(info.getUserName());
			// If the name is already stored, that record is deleted and inserted again, so the
			// name appears once. If the name is new and 5 records are held, the record from
			// getFirstId is deleted first, so the count stays at 5. If the name is new and fewer
			// than 5 records are held, nothing is deleted.
			boolean exists = targetRecordId >= 0;
			if (!exists)
				targetRecordId = this.recordCache.getFirstId();

			int count = this.recordCache.getCount();
			if (count >= retryLimit)
				this.recordCache.deleteById(targetRecordId);
			else if (exists)
				this.recordCache.deleteById(targetRecordId);

			CompanySearchRecord record = new CompanySearchRecord();
			record.info = info;

			// Only an insert id above zero counts as success and notifies listeners.
			long recordId = this.recordCache.insert(record);
			if (recordId > 0L)
				notifyRecordAdded(info);

			result = recordId > 0L;
		}
		return result;
	}

	public boolean hasCredentials() {
		String token = AccountInfo.getInstance().getThirdPartyId();
		String secret = AccountInfo.getInstance().getProfileUrl();
		// Both values must be non-null and non-empty.
		return token != null && !"".equals(token) && secret != null
				&& !"".equals(secret);
	}

	public void setToken(String token) {
		AccountInfo.getInstance().setThirdPartyId(token);
		AccountInfo.getInstance().deleteRecord();
	}

	public String getToken() {
		return AccountInfo.getInstance().getThirdPartyId();
	}

	public void setSecret(String secret) {
		AccountInfo.getInstance().setProfileUrl(secret);
		AccountInfo.getInstance().deleteRecord();
	}

	public String getSecret() {
		return AccountInfo.getInstance().getProfileUrl();
	}

	public String getAccountId() {
		return AccountInfo.getInstance().getUinString();
	}

	// 30 when offline, 31 when the request fails
	public int sendSms(String recipientNumber, String messageBody) {
		if (!NetworkStateUtil.isNetworkConnected2())
			return 30;

		AtomicInteger resultCode = new AtomicInteger();
		// The device's local number is passed as the sender's from field.
		String requestId = com.android.mms.MessageUtils
				.getLocalNumber(AppContext.context);

		// A true return means a response was parsed, and its gateway code is then mapped. A false
		// return becomes 31.
		if (this.smsSender.sendSmsRequest(recipientNumber, messageBody,
				requestId, resultCode)) {
			return mapResultCode(resultCode.get());
		}
		return 31;
	}

	public int sendSmsWithReply(String recipientNumber, String messageBody,
			String replyContent, AtomicReference resultReply) {
		if (!NetworkStateUtil.isNetworkConnected2())
			return 30;

		AtomicInteger resultCode = new AtomicInteger();
		String requestId = com.android.mms.MessageUtils
				.getLocalNumber(AppContext.context);

		if (this.smsSender.sendSmsReply(recipientNumber, messageBody,
				requestId, replyContent, resultCode, resultReply)) {
			return mapResultCode(resultCode.get());
		}
		return 31;
	}

	public int sendSmsWithResult(String recipientNumber, String messageBody,
			String callbackUrl, AtomicReference resultReport) {
		if (!NetworkStateUtil.isNetworkConnected2())
			return 30;

		AtomicInteger resultCode = new AtomicInteger();
		String requestId = com.android.mms.MessageUtils
				.getLocalNumber(AppContext.context);

		if (this.smsSender.sendSmsReport(recipientNumber, messageBody,
				requestId, callbackUrl, resultCode, resultReport)) {
			return mapResultCode(resultCode.get());
		}
		return 31;
	}

	public int sendSmsExtended(String recipientNumber, String messageBody,
			String callbackUrl, int sequenceOffset, int totalParts,
			int partIndex, String destinationPort,
			AtomicReference resultBatch) {
		if (!NetworkStateUtil.isNetworkConnected2())
			return 30;

		AtomicInteger resultCode = new AtomicInteger();
		String requestId = com.android.mms.MessageUtils
				.getLocalNumber(AppContext.context);

		if (this.smsSender.sendSmsBatch(recipientNumber, messageBody, requestId,
				callbackUrl, sequenceOffset, totalParts, partIndex,
				destinationPort, resultCode, resultBatch)) {
			// Unlike the other senders, this returns the raw gateway code unmapped, so negative
			// values reach the caller.
			return resultCode.get();
		}
		return 31;
	}

	// negative gateway codes become positive ones; unknown codes give -1
	private int mapResultCode(int apiCode) {
		// For example, -3 becomes 3, 0 stays 0, and 5 becomes -1.
		switch (apiCode) {
		case -10:
			return 10;
		case -9:
			return 9;
		case -8:
			return 8;
		case -7:
			return 7;
		case -6:
			return 6;
		case -5:
			return 5;
		case -4:
			return 4;
		case -3:
			return 3;
		case -2:
			return 2;
		case -1:
			return 1;
		case 0:
			return 0;
		}
		return -1;
	}

	public void setEnterpriseName(String name) {
		ConfigManager.getInstance().getSettings().putString("enterprise_name", name);
	}

	public void setEnterpriseShortName(String shortName) {
		ConfigManager.getInstance().getSettings()
				.putString("enterprise_short_name", shortName);
	}

	public String getEnterpriseShortName() {
		return ConfigManager.getInstance().getSettings()
				.getString("enterprise_short_name");
	}

	public void addListener(SendListener listener) {
		if (listener != null) {
			synchronized (this.listeners) {
				this.listeners.add(listener);
			}
		}
	}

	private void notifyRecordAdded(EnterpriseUserInfo info) {
		// Listeners are called in HashSet order, which is unspecified.
		Iterator iter = this.listeners.iterator();
		while (iter.hasNext()) {
			SendListener listener = (SendListener) iter.next();
			listener.onRecordAdded(info);
		}
	}

	private void notifyPending() {
		Iterator iter = this.listeners.iterator();
		while (iter.hasNext()) {
			SendListener listener = (SendListener) iter.next();
			listener.onTick();
		}
	}
}
