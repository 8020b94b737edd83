/*
 * Routes UI-thread messages for the compose activity by their what code. Most codes call back into
 * the activity. Code 28 dismisses its progress dialog and reloads the list, 29 toasts a string
 * with arg1 as duration, 69 sets the avatar from a Bitmap and flips isSmsEnabled, and 78 shows a
 * registration dialog. Unknown codes go to onMessageReceived. The public constructor takes a
 * ComposeAccessTag only to reach the private one; the tag is not stored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

public class ComposeMsgHandler extends Handler {
    final AbsComposeMsgActivity activity;

    private ComposeMsgHandler(AbsComposeMsgActivity activity) {
        this.activity = activity;
    }

    public ComposeMsgHandler(AbsComposeMsgActivity activity, ComposeAccessTag accessTag) {
        this(activity);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                this.activity.onListChanged(message);
                return;
            case 15:
            case 36: // the list's own refresh (MsgListAdapter.sendRefreshMessage): redraw, no reload
                this.activity.onRefreshMessage(message);
                return;
            case 27:
                this.activity.onMessageNotify(message);
                return;
            case 28:
                // Clearing progressDialog after dismissing means a repeated 28 skips the dismiss
                // and only reloads.
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                    this.activity.progressDialog = null;
                }
                this.activity.listPresenter.reload();
                return;
            case 29:
                // obj must be a String or null; arg1 is passed straight through as the toast
                // duration.
                String text = (String) message.obj;
                if (text != null) {
                    ToastUtils.showToastWithDuration(text, message.arg1);
                    return;
                }
                return;
            case 52:
                this.activity.flushQueuedTasks();
                return;
            case 69:
                // A null obj clears the avatar and marks SMS disabled; otherwise obj must be a
                // Bitmap.
                if (message.obj == null) {
                    this.activity.avatarView.setImageDrawable(null);
                    this.activity.isSmsEnabled = false;
                    return;
                }
                this.activity.avatarView.setImageDrawable(new BitmapDrawable((Bitmap) message.obj));
                this.activity.isSmsEnabled = true;
                return;
            case 78:
                // The listener keeps this handler so that its positive button can reach the
                // activity and open the registration page.
                DialogUtil.showButtonDialog(this.activity, "未开通", this.activity.getString(2131166169), this.activity.getString(2131166260), this.activity.getString(2131166259), new WeiboRegisterClickListener(this));
                return;
            case 85:
                if (message.obj != null) {
                    AbsComposeMsgActivity.showDialogMessage(this.activity, (String) message.obj);
                    return;
                }
                return;
            default:
                this.activity.onMessageReceived(message);
                return;
        }
    }
}
