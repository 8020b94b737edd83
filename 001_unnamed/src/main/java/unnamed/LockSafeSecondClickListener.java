/*
 * Makes a click run the lock-safe activity's validateInputFor step; only the activity held since
 * construction is used, not the clicked view.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

public class LockSafeSecondClickListener implements View.OnClickListener {
    final LockSafeActivity activity;

    public LockSafeSecondClickListener(LockSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LockSafeActivity.validateInputFor(this.activity);
    }
}
