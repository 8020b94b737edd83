/*
 * On completion, sends message 203 to the activity's handler, which then combines system messages
 * or completes resetCallback.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class SendCheckMessageCallback implements Callback {
    final PhoneBookActivity activity;

    public SendCheckMessageCallback(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        PhoneBookActivity.getHandler(this.activity).sendEmptyMessage(203);
    }
}
