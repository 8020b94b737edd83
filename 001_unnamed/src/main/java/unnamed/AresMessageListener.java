package unnamed;

import com.tencent.qqphonebook.common.service.CoreService;

/**
 * CoreService's listener of the interception engine's message events: a blocked or released
 * message changes the unread count, which is sent again.
 */
public class AresMessageListener implements EventListener {
    final CoreService service;

    public AresMessageListener(CoreService service) {
        this.service = service;
    }

    @Override
    public void onEvent(String source, int type, int arg1, int arg2, Object obj) {
        UnreadSmsCounter.getInstance().refresh();
    }
}
