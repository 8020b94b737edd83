package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

/**
 * Clears the activity's checking flag when the check finishes, whatever the result.
 */
public class ActivityCheckCallback implements FinishCallback {
    final PhoneBookActivity activity;

    public ActivityCheckCallback(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        PhoneBookActivity.setChecking(this.activity, false);
    }
}
