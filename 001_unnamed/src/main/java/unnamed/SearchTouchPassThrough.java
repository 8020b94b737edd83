/*
 * Touch listener that does nothing and returns false, so the list handles every touch normally. It
 * replaces the search-mode listener when searching ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchPassThrough implements View.OnTouchListener {

    final SearchViewUpdater updater;

    SearchTouchPassThrough(SearchViewUpdater searchViewUpdater) {
        this.updater = searchViewUpdater;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
