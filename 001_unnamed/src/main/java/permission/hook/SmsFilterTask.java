/*
 * Runnable that completes one SMS filter result: it removes the message from the target's pending
 * set, converts it if a converter is set, and then inserts it with the result through the writer.
 */
package permission.hook;

import com.tencent.tmsecure.module.aresengine.FilterResult;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

class SmsFilterTask implements Runnable {
	SmsFilterTask(CallbackTarget context, FilterResult result) {
		this.context = context;
		this.result = result;
	}

	@Override
	public void run() {
		SmsEntity sms = (SmsEntity) result.mData;
		// The unconverted message is removed, so pending keeps the object it was given.
		context.target.pending.remove(sms);

		SmsEntity temp = context.target.converter != null 
			? context.target.converter.convert(sms)
			: sms;
		context.target.writer.insert(temp, result);
	}

	final CallbackTarget context;
	final FilterResult result;
}
