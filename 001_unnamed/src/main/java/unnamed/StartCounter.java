/*
 * Counts app starts per calendar day in the shared prefs, keeping the count under BSPCC and the
 * time of the last increment under BSPCT. A count stored on an earlier day reads as 0, and the
 * next increment restarts it at 1. isOverLimit turns true from the 21st start of a day.
 */
package unnamed;

import android.content.Context;

public class StartCounter {
    private Context context;

    public StartCounter(Context ctx) {
        this.context = ctx;
    }

    public void setEnabled(boolean enable) {
    }

    public static int getDailyStartCount() {
        ConfigStore config = ConfigManager.getInstance().getPrefs();
        if (DateUtil.isSameDay(config.getLong("BSPCT"),
                System.currentTimeMillis()))
            return config.getInt("BSPCC");
        return 0;
    }

    public static boolean isOverLimit() {
        return getDailyStartCount() > 20;
    }

    /**
     * Example: with the last start yesterday, the count becomes 1; a second start today reads 1
     * and writes 2. The timestamp is rewritten on every call.
     */
    public static void incrementDailyStartCount() {
        ConfigStore config = ConfigManager.getInstance().getPrefs();
        if (DateUtil.isSameDay(config.getLong("BSPCT"),
                System.currentTimeMillis()))
            config.putInt("BSPCC", config
                    .getInt("BSPCC") + 1);
        else
            config.putInt("BSPCC", 1);
        config.putLong("BSPCT", System.currentTimeMillis());
    }
}
