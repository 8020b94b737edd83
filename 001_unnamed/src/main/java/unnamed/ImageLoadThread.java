/*
 * Background thread that walks the activity's unavailable backgrounds, downloads each picture,
 * saves it locally through the BackgroundManager singleton and moves each successfully saved
 * record into the visible background list. Progress reaches the UI only through the activity's
 * handler: message 1 after each record is added, message 2 once the loop ends.
 */
package unnamed;

import BELNONOR.ImageBackground;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundSettingActivity;

import java.util.concurrent.atomic.AtomicReference;

public class ImageLoadThread extends Thread {

	final SmsBackgroundSettingActivity activity;

	public ImageLoadThread(SmsBackgroundSettingActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// The list size is read again on every pass, so the loop follows the list's current length
		// rather than its length at the start.
		for (int i = 0; i < SmsBackgroundSettingActivity
				.getUnavailableList(activity).size(); i++) {
			BackgroundRecord item = (BackgroundRecord) SmsBackgroundSettingActivity
					.getUnavailableList(activity).get(i);
			byte[] data = SmsBackgroundSettingActivity.getLoader(activity)
					.fetchImageBytes(item.getPicUrl(), 4);
			if (data != null) {
				ImageBackground picItem = new ImageBackground();
				picItem.setPicurl(item.getPicUrl());
				picItem.setName(item.getName());
				AtomicReference<String> localPathBuf = new AtomicReference<String>();
				BackgroundManager.getInstance().saveBackground(picItem, data,
						localPathBuf, false);
				String localPath = localPathBuf.get();
				// A null local path means the save produced no file, so the record stays out of
				// the background list and no refresh is sent.
				if (localPath != null) {
					item.setLocalPath(localPath);
					SmsBackgroundSettingActivity.getBackgroundList(activity).add(
							item);
					SmsBackgroundSettingActivity.getHandler(activity)
							.sendEmptyMessage(1);
				}
			}
		}
		SmsBackgroundSettingActivity.getHandler(activity).sendEmptyMessage(2);
	}

}
