/*
 * Makes a click ask the lock-safe activity to exit through triggerExit; the clicked view itself
 * plays no part.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

public class LockSafeFirstClickListener implements View.OnClickListener {
    final LockSafeActivity activity;

    public LockSafeFirstClickListener(LockSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LockSafeActivity.triggerExit(this.activity);
    }
}
