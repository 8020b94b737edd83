package unnamed;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

/**
 * Private-mode events reaching the private conversation list: the list is refreshed shortly after.
 */
public class ConversationEventCallback extends EventCallback {
    final PrivateConversationListActivity activity;

    public ConversationEventCallback(PrivateConversationListActivity activity) {
        this.activity = activity;
    }

    public void onEvent(String eventType, PluginContext context) {
        activity.postDelayedAction();
    }
}
