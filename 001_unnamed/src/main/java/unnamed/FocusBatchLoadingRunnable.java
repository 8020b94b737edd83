/*
 * Runnable posted onto the UI thread by FocusBatchEventListener; it tells that listener's
 * activity, through notifyFocusLoaded, that focus loading has ended.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.FocusBatchActivity;

class FocusBatchLoadingRunnable  implements Runnable {
    final FocusBatchEventListener owner;
    
    FocusBatchLoadingRunnable(FocusBatchEventListener focusBatchEventListener) {
        owner = focusBatchEventListener;
    }

    public void run() {
        FocusBatchActivity.notifyFocusLoaded(owner.activity);
    }


}
