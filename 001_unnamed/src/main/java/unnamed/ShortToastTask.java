/*
 * Runnable that shows a fixed string resource as a long-duration toast in the stored activity's
 * context.
 */
package unnamed;

import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ShortToastTask
implements Runnable {
    final CombineComposeMsgActivity activity;

    public ShortToastTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, 2131165457, Toast.LENGTH_LONG).show();
    }
}
