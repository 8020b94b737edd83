/*
 * Starts a VCodeRefreshThread named VCodeDialog on each click, keeping the refresh out of the
 * click handler.
 */
package unnamed;

import android.view.View;

class VCodeRefreshListener implements View.OnClickListener {
    final VerifyCodeDialog dialog;

    VCodeRefreshListener(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {

        new VCodeRefreshThread(this, "VCodeDialog").start();
    }
}
