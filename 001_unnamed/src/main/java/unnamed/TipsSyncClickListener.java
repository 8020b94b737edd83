/*
 * Click handler for the sync tip bar. A click on one specific view id opens the sync screen with
 * the sync-type extra set, and other clicks do nothing.
 */
package unnamed;

import android.view.View;

class TipsSyncClickListener implements View.OnClickListener {

    final TipsPresenter presenter;

    TipsSyncClickListener(TipsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131428844:
                this.presenter.startSyncActivity();
                return;
            default:
                return;
        }
    }
}
