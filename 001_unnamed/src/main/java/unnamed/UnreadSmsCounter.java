package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands the unread counts of UnreadDraftManager to its listeners each time the read status
 * changes (type 11 on "globalevent_read_status").
 */
public class UnreadSmsCounter implements EventListener {
    private static UnreadSmsCounter instance;
    private final ArrayList<UnreadSmsListener> listeners = new ArrayList<UnreadSmsListener>();

    public static synchronized UnreadSmsCounter getInstance() {
        if (instance == null) {
            instance = new UnreadSmsCounter();
            ((EventCenter) ServiceLocator.getService("EventCenter")).addListener(instance,
                    new String[] { "globalevent_read_status" });
        }
        return instance;
    }

    /** notifyNow tells the listener the current counts at once. */
    public void addListener(UnreadSmsListener listener, boolean notifyNow) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        if (notifyNow) {
            refresh();
        }
    }

    public void removeListener(UnreadSmsListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void refresh() {
        UnreadDraftManager manager = UnreadDraftManager.getInstance();
        HashMap map = new HashMap(manager.getUnreadMap());
        int count = manager.getTotalUnreadCount();
        ArrayList<UnreadSmsListener> all;
        synchronized (listeners) {
            all = new ArrayList<UnreadSmsListener>(listeners);
        }
        for (UnreadSmsListener l : all) {
            l.onUnreadSmsChanged(map, count);
        }
    }

    @Override
    public void onEvent(String source, int type, int arg1, int arg2, Object obj) {
        if ("globalevent_read_status".equals(source) && type == 11) {
            refresh();
        }
    }
}
