/*
 * Handles messages queued by SearchContactController.sendDisplayMessage: for what 209 it refreshes
 * the list controller's indexer with arg1, the mode.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class SearchContactHandler extends Handler {
    final SearchContactController controller;
    
    SearchContactHandler(SearchContactController controller) {
        this.controller = controller;
    }
    
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 209:
                controller.listController.refreshIndexer(msg.arg1);
                break;
        }
    }
}
