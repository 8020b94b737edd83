/*
 * Runs SmsCallReporter's store and upload work on the looper it was given. What 1 updates the
 * record in the SMS store, 2 inserts it, 4 uploads it, and 5 passes it to sendSmsReport with
 * reported false, which posts an insert. Messages without a record are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ReportHandler extends Handler {

	final SmsCallReporter manager;

	ReportHandler(SmsCallReporter mng, Looper looper) {
		super(looper);
		manager = mng;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		SmsReportRecord record = (SmsReportRecord)msg.obj;
		if (record == null)
			return;
		switch (msg.what) {
		case 1: // '\001'
			manager.smsStore.update(record);
			break;

		case 2: // '\002'
			manager.smsStore.insert(record);
			break;

		default:
			break;

		case 4: // '\004'
			manager.uploadReport(record);
			break;

		case 5: // '\005'
			manager.sendSmsReport(record, false);
			break;
		}
	}
}
