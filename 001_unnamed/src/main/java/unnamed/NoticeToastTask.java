/*
 * Runnable that shows a short toast from a string resource; the activity it holds is never read.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import android.widget.Toast;

public class NoticeToastTask
implements Runnable {
    final CombineComposeMsgActivity activity;

    public NoticeToastTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToastResWithDuration(2131167270, Toast.LENGTH_SHORT);
    }
}
