/*
 * Handles the buttons of the secure-notify download progress dialog that TabToolItemManager shows;
 * the negative button cancels the download.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Date;

class SecureNotifyDialogListener implements android.content.DialogInterface.OnClickListener
{
    final TabToolItemManager owner;

    SecureNotifyDialogListener(TabToolItemManager owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            // The positive button has no action beyond the dismissal below.
            case DialogInterface.BUTTON_POSITIVE:

            break;

            case DialogInterface.BUTTON_NEGATIVE:
                // The stop runs on the executor. Meanwhile the notification is set to full
                // progress (100 of 100) under the install title, and the cancel is recorded in the
                // report settings.
                TaskExecutor.getInstance().execute(new CancelDownloadRunnable(this));
                NotificationHelper.showProgressNotification(
                        19172405,
                        null, SecureNotifyManager.getInstance().getInstallTitle(),
                        100L, 100L);
                ReportSettings.getInstance().recordEvent(
                        10473,
                        ReportKey.PROMOTE_EACH_OTHER_CANCELDOWNLOAD,
                        1, new Date().getTime(), false);
            break;
        }
        // Both buttons end by dismissing the current dialog if one is shown.
        if (!DialogUtil.hasNoDialog())
        {
            DialogUtil.dismissDialog();
        }
    }
}
