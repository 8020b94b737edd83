/*
 * Runnable that calls updateState on the SpecialView it was built with, each time it runs.
 */
package unnamed;

import com.tencent.qqphonebook.views.specialview.SpecialView;

public class SpecialViewUpdater implements Runnable {
    final SpecialView view;

    public SpecialViewUpdater(SpecialView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateState();
    }

}
