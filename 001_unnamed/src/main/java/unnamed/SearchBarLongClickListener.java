/*
 * Long click listener that asks the controller to post its delayed keyboard hide, then returns
 * false so the long click is not consumed.
 */
package unnamed;

import android.view.View;

class SearchBarLongClickListener implements View.OnLongClickListener {
    final SearchBarController controller;
    SearchBarLongClickListener(SearchBarController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onLongClick(View view) {
        controller.showAfterLayout(view);
        return false;
    }
}
