/*
 * Shows the short send-as-group success toast. run needs only the string resource and never reads
 * the listener it holds.
 */
package unnamed;

import com.tencent.qqphonebook.R;
import android.widget.Toast;

class GroupToastRunnable implements Runnable {

    @Override
    public void run() {
        ToastUtils.showToastResWithDuration(
                R.string.compose_send_as_group_success, Toast.LENGTH_SHORT);
    }

    final CombineComposeGroupListener listener;

    GroupToastRunnable(CombineComposeGroupListener groupeventlistener) {
        listener = groupeventlistener;
    }
}
