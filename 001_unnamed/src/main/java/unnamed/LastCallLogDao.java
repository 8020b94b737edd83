/*
 * Keeps a '|'-joined list of recent numbers in shared preferences under "CallLogCache" and answers
 * whether a number is in it. On first use with an empty store, it seeds the list from SysDataDao
 * call-log rows matching "type=2". Seeding skips numbers on the white list or black list and
 * numbers reported by SysDataDao.contains. update adds a number under the same rules and, once the
 * count would pass 50, drops the first entry. Numbers are stored as PhoneFormatter match keys, and
 * each check re-reads the stored string before searching it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;
import com.tencent.tmsecure.module.aresengine.ILastCallLogDao;

import java.util.List;

public class LastCallLogDao implements ILastCallLogDao {
    /**
     * Created once by getInstance from AppContext.context.
     */
    private static LastCallLogDao instance;
    private Context context;
    private final String tag = "LastCallLogDao";
    private final int maxSize = 50;
    private final String prefsName = "LastCallLogCache";
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private final String cacheKey = "CallLogCache";
    /**
     * Number of stored entries, used to keep the list at 50 or fewer.
     */
    private int count = 0;
    /**
     * Set after the first initCache run, so seeding happens at most once per instance.
     */
    private boolean initialized;
    private String cache;
    private SysDataDao callLogDao;
    private ContactDao whiteListDao;
    private ContactDao blackListDao;

    LastCallLogDao(Context context) {
        this.context = context;
        this.callLogDao = DaoFactory.getSysDataDao();
        this.whiteListDao = DaoFactory.getWhiteContactDao();
        this.blackListDao = DaoFactory.getContactDao();
        this.prefs = this.context.getSharedPreferences("LastCallLogCache", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        // initCache must run after the list DAOs and preferences are set, because seeding filters
        // against them.
        initCache();
        this.cache = getCache();
    }

    public static LastCallLogDao getInstance() {
        if (instance == null) {
            synchronized (LastCallLogDao.class) {
                if (instance == null) {
                    instance = new LastCallLogDao(AppContext.context);
                }
            }
        }
        return instance;
    }

    private void initCache() {
        if (!this.initialized) {
            StringBuffer data = new StringBuffer();
            if (getCache().equals("")) {
                String normalizedNumber;
                List list = this.callLogDao.getCallLogByWhere("type=2");
                this.count = 0;
                // Walks the list from its last element to its first, so entries are appended in
                // that reverse order.
                for (int i = list.size() - 1; i > -1; i--) {
                    CallLogx log = (CallLogx) list.get(i);
                    normalizedNumber = normalizeNumber(log.phonenum);
                    if (normalizedNumber != null) {
                        normalizedNumber = toCacheKey(normalizedNumber);
                        // The duplicate check is a substring test on the string built so far, so a
                        // key contained inside an earlier key is also skipped.
                        boolean inData = data.toString().contains(normalizedNumber);
                        boolean isWhite = this.whiteListDao.containsNumber(log.phonenum);
                        boolean isBlack = this.blackListDao.containsNumber(log.phonenum);
                        boolean isLogged = this.callLogDao.contains(log.phonenum);
                        if (!inData && !isWhite && !isBlack && !isLogged) {
                            // Every entry gets a leading '|', and the first one is removed once
                            // after the loop.
                            data.append("|" + normalizedNumber);
                            this.count++;
                        }
                    }
                }
                // With no qualifying entries nothing is saved and the store stays empty.
                // initialized is still set, so this instance does not seed again.
                if (this.count > 0) {
                    data.deleteCharAt(0);
                    saveCache(data.toString());
                }
                Logger.debug("LastCallLogDao", "initData", this.cache);
            } else {
                // A store that already holds data is only counted, never re-seeded.
                this.cache = getCache();
                this.count = countEntries();
            }
            this.initialized = true;
        }
    }

    /**
     * Runs initCache, then searches the freshly read stored string for the number's match key as a
     * substring. A number that PhoneFormatter.normalize rejects is never found.
     */
    @Override
    public boolean contains(String number) {
        boolean ret = false;
        Logger.debug("LastCallLogDao", "contains|number = ", number, Long.valueOf(Thread.currentThread().getId()));
        initCache();
        this.cache = getCache();
        String normalizedNumber = normalizeNumber(number);
        if (normalizedNumber != null) {
            ret = this.cache.contains(toCacheKey(normalizedNumber));
        }
        Logger.debug("LastCallLogDao", "contains|ret = " + ret);
        return ret;
    }

    private String normalizeNumber(String number) {
        return PhoneFormatter.normalize(number);
    }

    private String toCacheKey(String number) {
        return PhoneFormatter.toMatchKey(PhoneFormatter.stripCountryPrefix(number));
    }

    /**
     * Appends first, then trims, so count never exceeds 50. At 50 entries, the 51st append is
     * followed by removing the first entry, and count stays 50.
     */
    private void insertNumber(String number) {
        Logger.info("LastCallLogDao", "insert number = " + number);
        String orgCache = getCache();
        saveCache(orgCache.equals("") ? number : orgCache + "|" + number);
        if (this.count + 1 <= 50) {
            this.count++;
        } else {
            removeOldest();
        }
    }

    /**
     * Cuts everything up to and including the first '|'. A store with a single entry has no '|'
     * and is left as it is.
     */
    private void removeOldest() {
        Logger.info("LastCallLogDao", "delete");
        String orgCache = this.prefs.getString("CallLogCache", "");
        int index = orgCache.indexOf('|');
        // A leading '|' stored by older versions is dropped like an entry.
        if (index >= 0) {
            saveCache(orgCache.substring(index + 1));
        }
    }

    private String getCache() {
        return this.prefs.getString("CallLogCache", "");
    }

    private void saveCache(String data) {
        this.cache = data;
        this.prefsEditor.putString("CallLogCache", data).commit();
    }

    /**
     * Returns separator count plus one, so "a|b|c" gives 3. It is called only when the stored
     * string is non-empty.
     */
    private int countEntries() {
        int ret = 0;
        String cache = getCache();
        if (cache.indexOf('|') < 0 && cache.length() > 0) {
            return 1;
        }
        for (int i = 0; i < cache.length(); i++) {
            if (cache.charAt(i) == '|') {
                ret++;
            }
        }
        return ret + 1;
    }

    /**
     * The checks run in order: presence through contains (which also runs initCache), then white
     * list, black list and SysDataDao. Only a number that passes all of them is inserted, as its
     * match key. Any exception from these steps is swallowed, and the cache string is refreshed
     * afterwards either way. A null callLog does nothing.
     */
    @Override
    public void update(CallLogEntity callLog) {
        Logger.debug("LastCallLogDao", "update");
        if (callLog != null) {
            try {
                Logger.debug("LastCallLogDao", "update|number=", callLog);
                boolean isNull = callLog == null;
                String normalizedNumber = normalizeNumber(callLog.phonenum);
                boolean isExists = contains(callLog.phonenum);
                boolean isWhite = this.whiteListDao.containsNumber(callLog.phonenum);
                boolean isBlack = this.blackListDao.containsNumber(callLog.phonenum);
                boolean isLogged = this.callLogDao.contains(callLog.phonenum);
                if (!isNull && normalizedNumber != null && !isExists && !isWhite && !isBlack && !isLogged) {
                    insertNumber(toCacheKey(normalizedNumber));
                }
            } catch (Exception e) {
            }
            initCache();
            this.cache = getCache();
        }
    }
}
