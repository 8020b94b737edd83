package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

/**
 * Clears the activity's force-update-dialog flag when the update dialog is left, so a later force
 * update may show its dialog again.
 */
public class ActivityCheckCallback implements CloudUpdateRetryListener {
    final PhoneBookActivity activity;

    public ActivityCheckCallback(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        PhoneBookActivity.setForceDialogShowing(this.activity, false);
    }
}
