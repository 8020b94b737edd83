/*
 * On completion, first clears the activity's root-dialog flag, then asks the activity to dispatch
 * any pending update.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class ResetStateCallback implements Callback {
    final PhoneBookActivity activity;

    public ResetStateCallback(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        PhoneBookActivity.setShowRootDialog(this.activity, false);
        PhoneBookActivity.callDispatchPendingUpdate(this.activity);
    }
}
