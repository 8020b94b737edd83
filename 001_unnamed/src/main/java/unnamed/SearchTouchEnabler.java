/*
 * Touch listener installed on the search list while a search is active. Each touch notifies the
 * search panel's input helper, and returning false leaves the event to the list's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchEnabler implements View.OnTouchListener {

    final SearchViewUpdater updater;

    SearchTouchEnabler(SearchViewUpdater searchViewUpdater) {
        this.updater = searchViewUpdater;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.updater.activity.searchPanel.getInputHelper().onListTouched();
        return false;
    }
}
