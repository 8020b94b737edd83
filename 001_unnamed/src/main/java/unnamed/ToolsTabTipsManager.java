package unnamed;

/**
 * The counts behind the tools tab's badges: the interception centre's unread blocked calls, posted
 * to the tab host as read-status event 13, and the birthday reminders still pending, which the
 * birthday tile shows.
 */
public class ToolsTabTipsManager {
    private static ToolsTabTipsManager instance;

    private volatile int pendingCount;

    public static synchronized ToolsTabTipsManager getInstance() {
        if (instance == null) {
            instance = new ToolsTabTipsManager();
        }
        return instance;
    }

    public void setPendingCount(int count) {
        pendingCount = count;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    /**
     * Recounts off the calling thread and posts the count. type says what changed (0 all, 1 the
     * interception data, 2 the friends); every change recounts the same badge.
     */
    public void loadDataAsync(final int type) {
        Thread loader = new Thread("ToolsTabTips") {
            @Override
            public void run() {
                int count = ConfigDao.getInstance().getUnreadCallLogsCount();
                Logger.d("ToolsTabTipsManager", "type=", type, " count=", count);
                EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
                if (center != null) {
                    center.post("globalevent_read_status", 13, count, 0, null);
                }
            }
        };
        loader.start();
    }
}
