package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The sync settings read the app's preferences file through ConfigManager's store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigManagerTest {

    @Test
    public void syncIntervalFollowsStoredSettings() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.context = app;
        // Stores opened by an earlier test's application hold that application's context.
        ReflectionHelpers.<java.util.Map>getStaticField(ConfigManager.class, "stores").clear();
        long day = 24L * 60 * 60 * 1000;

        // Nothing stored: frequency 2, 30 days.
        assertEquals(30 * day, SyncSettings.getSyncIntervalMillis());

        // A value written to the preferences file is what the store reads.
        app.getSharedPreferences("com.tencent.qqphonebook_preferences", 0).edit().putInt("sync_frequency", 0).commit();
        assertEquals(7 * day, SyncSettings.getSyncIntervalMillis());

        // Unknown frequency: manual sync gives 0, automatic sync the largest int.
        ConfigStorage.getInstance().setInt("sync_frequency", 9);
        ConfigManager.getInstance().getPreferences().putInt("sync_method", 0);
        assertEquals(SyncMethod.MANUAL, SyncSettings.getSyncMethod());
        assertEquals(0L, SyncSettings.getSyncIntervalMillis());
        ConfigManager.getInstance().getConfigStore().setInt("sync_method", 2);
        assertEquals(SyncMethod.AUTO_WITHOUT_WIFI, SyncSettings.getSyncMethod());
        assertEquals(Integer.MAX_VALUE, SyncSettings.getSyncIntervalMillis());

        // A plug-in's store is its own file.
        assertEquals(-1, ConfigManager.getInstance().getPluginConfig("com.tencent.qqphonebook.plugin.root").getInt("sync_method", -1));
    }
}
