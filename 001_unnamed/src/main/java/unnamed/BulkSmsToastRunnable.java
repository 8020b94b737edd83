/*
 * Shows one short toast naming the index of the test message that BulkSmsRunnable is about to
 * send.
 */
package unnamed;

import android.widget.Toast;

class BulkSmsToastRunnable implements Runnable {
    final BulkSmsRunnable outer;
    final int index;

    BulkSmsToastRunnable(BulkSmsRunnable outer, int index) { this.outer = outer; this.index = index; }

    public void run() { ToastUtils.showToastWithDuration("正在向10086发测试短信" + this.index, Toast.LENGTH_SHORT); }
}
