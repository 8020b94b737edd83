/*
 * Cache over the unread-draft store: loadData invalidates UnreadDraftCache, fetchMap reads its
 * unread map, and each change is posted to EventCenter as "globalevent_read_status" with code 12.
 */
package unnamed;

import java.util.Map;

public class DraftCache extends AbstractCacheMap {

    private UnreadDraftCache draftStore;
    private EventCenter eventCenter;

    public DraftCache(UnreadDraftCache draftStore) {
        tag = "DraftCache";
        this.draftStore = draftStore;
        eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
    }

    @Override
    public void loadData() {
        draftStore.invalidate();
    }

    @Override
    protected Map fetchMap() {
        Logger.debug(tag, "loadData");
        return draftStore.getUnreadMap();
    }

    @Override
    public void onCacheChanged() {
        Logger.debug(tag, "notifyCacheChange");
        eventCenter.post("globalevent_read_status", 12, 0, 0, null);
    }
}
