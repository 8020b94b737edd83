/*
 * Runnable that hides the soft keyboard from the given view when it runs;
 * SearchBarController.showAfterLayout posts it with a 500 ms delay.
 */
package unnamed;

import android.view.View;

class DelayedKeyboardShow implements Runnable {
    final View view;
    final SearchBarController controller;
    DelayedKeyboardShow(final SearchBarController controller, final View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void run() {
        AppContext.hideSoftInput(view);
    }
}
