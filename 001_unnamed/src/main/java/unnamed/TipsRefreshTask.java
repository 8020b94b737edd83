/*
 * Runs the presenter's photo tip check, then shows the tip view if that check set skipNextResume
 * and hides it otherwise. A null tip view is left alone.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import android.view.View;

class TipsRefreshTask implements Runnable {

    final TipsPresenter presenter;

    TipsRefreshTask(TipsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        this.presenter.checkPhotoBarTip();
        if (TabContactActivity.skipNextResume) {
            if (this.presenter.tipView != null) {
                this.presenter.tipView.setVisibility(View.VISIBLE);
            }
        } else if (this.presenter.tipView != null) {
            this.presenter.tipView.setVisibility(View.GONE);
        }
    }
}
