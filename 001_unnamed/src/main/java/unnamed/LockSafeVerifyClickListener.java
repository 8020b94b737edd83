/*
 * On click, passes the activity's agree checkbox to toggleAgreementFor and stores the boolean it
 * returns as the activity's busy flag.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

public class LockSafeVerifyClickListener implements View.OnClickListener {
    final LockSafeActivity activity;

    public LockSafeVerifyClickListener(LockSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LockSafeActivity.setBusy(this.activity, LockSafeActivity.toggleAgreementFor(this.activity, LockSafeActivity.getAgreeCheckBox(this.activity)));
    }
}
