package com.tencent.qqphonebook.ui.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConfigManager;
import unnamed.ConfigStore;

/**
 * From the tools list a plug-in's detail screen uninstalls it (after the policy dialog) and
 * installs it again; the stored flag follows and the tools tab drops and shows its tile.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolManageActivityTest {
    private static final String QUICK_DIAL = "com.tencent.qqphonebook.plugin.quickdial";

    @Test
    public void uninstallAndInstallFlipTheFlag() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ToolsListActivity list = Robolectric.buildActivity(ToolsListActivity.class).setup().get();
        ListView installed = (ListView) list.findViewById(R.id.tools_installed);
        View row = null;
        for (int i = 0; i < installed.getAdapter().getCount(); i++) {
            View candidate = installed.getAdapter().getView(i, null, installed);
            if ("Quick dial".equals(((TextView) ((ViewGroup) candidate).getChildAt(0)).getText().toString())) {
                row = candidate;
            }
        }
        ((ViewGroup) row).getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(QUICK_DIAL, detail.getStringExtra("SymbolicName"));
        ToolManageActivity manage = Robolectric.buildActivity(ToolManageActivity.class, detail).setup().get();
        ConfigStore store = ConfigManager.getInstance().getStore(QUICK_DIAL);

        manage.findViewById(R.id.button_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog policy = ShadowDialog.getLatestDialog();
        clickText(policy.getWindow().getDecorView(), manage.getString(R.string.uninstall));
        settle(manage);
        assertFalse(store.getBoolean("plugin_info_installed", true));
        assertFalse(tiles(app).contains("Quick dial"));

        // Its detail screen again: now it offers the install, which needs no confirmation.
        manage = Robolectric.buildActivity(ToolManageActivity.class, detail).setup().get();
        TextView action = (TextView) manage.findViewById(R.id.button_action);
        assertEquals(manage.getString(R.string.manage_install), action.getText().toString());
        action.performClick();
        for (long end = System.currentTimeMillis() + 8000; !store.getBoolean("plugin_info_installed", false) && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        assertTrue(store.getBoolean("plugin_info_installed", false));
        assertTrue(tiles(app).contains("Quick dial"));
    }

    private static String tiles(Application app) {
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        host.findViewById(R.id.id_7f0b0414).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabToolActivity tools = (TabToolActivity) host.getLocalActivityManager().getCurrentActivity();
        return texts(tools.findViewById(R.id.test_layout), new StringBuilder()).toString();
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) view;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                texts(grid.getAdapter().getView(i, null, grid), out);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        return out;
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The uninstall runs in the background, then closes the screen on the main thread. */
    private static void settle(ToolManageActivity manage) throws Exception {
        for (long end = System.currentTimeMillis() + 8000; !manage.isFinishing() && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(manage.isFinishing());
    }
}
