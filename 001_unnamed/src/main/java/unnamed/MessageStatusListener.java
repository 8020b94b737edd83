package unnamed;

import com.tencent.qqphonebook.common.service.CoreService;

/**
 * CoreService's listener of the IM line's state ("qxinevent_qxin" type 1: 1 logged in, -1 not):
 * once logged in, the unread counts are sent again.
 */
public class MessageStatusListener implements EventListener {
    final CoreService service;

    public MessageStatusListener(CoreService service) {
        this.service = service;
    }

    @Override
    public void onEvent(String source, int type, int arg1, int arg2, Object obj) {
        if ("qxinevent_qxin".equals(source) && type == 1 && arg1 == 1) {
            UnreadSmsCounter.getInstance().refresh();
        }
    }
}
