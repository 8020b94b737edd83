/*
 * Refreshes the activity's update red point; GlobalEventListener posts it to the UI thread for the
 * red-point flag event.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

class RefreshRedPointRunnable implements Runnable {
    final GlobalEventListener listener;

    RefreshRedPointRunnable(GlobalEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PhoneBookActivity.callRefreshUpdateRedPoint(this.listener.activity);
    }
}
