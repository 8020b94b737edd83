/*
 * Stores app-lock settings in the private "lockdata" SharedPreferences and migrates older stored
 * formats to the current keys. Most values are strings. Flags are "1" or "0" and read as true only
 * when exactly "1", and the protected package list is one string with each name followed by ';'.
 * The lock password is kept encoded under "lockpassword_new". loadProtectedActivities and
 * getLockPassword each run a one-way migration before reading and clear the old value so it
 * happens only once. Lock timing reads AppLockManager's static fields, and setProtectedPackages
 * also updates its in-memory package set.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.qqphonebook.ui.sync.SyncActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import android.content.Context;

public class LockPrefs {

    /**
     * 默认加密的包.
     */
    public static final String[] defaultProtectedPackages = new String[] {
            "com.android.mms",
            "com.motorola.blur.conversations",
            "com.sonyericsson.conversations"
    };

    /**
     * @return Set
     */
    public static Set getProtectedPackages() {
        Set set = new HashSet();
        String packageList = getStringPref("protectPackagelist");
        // An empty or missing pref splits into one empty string, which the length check drops,
        // giving an empty set. A stored "a;;b;" yields {a, b}.
        String[] packages = packageList.split(";");
        for (String pkg : packages) {
            if (pkg != null && pkg.length() > 0) {
                set.add(pkg);
            }
        }
        return set;
    }

    public static Set loadProtectedActivities() {
        Set set = new HashSet();
        // 处理旧版的
        String activityList = getStringPref("protectActivitylist");
        // The legacy list is read once and immediately blanked, so this block runs only on the
        // first load after the old format was stored. Its contents only feed the two flags below.
        if (activityList != null && activityList.length() > 0) {
            setStringPref("protectActivitylist", "");
            String[] activities = activityList.split(";");
            for (String a : activities) {
                if (a == null || a.length() <= 0) {
                    continue;
                } else {
                    set.add(a);
                }
            }

            //pim模块
            if (set.contains(SyncActivity.class.getName())) {
                setBooleanPref("lock_key_pim", true);
            }

            //骚扰拦截
            if (set.contains(InterruptCenterActivity.class.getName())) {
                setBooleanPref("lock_key_tms", true);
            }
        }
        
        //短信加密   
        boolean protectMms = getLegacyFlag("class com.tencent.qqphonebook.ui.TabConversationListActivity");
        if (protectMms) {
            setLegacyFlag("class com.tencent.qqphonebook.ui.TabConversationListActivity", false);
            setBooleanPref("lock_key_sms", true);
        }

        //通讯录
        boolean protectContact = getLegacyFlag("class com.tencent.qqphonebook.ui.TabContactActivity");
        if (protectContact) {
            setLegacyFlag("class com.tencent.qqphonebook.ui.TabContactActivity", false);
            setBooleanPref("lock_key_contact", true);
        }

        //通话记录
        boolean protectDial = getLegacyFlag("class com.tencent.qqphonebook.ui.TabDialActivity");
        if (protectDial) {
            setLegacyFlag("class com.tencent.qqphonebook.ui.TabDialActivity", false);
            setBooleanPref("lock_key_calllog", true);
        }

        // The returned set is rebuilt from the lock_key flags alone, so the legacy list's other
        // entries are not kept. SMS protection adds both the conversation and compose screens.
        set = new HashSet();
        if (isPrefTrue("lock_key_sms")) {
            set.add(NotifySettings.getConversationActivityClass().getName());
            set.add(NotifySettings.getComposeActivityClass().getName());
        }

        if (isPrefTrue("lock_key_contact")) {
            set.add(TabContactActivity.class.getName());
        }

        if (isPrefTrue("lock_key_calllog")) {
            set.add(TabDialActivity.class.getName());
        }

        if (isPrefTrue("lock_key_pim")) {
            set.add(SyncActivity.class.getName());
        }

        if (isPrefTrue("lock_key_tms")) {
            set.add(InterruptCenterActivity.class.getName());
        }

        return set;
    }

    public static boolean isPrefTrue(String key) {
        // A missing key reads as "", so unset flags are false.
        return "1".equals(getStringPref(key));
    }

    public static void setBooleanPref(String key, boolean value) {
        setStringPref(key, value ? "1" : "0");
    }

    /**
     * Joins the set as name plus ';' for each entry, in the set's iteration order, so {a, b} may
     * store "a;b;", and null stores "". The same Set object, or null, becomes
     * AppLockManager.lockedPackages.
     */
    public static void setProtectedPackages(Set packages) {
        String packageList = "";
        if (packages != null && packages != null) {
            Iterator iterator = packages.iterator();
            while (iterator.hasNext()) {
                String pkg = (String) iterator.next();
                packageList = (new StringBuilder()).append(packageList).append(pkg).append(";").toString();
            }
        }
        setStringPref("protectPackagelist", packageList);
        AppLockManager.lockedPackages = packages;
    }

    public static int getLockInterval() {
        // Defaults to 2 * 60 * 1000 = 120000 ms when unset. It is stored as an int, unlike the
        // string values.
        return AppContext.context.getSharedPreferences("lockdata", Context.MODE_PRIVATE).getInt(
                "LockInterval", 2 * 60 * 1000);
    }

    public static void setLockInterval(int value) {
        AppContext.context.getSharedPreferences("lockdata", Context.MODE_PRIVATE).edit().putInt(
                "LockInterval", value).commit();
    }

    public static String getStringPref(String key) {
        // Every string read defaults to "", so a missing key gives "" rather than null.
        return AppContext.context.getSharedPreferences("lockdata", Context.MODE_PRIVATE).getString(key, "");
    }

    @Deprecated
    private static boolean getLegacyFlag(String key) {
        return AppContext.context.getSharedPreferences("lockdata", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    @Deprecated
    private static void setLegacyFlag(String key, boolean value) {
        // Legacy flags are real booleans in the same preferences file, separate from the "1"/"0"
        // strings.
        AppContext.context.getSharedPreferences("lockdata", Context.MODE_PRIVATE).edit().putBoolean(key, value)
                .commit();
    }

    public static void setStringPref(String key, String value) {
        // commit() writes synchronously; its result is ignored.
        AppContext.context.getSharedPreferences("lockdata", Context.MODE_PRIVATE).edit().putString(key, value)
                .commit();
    }

    public static boolean shouldLockNow() {
        // Applies only with a pending refresh and lockMode "1". It returns true once more than
        // lockTimeout ms have passed since unlockTime, for example 150000 ms elapsed against a
        // 120000 ms timeout.
        if (AppLockManager.refreshPending && "1".equals(getStringPref("lockMode"))) {
            long interval = System.currentTimeMillis() - AppLockManager.unlockTime;
            return interval > AppLockManager.lockTimeout;
        }
        return false;
    }

    public static void checkAndLock() {

        // Either condition is enough: the app was flagged to lock on backgrounding, or the time
        // since backgroundTime exceeds lockTimeout. lockMode "1" is still required before the
        // monitor starts.
        if ((AppLockManager.lockedOnBackground) ||
            (System.currentTimeMillis() - AppLockManager.backgroundTime)
            > AppLockManager.lockTimeout) {
            if ("1".equals(getStringPref("lockMode"))) {
                AppLockManager manager = AppLockManager.getInstance();
                manager.startMonitor();
            }
        }
    }

    public static void resetProtectedPackages() {
        // Turns SMS protection on and replaces the package set with the three defaults, which also
        // updates AppLockManager.lockedPackages.
        setStringPref("lock_key_sms", "1");
        // 保护短信包
        Set set = new HashSet();
        for (String pkg : defaultProtectedPackages) {
            set.add(pkg);
        }
        setProtectedPackages(set);
    }

    /**
     * 迁移旧的明文密码.
     */
    public static void migratePlainPassword() {
        String oldPwd = getStringPref("lockpassword");
        // A blank or whitespace-only old value is left as it is. Otherwise it is encoded into the
        // new key and the old key is blanked, so this runs once.
        if (oldPwd != null && oldPwd.trim().length() > 0) {
            setStringPref("lockpassword_new", PasswordEncoder.encode(oldPwd));
            setStringPref("lockpassword", "");
        }
    }


    /**
     * 获取密码.
     */
    public static String getLockPassword() {
        // Migrating first means a plaintext password still in the old key is encoded before the
        // new key is read.
        migratePlainPassword();
        return getStringPref("lockpassword_new");
    }

    public static void saveLockPattern(final LinkedList pattern) {
        // Each element must be an Integer; unboxing throws on null and the cast throws on any
        // other type. The pattern is stored encoded in the same key as the text password, and
        // backup properties are refreshed afterwards.
        int[] oldPattern = new int[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            oldPattern[i] = (Integer) pattern.get(i);
        }
        setStringPref("lockpassword_new", PasswordEncoder.
                encode(patternToString(oldPattern)));
        new PrivateMsgBackUpHelper().refreshBackupProperties();
    }

    /**
     * 设置新的手势密码.
     *
     * @param pwd String
     */
    public static void setLockPassword(final String pwd) {
        // Stored exactly as given, without the encoding saveLockPattern applies.
        setStringPref("lockpassword_new", pwd);
    }

    /**
     * @param password String
     */
    public static void setSafePassword(final String password) {
        setStringPref("PasswordSafeQQ", password);
    }

    /**
     * @return String
     */
    public static String getSafePassword() {
        return getStringPref("PasswordSafeQQ");
    }

    public static String patternToString(int[] pattern) {
        StringBuffer sb = new StringBuffer();
        // null or empty gives "". Otherwise values are joined with commas and no spaces, so [3, 1,
        // 4] becomes "3,1,4".
        if (pattern == null || pattern.length == 0) {
            return "";
        } else {
            sb.append(pattern[0]);
            for (int i = 1; i < pattern.length; i++) {
                sb.append(",").append(pattern[i]);
            }
            return sb.toString();
        }
    }
}
