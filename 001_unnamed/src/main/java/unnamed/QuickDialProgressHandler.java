/*
 * Handler that shows a new progress dialog for any message it receives and stores it on the
 * activity, where QuickDialLoadTask dismisses it after loading.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

public class QuickDialProgressHandler extends Handler {
    final QuickDialSettingsActivity activity;

    public QuickDialProgressHandler(QuickDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The message contents are ignored, and each message replaces the stored dialog reference.
        QuickDialSettingsActivity.setProgressDialog(activity,
                ProgressDialog.show(activity, null,
                        activity.getText(2131166857)));
    }
}
