/*
 * Handles the update dialog's buttons. Positive records a report event and starts the update;
 * negative exits the process when the helper is auto-checking. Afterwards it stores the cancel
 * time, clears checking and calls the retry callback if one is set.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Date;

/**
 * 版本更新dialog监听器
 *
 */
class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    final CloudUpdateManager helper;

	UpdateDialogClickListener(CloudUpdateManager helper) {
		super();
		this.helper = helper;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ConfigStore shared = ConfigManager.getInstance().getConfigStore();
        if (which == DialogInterface.BUTTON_POSITIVE) {// 点击更新
            ReportSettings.getInstance().recordEvent(10132, ReportKey.Click_Download_New_Version, 1,
                    new Date().getTime(), false);
            helper.onUpdateClicked();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {// 点击取消
            if (helper.autoCheck) {
                // Exits before the cancel time and checking flag are written.
                System.exit(0);
            }
        }
        shared.putLong("UPDATE_CANCEL_TIME", System.currentTimeMillis());
        helper.checking = false;

        if (helper.callback != null) {
            helper.callback.onRetry();
        }
    }

}
