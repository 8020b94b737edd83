/*
 * Receives the SMS filter engine's callback for each message and acts on its verdict. It first
 * scans the filter results in extra[0] to learn whether any filter blocked the message, and
 * whether one named package blocked it in field 64. Filter 1 hands the message to
 * SmsReceiverService.insertFromTmsFilter. Otherwise, state 1 means blocked. State 2 in intelligent
 * mode reads the check result in extra[1] and creates and sends reports through SmsCallReporter.
 * Block tips go through BlockNotifier unless that package already blocked the message. The final
 * verdict is passed to BackStageManager and the message hub.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.component.remote.SmsReceiverService;
import com.tencent.tmsecure.module.aresengine.DataHandler;
import com.tencent.tmsecure.module.aresengine.IIntelligentSmsChecker;
import com.tencent.tmsecure.module.aresengine.InComingSmsFilterResultInformation;
import com.tencent.tmsecure.module.aresengine.SmsEntity;
import com.tencent.tmsecure.module.aresengine.TelephonyEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class SmsFilterListener implements DataHandler.DataHandlerCallback {
	private BlockNotifier blockNotifier;
	private final String tag;

	public SmsFilterListener(Context context) {
		tag = "SmsFilterListener";
		blockNotifier = BlockNotifier.getInstance();
	}

	public void onCallback(TelephonyEntity data, int filter, int state,
			Object extra[]) {
		boolean block = false;
		Logger.info("SmsFilterListener", "onCallback() ......");
		// Only SMS entities are handled; other telephony data returns at once.
		if (!(data instanceof SmsEntity))
			return;
		boolean qqpbIsIntelliMode = TmsManager.getInstance().getSettings()
				.isIntelligentMode();
		ArrayList filterResults;
		// Filter results count only as an ArrayList in extra[0]; anything else is treated as
		// having no results.
		if (extra != null && extra[0] != null
				&& (extra[0] instanceof ArrayList)) {
			filterResults = (ArrayList) extra[0];
		} else {
			Logger.info("SmsFilterListener",
					"onCallback()|filterInfos is NULL !!");
			filterResults = null;
		}

		boolean qqsecureIsIntelliBlocked = false;
		if (filterResults != null) {
			Iterator iterator = filterResults.iterator();
			do {
				if (!iterator.hasNext())
					break;
				InComingSmsFilterResultInformation info = (InComingSmsFilterResultInformation) iterator
						.next();
				if (info != null) {
					Logger.debug("SmsFilterListener", "bi.mPkg = ",
							info.mPkg);
					Logger.debug("SmsFilterListener", "bi.mField = ",
							info.mField);
					Logger.debug("SmsFilterListener", "bi.mState = ",
							info.mState);
					Logger.debug("SmsFilterListener", "bi.mBlocked = ",
							info.mBlocked);
					// A single blocking result is enough to mark the message blocked.
					block |= info.mBlocked;
					// Field 64 from this package, with mBlocked set, records that the message was
					// already blocked there; this later suppresses the block tip.
					if (info.mField == 64 && info.mBlocked && info.mPkg != null
							&& info.mPkg.equals("com.tencent.qqpimsecure"))
						qqsecureIsIntelliBlocked = true;
				}
			} while (true);
		}
		DaoFactory.getConfigDao();
		// Filter 1 skips the block handling, BackStageManager and the message hub steps below.
		if (filter == 1) {
			Logger.info("SmsFilterListener", "onCallback|REMOVE_PRIVATE_SMS");
			SmsEntity sms = (SmsEntity) data;
			Logger.info("SmsFilterListener", (new StringBuilder("type = "))
					.append(sms.type).toString(),
					(new StringBuilder(", sms.raw = ")).append(sms.raw)
							.toString());
			boolean inserted = SmsReceiverService.insertFromTmsFilter(
					AppContext.context, sms);
			Logger.info("SmsFilterListener",
					(new StringBuilder("inserted = ")).append(inserted)
							.toString());
		} else {
			if (state == 1) {
				Logger.info("SmsFilterListener",
						new Object[] {
								"SMS blocked !!! qqpbIsIntelliMode = ",
								Boolean.valueOf(qqpbIsIntelliMode),
								", qqsecureIsIntelliBlocked = ",
								Boolean.valueOf(qqsecureIsIntelliBlocked) });
				// When intelligent mode is on here and the other package also blocked the message,
				// no tip is shown. Otherwise BlockNotifier shows it with type 2.
				if (qqpbIsIntelliMode && qqsecureIsIntelliBlocked) {
					Logger.info("SmsFilterListener",
							"!! 111 NOT showing block tips !!!");
				} else {
					blockNotifier.notifyBlocked(2, data);
				}
				block = true;
			} else if (state == 2) {
				SmsCallReporter smsCallReporter = SmsCallReporter.getInstance();
				// extra must have more than two entries, although only extra[1] is read here.
				if (qqpbIsIntelliMode && extra != null && extra.length > 2) {
					IIntelligentSmsChecker.CheckResult checkResult = (IIntelligentSmsChecker.CheckResult) extra[1];
					if (checkResult != null) {
						// A block verdict creates a record with checkReason true, so the date goes
						// to receiveTime, and shows a tip unless already blocked elsewhere. A
						// suggestion of 1 only reports, with the date stored as sendTime. Both
						// pass reported true, so sendSmsReport may schedule an automatic upload.
						if (IIntelligentSmsChecker.CheckResult
								.shouldBeBlockedOrNot(checkResult)) {
							Logger.info("SmsFilterListener",
									"SMS blocked for intel-check !!!");
							SmsReportRecord smsRecord = smsCallReporter
									.createRecordFromResult(
											(SmsEntity) data,
											checkResult.mInnterResult, true);
							smsCallReporter.sendSmsReport(smsRecord, true);
							if (qqsecureIsIntelliBlocked)
								Logger.info("SmsFilterListener",
										"!! 222 NOT showing block tips !!!");
							else
								blockNotifier.notifyBlocked(2, data);
							block = true;
						} else if (checkResult.mSuggestion == 1) {
							SmsReportRecord smsRecord = smsCallReporter
									.createRecordFromResult(
											(SmsEntity) data,
											checkResult.mInnterResult, false);
							smsCallReporter.sendSmsReport(smsRecord, true);
						}
					}
				}
			}
			Logger.info("SmsFilterListener", (new StringBuilder(
					"sms blocked = ")).append(block).toString());
			// Only SmsLog data carries the MessageItem that BackStageManager needs; for other SMS
			// entities the verdict is only logged.
			if (data instanceof SmsLog) {
				SmsLog smsLog = (SmsLog) data;
				if (smsLog != null && smsLog.messageItem != null) {
					smsLog.flagged = block;
					BackStageManager.handleMsgAfterTmsFilter(
							smsLog.messageItem, block);
				}
			} else {
				Logger.info("SmsFilterListener",
						"data instanceof SmsLog, FALSE!!");
			}
			// The message hub's notifications are turned on when the message is blocked and off
			// otherwise.
			if (PushService.messageHub != null)
				PushService.messageHub.setNotifyEnabled(block);
		}
	}
}
