package unnamed;

import com.tencent.qqphonebook.R;

/**
 * Posted on an id change to show the send-as-group success toast.
 */
class GroupToastRunnable implements Runnable {

    @Override
    public void run() {
        ToastUtils.showToastResWithDuration(
                R.string.compose_send_as_group_success, 0);
    }

    final CombineComposeGroupListener listener;

    GroupToastRunnable(CombineComposeGroupListener groupeventlistener) {
        listener = groupeventlistener;
    }
}
