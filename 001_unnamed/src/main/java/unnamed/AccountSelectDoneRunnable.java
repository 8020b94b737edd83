/*
 * Reloads the account manager of AccountSelectActivity through the strongly held activity. Then,
 * only if the weakly held activity still exists and is not finishing, and the weakly held handler
 * still exists, it sends message 1. AccountSelectHandler turns that message into an adapter
 * refresh.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.tencent.qqphonebook.ui.setting.AccountSelectActivity;

import java.lang.ref.WeakReference;

public class AccountSelectDoneRunnable implements Runnable {
    final AccountSelectActivity activity;
    final WeakReference activityRef;
    final WeakReference handlerRef;

    public AccountSelectDoneRunnable(final AccountSelectActivity activity,
                                     WeakReference ref, WeakReference handlerRef) {
        this.activity = activity;
        this.activityRef = ref;
        this.handlerRef = handlerRef;
    }

    @Override
    public void run() {
        AccountSelectActivity.getAccountManager(activity).reload();
        // Each null check ends the run quietly. The reload has already happened by then, so only
        // the UI refresh is skipped.
        if (activityRef != null) {
            Activity refActivity = (Activity) activityRef.get();
            if (refActivity != null && !refActivity.isFinishing()) {
                if (handlerRef != null) {
                    Handler handler = (Handler) handlerRef
                            .get();
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }
}
