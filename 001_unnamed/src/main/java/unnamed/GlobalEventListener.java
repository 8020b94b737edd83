/*
 * Routes global events by topic to the activity. Read-status, qxin and plugin events go straight
 * to activity methods on the calling thread. File-watcher events become toast message 29 on the
 * activity's handler. Theme, update and red-point events run on the UI thread through small
 * runnables. Topics that match no branch, and download failures, do nothing.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class GlobalEventListener implements EventListener {
    final PhoneBookActivity activity;

    public GlobalEventListener(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(String topic, int what, int arg1, int arg2, Object obj) {
        if ("globalevent_read_status".equals(topic)) {
            Logger.d("globalevent_read_status", "PhoneBookActivity|TOPIC_READ_STATUS|msgcode=", what);
            PhoneBookActivity.callHandleUnreadCount(this.activity, arg1, what);
        } else if ("globalevent_qxin".equals(topic)) {
            PhoneBookActivity.callHandleActivityEvent(this.activity, what, arg1, obj);
        } else if ("globalevent_file_watcher".equals(topic)) {
            Message msg = PhoneBookActivity.getHandler(this.activity).obtainMessage(29);
            msg.arg1 = 0;
            // Codes 15 and 16 each pick a string; any other code leaves obj null, and
            // PhoneBookHandler then shows no toast.
            if (what == 15) {
                msg.obj = this.activity.getString(2131166877);
            } else if (what == 16) {
                msg.obj = this.activity.getString(2131166878);
            }
            msg.sendToTarget();
        } else if ("globalevent_theme".equals(topic)) {
            this.activity.runOnUiThread(new RefreshThemeRunnable(this));
        } else if ("globalevent_plugin".equals(topic)) {
            PhoneBookActivity.callOnGlobalEvent(this.activity, topic, what, arg1, arg2, obj);
        } else if (topic.equals("update_event")) {
            // Update events are acted on only while the main app is not installed.
            if (!UpdateManager.isMainAppInstalled()) {
                this.activity.runOnUiThread(new UpdateEventRunnable(this, what));
            }
        } else if (topic.equals("qqphonebook.updateEngineItemRedPointFlag")) {
            this.activity.runOnUiThread(new RefreshRedPointRunnable(this));
        } else if (topic.equals("qqphonebook.downloadfaild")) {
            return;
        }
    }
}
