/*
 * Applies work results to the settings activity by message code: 1 refreshes the grid, 2 ends the
 * image loading pass, 3 finishes one draft save and applies the next queued record, 4 inserts a
 * record into the background list, and 5 refreshes the grid and starts the loading thread. Among
 * the senders in these files, ImageLoadThread posts 1 and 2, ImageUploadRunnable posts 3 and
 * SettingLoadRunnable posts 5.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundSettingActivity;

public class SettingMessageHandler extends Handler {

	final SmsBackgroundSettingActivity activity;

	public SettingMessageHandler(SmsBackgroundSettingActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			SmsBackgroundSettingActivity.callRefreshGrid(activity);
			break;
		case 2:
			// The static loading thread reference is cleared before the loader checks whether a
			// background check is due.
			if (SmsBackgroundSettingActivity.getLoadThread() != null) {
				SmsBackgroundSettingActivity.setLoadThread((Thread) null);
			}
			SmsBackgroundSettingActivity.getLoader(activity).checkSmsBackgroundIfDue();
			break;
		case 3:
			int ret = msg.arg1;
			BackgroundRecord item = (BackgroundRecord) msg.obj;
			// The finished record is disabled and kept as the pending item, so the tap handler
			// stops queueing behind it and applies new records directly.
			item.setEnabled(false);
			SmsBackgroundSettingActivity.setPendingItem(activity, item);
			SmsBackgroundSettingActivity.callRefreshGrid(activity);
			// A non-negative save result counts as success. A failure is reported only while the
			// activity is not paused.
			if (ret >= 0) {
				SmsBackgroundSettingActivity.callUseBackground(activity,
						item);
			} else {
				if (!SmsBackgroundSettingActivity
						.isPaused(activity)) {
					SmsBackgroundSettingActivity.callReportThrottled(
							activity, 2131166037, 0);
				}
			}

			// Takes the oldest queued record off the cached list and applies it. If the background
			// list is null or empty, the record has already been removed and is not applied.
			if (SmsBackgroundSettingActivity.getCachedList(activity)
					.size() > 0) {
				BackgroundRecord nextItem =
						(BackgroundRecord) SmsBackgroundSettingActivity
								.getCachedList(activity).get(0);
				SmsBackgroundSettingActivity.getCachedList(activity)
						.remove(0);
				if (SmsBackgroundSettingActivity
						.getBackgroundList(activity) == null || SmsBackgroundSettingActivity
								.getBackgroundList(activity).size() <= 0) {
					break;
				}
				SmsBackgroundSettingActivity.callApplyItem(activity,
						nextItem);
			}
			break;
		case 4:
			// A null background list means there is nowhere to insert, so the message is dropped
			// without a refresh.
			if (SmsBackgroundSettingActivity.getBackgroundList(activity) == null) {
				break;
			}
			BackgroundRecord insertRecord = (BackgroundRecord) msg.obj;

			if (SmsBackgroundSettingActivity.getBackgroundList(activity)
					.size() >= 2) {
				// The insert point is 5 when the record at index 1 has the picture URL
				// "localpicurl", and 4 otherwise; lists shorter than that point, or shorter than
				// 2, get the record appended. For example, a list of size 6 with that marker gets
				// the record at index 5, and a list of size 3 without it gets the record appended
				// at index 3.
				if ("localpicurl".equals(((BackgroundRecord) SmsBackgroundSettingActivity
						.getBackgroundList(activity).get(1)).getPicUrl())) {
					if (SmsBackgroundSettingActivity
							.getBackgroundList(activity).size() >= 5) {
						SmsBackgroundSettingActivity
								.getBackgroundList(activity).add(5,
										insertRecord);
					} else {
						SmsBackgroundSettingActivity
								.getBackgroundList(activity).add(
										insertRecord);
					}
				} else {
					if (SmsBackgroundSettingActivity
							.getBackgroundList(activity).size() >= 4) {
						SmsBackgroundSettingActivity
								.getBackgroundList(activity).add(4,
										insertRecord);
					} else {
						SmsBackgroundSettingActivity
								.getBackgroundList(activity).add(
										insertRecord);
					}
				}
			} else {
				SmsBackgroundSettingActivity.getBackgroundList(activity)
						.add(insertRecord);
			}
			SmsBackgroundSettingActivity.callRefreshGrid(activity);
			break;
		case 5:
			SmsBackgroundSettingActivity.callRefreshGrid(activity);
			SmsBackgroundSettingActivity.callStartLoadingThread(activity);
			break;
		}
	}
}
