/*
 * Click handler for the location tip bar. Only a click on one specific view id starts the update
 * manager's update, and clicks on any other view are ignored.
 */
package unnamed;

import android.view.View;

class TipsFocusClickListener implements View.OnClickListener {
    final TipsPresenter presenter;

    TipsFocusClickListener(TipsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131428844:
                this.presenter.updateManager.startUpdate();
                return;
            default:
                return;
        }
    }
}
