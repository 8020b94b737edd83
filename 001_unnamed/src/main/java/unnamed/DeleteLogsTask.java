/*
 * Deletes every call log and SMS for one number, then toasts how many records went and, on
 * success, calls the listener's success callback.
 */
package unnamed;

import android.content.res.Resources;

import java.util.List;
import com.tencent.qqphonebook.R;

class DeleteLogsTask extends BackgroundTask {
	final DeleteNumberLogsListener owner2;

	DeleteLogsTask(DeleteNumberLogsListener owner2, String number) {
		super(owner2.manager, number);
		this.owner2 = owner2;
	}

	@Override
	protected boolean verify(String number) {
		boolean success = true;
		try {
			List callLogs = owner2.manager.callLogDao.getByNumber(number);
			owner2.manager.callLogDao.deleteByIdsWithFilter(callLogs);
			List smsList = owner2.manager.smsDao.getByAddress(number);
			owner2.manager.smsDao.deleteAll(smsList);
			setValue(callLogs.size() + smsList.size());
		} catch (Exception e) {
			success = false;
		}
		return success;
	}

	@Override
	protected void onFinished(boolean success) {
		String finished;
		if (success) {
			Resources res = AppContext.context.getResources();
			String delett = res.getString(R.string.deleteNumberCallLogsAtom_1);
			String logs = res.getString(R.string.deleteNumberCallLogsAtom_2);
			finished = delett + getValue() + logs;
		} else {
			finished = AppContext.context.getResources().getString(R.string.deleteNumberCallLogsAtom_3);
		}
		ToastUtil.show(owner2.manager.context, finished, true);
		if (success && owner2.successCallback != null) {
			owner2.successCallback.onResult(null);
		}
	}
}
