/*
 * Thread that runs CallView.invokeSetupListeners for the handler's CallView, keeping that work off
 * the thread that handles CallViewHandler message 0.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

class CallDataLoadThread extends Thread {

    final CallViewHandler handler;

    CallDataLoadThread(final CallViewHandler hnd, final String s) {
        super(s);
        handler = hnd;
    }

    public void run() {
        CallView.invokeSetupListeners(handler.callView);
    }

}
