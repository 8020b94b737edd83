/*
 * Holds a lazily built, process-wide map from contact numbers to private contact entries, loaded
 * through PrivateContactDao. getInstance creates the single instance. getCache builds the map on
 * first use, and rebuild replaces it wholesale with a fresh query. The static reloading flag is
 * raised by beginReload and cleared by finishReload. finishReload also posts the reload event that
 * makes PrivateCacheReloadListener call rebuild.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class PrivateContactCache {
    private static PrivateContactCache instance = null;
    /**
     * Read by PrivateCacheReloadListener to hold back the remote mode change during a reload.
     */
    public static boolean reloading = false;
    private KeywordNumberMap cache;
    private PrivateContactDao dao;
    private boolean loaded = false;

    private PrivateContactCache() {
        dao = new PrivateContactDao(AppContext.context);
    }

    public static synchronized PrivateContactCache getInstance() {
        if (instance == null)
            instance = new PrivateContactCache();
        return instance;
    }

    private KeywordNumberMap buildCache(PrivateContactDao privatecontactdao) {
        KeywordNumberMap keywordMap = new KeywordNumberMap();
        List list = privatecontactdao.queryAll();
        KeywordEntry keywordentry;
        // Entries sharing a number are all kept if KeywordNumberMap allows duplicates; findAll relies
        // on that lookup.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); keywordMap.put(keywordentry.getKeyword(), keywordentry))
            keywordentry = (KeywordEntry) iterator.next();
        return keywordMap;
    }

    public void rebuild() {
        cache = buildCache(dao);
    }

    private void ensureLoaded()
    {
        // The flag is set only once. After the first load, the map changes only when rebuild is
        // called, for example from the reload event.
        if (!instance.loaded) {
            instance.loaded = true;
            rebuild();
        }
    }

    public KeywordNumberMap getCache()
    {
        ensureLoaded();
        return cache;
    }

    public int getCount()
    {
        return getCache().size();
    }

    public static void beginReload()
    {
        reloading = true;
    }

    public static void finishReload()
    {
        reloading = false;
        EventCenter eventcenter = (EventCenter)ServiceLocator
                .getService("EventCenter");
        eventcenter.post("privatemsgevent_contact_cache_reload", 0, 0, 0, null);
    }

}
