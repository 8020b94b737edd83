package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.tencent.qqphonebook.ui.setting.ContactSettingActivity;

import java.lang.ref.WeakReference;

/**
 * Counts the contacts of each account off the UI thread (registerObserver walks the contact rows
 * into the accounts the screen already holds), then sends 97970001 so the handler writes the
 * counts onto the items, only if the screen is still alive and not finishing.
 */
public class ContactSettingRunnable implements Runnable {
    final ContactSettingActivity activity;
    final WeakReference activityRef;
    final WeakReference handlerRef;

    public ContactSettingRunnable(ContactSettingActivity activity, WeakReference activityRef,
                                  WeakReference handlerRef) {
        this.activity = activity;
        this.activityRef = activityRef;
        this.handlerRef = handlerRef;
    }

    @Override
    public void run() {
        activity.accountManager.registerObserver();
        Activity screen = activityRef != null ? (Activity) activityRef.get() : null;
        if (screen != null && !screen.isFinishing() && handlerRef != null) {
            Handler handler = (Handler) handlerRef.get();
            if (handler != null) {
                handler.sendEmptyMessage(97970001);
            }
        }
    }
}
