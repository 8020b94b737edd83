/*
 * Builds four kinds of SMS gateway requests with CompProtocolParser.encodeRequest. Each request is
 * tagged with a type number from 1 to 4 and a timestamp in whole seconds, and is sent through the
 * inherited fetchAndParse. Callers get the gateway's result code through resultCode. They get a
 * typed payload through their AtomicReference only when internalResultCode equals the request's
 * type number. The static block sets the shared baseUrl once, when the class loads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class SmsRequestSender extends XmlRequestBase {
	/**
	 * All requests share this callback, which ignores results.
	 */
	XmlRequestCallback callback = new NoOpCallback(this);

	static {
		baseUrl = AppServerConfig.rtxUrl;
	}

	public SmsRequestSender() {
		this.responseHandler = new CompProtocolParser();
	}

	public boolean sendSmsRequest(String destAddr, String message,
			String from, AtomicInteger resultCode) {
		AtomicInteger internalResultCode = new AtomicInteger();
		AtomicReference resultReply = new AtomicReference();
		// Milliseconds are divided down to whole seconds. For example, 123456 ms becomes "123".
		String nowSeconds = ConvertUtil
				.longToString(System.currentTimeMillis() / 1000L);

		// Only this request passes baseUrl explicitly, while the others pass null. Its payload
		// reference is local and is thrown away.
		return fetchAndParse(
				false,
				this.responseHandler.encodeRequest(
						1, destAddr, message,
						from, nowSeconds),
				baseUrl, internalResultCode, resultCode, resultReply,
				this.callback);
	}

	public boolean sendSmsReply(String destAddr, String message, String from,
			String replyCode, AtomicInteger resultCode,
			AtomicReference resultReply) {
		AtomicInteger internalResultCode = new AtomicInteger();
		AtomicReference resultInner = new AtomicReference();

		String nowSeconds = ConvertUtil
				.longToString(System.currentTimeMillis() / 1000L);
		boolean success = fetchAndParse(
				false,
				this.responseHandler.encodeRequest(
						2, destAddr, message,
						from, nowSeconds, replyCode), null,
				internalResultCode, resultCode, resultInner, this.callback);

		// For type 2 the payload is cast to String and copied only when the caller supplied a
		// reference.
		if ((2 == internalResultCode.get())
				&& (resultReply != null)) {
			resultReply.set((String) resultInner.get());
		}

		return success;
	}

	public boolean sendSmsReport(String destAddr, String message, String from,
			String statusReportUrl, AtomicInteger resultCode,
			AtomicReference resultReport) {
		AtomicInteger internalResultCode = new AtomicInteger();
		AtomicReference resultInner = new AtomicReference();

		String nowSeconds = ConvertUtil
				.longToString(System.currentTimeMillis() / 1000L);
		boolean success = fetchAndParse(
				false,
				this.responseHandler.encodeRequest(
						3, destAddr, message,
						from, nowSeconds, statusReportUrl), null,
				internalResultCode, resultCode, resultInner, this.callback);

		if ((3 == internalResultCode.get())
				&& (resultReport != null)) {
			// For type 3 the payload is cast to EnterpriseInfo.
			resultReport.set((EnterpriseInfo) resultInner.get());
		}

		return success;
	}

	public boolean sendSmsBatch(String destAddr, String message, String from,
			String statusReportUrl, int sequenceNumber, int totalParts,
			int partNumber, String destinationPort, AtomicInteger resultCode,
			AtomicReference resultBatch) {
		AtomicInteger internalResultCode = new AtomicInteger();
		AtomicReference resultInner = new AtomicReference();

		String nowSeconds = ConvertUtil
				.longToString(System.currentTimeMillis() / 1000L);

		// The manager is looked up on every call but used only when sequenceNumber is negative.
		QXinManager qxinManager = (QXinManager) ServiceLocator
				.getService("QXinManager");

		// a negative sequence number means the manager's current one
		if (sequenceNumber < 0) {
			sequenceNumber = qxinManager.getSeqNo();
		}
		boolean success = fetchAndParse(
				false,
				this.responseHandler.encodeRequest(
						4, destAddr, message,
						from, nowSeconds, statusReportUrl, Integer
								.valueOf(sequenceNumber), Integer
								.valueOf(totalParts), Integer
								.valueOf(partNumber), destinationPort), null,
				internalResultCode, resultCode, resultInner, this.callback);

		if ((4 == internalResultCode.get())
				&& (resultBatch != null)) {
			// For type 4 the payload is cast to UserListResult.
			resultBatch.set((UserListResult) resultInner.get());
		}

		return success;
	}
}
