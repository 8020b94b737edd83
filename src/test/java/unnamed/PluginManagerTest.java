package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qqphonebook.component.plugin.base.PluginManagerActivator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The "PluginManager" service, attached by its activator as ServiceRegistry installs it, lists the
 * plug-ins of the table; uninstall and install flip the plug-in's stored flag, and
 * a tile's "enter" command opens the plug-in's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginManagerTest {

    private PluginRegistry manager() throws Exception {
        AppGlobals.context = RuntimeEnvironment.getApplication();
        TpfManager.initialize(RuntimeEnvironment.getApplication());
        ServiceLocator.installService(new ServiceDescriptor("PluginManager", PluginManagerActivator.class.getName(), null));
        return (PluginRegistry) ServiceLocator.getService("PluginManager");
    }

    @Test
    public void listsTableAndFlipsInstalledFlag() throws Exception {
        PluginRegistry pm = manager();
        assertNotNull(pm);

        List<String> ids = new ArrayList<String>();
        for (PluginEntry entry : pm.getPluginsByType(ItemType.PERSONAL_CENTER)) {
            ids.add(entry.symbolicName);
            // Friend import ships without its screens, so the table marks it not installed.
            assertEquals(!entry.symbolicName.equals("com.tencent.qqphonebook.plugin.pengyounet"), entry.installed);
        }
        assertTrue(ids.contains("com.tencent.qqphonebook.plugin.birthdaynotify"));
        assertTrue(ids.contains("com.tencent.qqphonebook.plugin.quickdial"));
        // The root plug-in has no tile.
        assertFalse(ids.contains("com.tencent.qqphonebook.plugin.root"));
        assertNotNull(pm.getPluginEntry("com.tencent.qqphonebook.plugin.root"));

        ConfigStore store = ConfigManager.getInstance().getStore("com.tencent.qqphonebook.plugin.quickdial");
        PluginEntry quickDial = pm.getPluginEntry("com.tencent.qqphonebook.plugin.quickdial");
        pm.uninstall(quickDial);
        assertFalse(store.getBoolean("plugin_info_installed", true));
        assertNull(pm.getPlugin(quickDial));
        for (ToolsPluginInfo info : pm.getPluginInfos(ItemType.PERSONAL_CENTER)) {
            assertEquals(!"com.tencent.qqphonebook.plugin.quickdial".equals(info.name)
                    && !"com.tencent.qqphonebook.plugin.pengyounet".equals(info.name), info.displayed);
        }

        pm.install(quickDial);
        assertTrue(store.getBoolean("plugin_info_installed", false));
        assertNotNull(pm.getPlugin(quickDial));
    }

    @Test
    public void enterOpensThePluginScreen() throws Exception {
        PluginRegistry pm = manager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToolsPluginInfo pim = null;
        for (ToolsPluginInfo info : pm.getPluginInfos(ItemType.PERSONAL_CENTER)) {
            if ("com.tencent.qqphonebook.plugin.pim".equals(info.name)) {
                pim = info;
            }
        }
        assertNotNull(pim);
        pm.getPlugin(pim).handleCommand(ItemType.PERSONAL_CENTER, "enter",
                new PluginContext(activity, new Handler(Looper.getMainLooper())));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.qqphonebook.ui.sync.SyncActivity", started.getComponent().getClassName());
    }
}
