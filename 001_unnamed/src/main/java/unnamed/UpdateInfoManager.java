/*
 * Coordinates the data-file update for the UI. checkUpdate starts a background check when one is
 * due, and startUpdate or a confirmed dialog starts a download. Background threads report only
 * through handler, so dialogs, toasts and the callback always run on the handler's thread. The
 * progress dialog is shared: showProgress creates or reuses it, and handleResult dismisses and
 * drops it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class UpdateInfoManager {

	private final String logTag = "UpdateInfoManager";

	private Context context;

	UpdateTipCallback callback;

	UpdateInfoHelper helper;

	private ProgressDialog progressDialog;

	public UpdateInfoManager(Context context, UpdateTipCallback cb) {

		this.context = context;
		this.callback = cb;

		helper = new UpdateInfoHelper(context);
	}

	/**
	 * arg1 selects the outcome: 0 to 3 show toasts, and 4 opens the size dialog. onUpdateDone is
	 * called for every code, including unknown ones.
	 */
	void handleResult(Message msg) {

		if (null != this.progressDialog) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}

		switch (msg.arg1) {
		case 0:
			Toast.makeText(context, StringResources.getUpdateSucceeded(), Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(context, StringResources.getUpdateNetworkError(), Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(context, StringResources.getAlreadyLatest(), Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(context, StringResources.getUpdateFailed(), Toast.LENGTH_SHORT).show();

			break;
		case 4:
			showResultDialog();
			break;
		default:

			break;
		}

		if (null != callback) {
			callback.onUpdateDone();
		}

	}

	/**
	 * Lists a label for each flag set, joined by "/", and shows the total size in KB, never less
	 * than 1. The long division truncates before rounding, so 500 bytes shows 1 and 3000 bytes
	 * shows 2.
	 */
	private void showResultDialog() {

		boolean hasNldb = helper.hasNldb();
		boolean hasRule = helper.hasRuleStore();
		boolean hasYd = helper.hasYd();
		long nldbSize = helper.getNldbSize();
		long ruleStoreSize = helper.getRuleStoreSize();
		long ydSize = helper.getYdSize();

		String db = "";
		long total = 0;
		if (hasNldb) {
			total += nldbSize;
			db += context.getString(2131166235);
		}

		if (hasRule) {
			total += ruleStoreSize;
			if (!StringUtils.isEmpty(db)) {
				db += "/";
			}

			db += context.getString(2131166233);
		}

		if (hasYd) {
			total += ydSize;
			if (!StringUtils.isEmpty(db)) {
				db += "/";
			}

			db += context.getString(2131166234);
		}

		long KB = 1024;
		String size = Integer.toString(Math.max(Math.round(total / KB), 1));

		String title = context.getString(2131166232);
		size = context.getString(2131165873, size);
		String content = db + context.getString(2131166236);
		String confirm = context.getString(2131165863);
		DialogInterface.OnClickListener clickListener = new UpdateDownloadConfirmListener(this);

		DialogUtil.showDetailDialog(this.context, title, content, confirm, size, 2131165865, 2131165862, clickListener,
				false);

	}

	/**
	 * Seeds all three flags, giving 0x07. needCheck(false) does not save anything; the thread's
	 * fetchUpdateInfo calls needCheck(true) again and stores the next due time.
	 */
	public void checkUpdate() {
		Logger.debug(logTag, "checkUpdate()");

		this.helper.setUpdateFlag(UpdateInfoHelper.FLAG_UPDATE_NOTHING
				| UpdateInfoHelper.FLAG_UPDATE_NLDB | UpdateInfoHelper.FLAG_UPDATE_RULE_STORE
				| UpdateInfoHelper.FLAG_UPDATE_YD);

		if (helper.needCheck(false)) {
			Thread t = new Thread(new CheckUpdateRunnable(this));
			t.start();
		}

	}

	public void startUpdate() {
		Logger.debug(logTag, "startUpdate()");
		handler.sendEmptyMessage(UpdateInfoManager.MSG_START_DOWNLOAD);

	}

	/**
	 * Created while the field initialisers run, so it binds to the Looper of the thread that
	 * constructs the manager. That thread must have a Looper.
	 */
	Handler handler = new ManagerHandler(this);

	static final int MSG_SHOW_TIPS_BAR = 1;
	static final int MSG_START_DOWNLOAD = 3;
	static final int MSG_SHOW_TOAST = 4;

	void showProgress(String str) {
		if (null == progressDialog) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(str);
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
		} else {
			progressDialog.setMessage(str);
		}
		progressDialog.show();
	}

	/**
	 * Checks connectivity first. ShowResultThread then downloads from the reply already fetched
	 * and saves the update time on success.
	 */
	final void startDownloadAfterConfirm() {

		if (!NetworkStateUtil.isNetworkConnected2()) {
			ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
		} else {
			String str = StringResources.getUpdatingText();
			showProgress(str);
			Thread t = new ShowResultThread(this, "showResult");
			t.start();
		}
	}

}
