/*
 * Handles a dialog button press: on the positive button it records a report event chosen by where
 * activation began, then opens network settings from the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.Date;

public class ActivateQxinDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so any other button does nothing.
        if (i == -1) {
            // Values of getActivateFrom other than 1 and 0 record no event, but network settings
            // still open below.
            if (CombineComposeMsgActivity.getActivateFrom(activity) == 1) {
                ReportSettings.getInstance().recordEvent(10179,
                        ReportKey.ACTIVATEQXIN_FROM_SEND_FACE, 1, (new Date()).getTime(), false);
            } else if (CombineComposeMsgActivity.getActivateFrom(activity) == 0) {
                ReportSettings.getInstance().recordEvent(10179,
                        ReportKey.ACTIVATEQXIN_FROM_FRIEND_GUIDE, 1, (new Date()).getTime(), false);
            }
            // Runs whenever the positive button was pressed, whether or not an event was recorded.
            ActivityLauncher
                    .openNetworkSettingsFromActivity(activity, 2001);
        }
    }

    final CombineComposeMsgActivity activity;

    public ActivateQxinDialogListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
