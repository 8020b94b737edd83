package unnamed;

import java.util.List;

/**
 * Imports the one-to-one messages of the old version's own store into the SMS stores (system or
 * private, as SysMsgCombiner decides) and writes the new ids back, reporting progress.
 */
public class SmsEngine {
	private static SmsEngine instance;

	public static synchronized SmsEngine getInstance() {
		if (instance == null) {
			instance = new SmsEngine();
		}
		return instance;
	}

	/** The listener gets (total, done) after each message and (total, done, failed) at the end. */
	public void processAllMsgs(BatchOperationProgressListener listener) {
		MessageStorage storage = new MessageStorage(1);
		List msgs = storage.getOldTalkMsgList();
		int total = msgs == null ? 0 : msgs.size();
		int failed = 0;
		SysMsgCombiner combiner = new SysMsgCombiner();
		for (int i = 0; i < total; i++) {
			QxinMessage msg = (QxinMessage) msgs.get(i);
			if (combiner.insertMsgToSysDb(msg, null, null)) {
				storage.updateSysMsgIdsByQXinId(msg.getUniqueId().getId(), msg.getSysMsgId().getId(),
						msg.getSysThreadId().getId());
			} else {
				failed++;
			}
			if (listener != null) {
				listener.onProgress(total, i + 1);
			}
		}
		if (listener != null) {
			listener.onProgressDetail(total, total, failed);
		}
	}
}
