/*
 * Runs on the sender's handler thread. It hides the progress dialog if it is still showing before
 * the toast appears, so each result toast also ends the wait.
 */
package unnamed;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final ExchangeCardSender sender;
    final int resId;

ShowToastRunnable(ExchangeCardSender sender, int resId) {
            this.sender = sender;
            this.resId = resId;
}

    @Override
    public void run() {
        if (this.sender.isProgressShowing()) {
            this.sender.hideProgress();
        }

        int resId = this.resId;

        ToastUtils.showToastResWithDuration(resId, Toast.LENGTH_SHORT);
    }
}
