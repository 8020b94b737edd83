/*
 * Downloads a record's picture, stores it as a draft background and reports to the settings
 * handler with message 3, whose obj is the record and whose arg1 is the save result.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundSettingActivity;

import java.util.concurrent.atomic.AtomicReference;

public class ImageUploadRunnable implements Runnable {

	final SmsBackgroundSettingActivity activity;

	final BackgroundRecord entry;

	public ImageUploadRunnable(SmsBackgroundSettingActivity activity,
			BackgroundRecord entry) {
		this.activity = activity;
		this.entry = entry;
	}

	public void run() {
		AtomicReference<String> ref = new AtomicReference<String>();
		int result =
				SmsBackgroundSettingActivity.getBackgroundManager(activity)
						.saveDraftBackground(entry.getPicUrl(),
								SmsBackgroundSettingActivity.getLoader(activity).fetchImageBytes(entry.getPicUrl(),
										-1), ref);
		// The thumb path comes from the out-reference filled by saveDraftBackground and is set
		// whatever the result.
		entry.setThumbPath(ref.get());
		Message msg = SmsBackgroundSettingActivity.getHandler(activity)
				.obtainMessage(3);
		msg.obj = entry;
		msg.arg1 = result;
		SmsBackgroundSettingActivity.getHandler(activity).sendMessage(msg);
	}
}
