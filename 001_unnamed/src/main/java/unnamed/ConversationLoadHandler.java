/*
 * Turns message 1 into a scroll event on the EventCenter service. The event carries the helper's
 * first visible global index, that index plus msg.arg1 as the end, and getDefaultPageSize as its
 * payload.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ConversationLoadHandler extends Handler {
    final ConversationDataLoadHelper loader;

    ConversationLoadHandler(ConversationDataLoadHelper loader) {
        this.loader = loader;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1: {
                int index = loader.getFirstVisibleIndex();
                EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
                Logger.d("ConversationDataLoadHelper", "disPatchScrollEvent notifyindex", index, " page=", loader.page);
                int arg1 = msg.arg1;
                // An arg2 of 1 selects event code 102 and any other value selects 101. An empty
                // message, with both args 0, posts 101 with start and end equal.
                if (msg.arg2 == 1) {
                    center.post("msg_conv_evt_topic_caller", 102, index, arg1 + index, Integer.valueOf(loader.getDefaultPageSize()));
                } else {
                    center.post("msg_conv_evt_topic_caller", 101, index, arg1 + index, Integer.valueOf(loader.getDefaultPageSize()));
                }
            }
            break;

            default:
        }
    }
}
