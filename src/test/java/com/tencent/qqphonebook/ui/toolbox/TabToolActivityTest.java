package com.tencent.qqphonebook.ui.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.contact.birthday.BirthdayContactsActivity;
import com.tencent.qqphonebook.ui.setting.MainSettingActivity;
import com.tencent.qqphonebook.ui.setting.MyWebView;
import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;
import com.tencent.qqphonebook.views.ScrollLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tools tab shows the plug-in tiles; a tile runs its plug-in's "enter", "more" lists the tools. */
@RunWith(RobolectricTestRunner.class)
public class TabToolActivityTest {

    @Test
    public void tilesShownAndTappingOneEntersItsPlugin() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b0414).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabToolActivity tools = (TabToolActivity) host.getLocalActivityManager().getCurrentActivity();

        ScrollLayout pages = (ScrollLayout) tools.findViewById(R.id.test_layout);
        List<String> titles = new ArrayList<String>();
        for (int p = 0; p < pages.getChildCount(); p++) {
            GridView grid = (GridView) pages.getChildAt(p);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                titles.add(tileTitle(grid, i));
            }
        }
        assertTrue(titles.toString(), titles.contains("Quick dial"));
        assertTrue(titles.contains("Birthday reminders"));
        // The friend import plug-in ships without its screens, so it is not installed and has no tile.
        assertFalse(titles.contains("Friend import"));
        assertEquals(app.getString(R.string.tab_toolbox_moretools), titles.get(titles.size() - 1));

        assertEquals(QuickDialSettingsActivity.class.getName(), clickTile(tools, pages, "Quick dial"));
        assertEquals(BirthdayContactsActivity.class.getName(), clickTile(tools, pages, "Birthday reminders"));
        assertEquals(MyWebView.class.getName(), clickTile(tools, pages, "Recharge"));
        // The demo plug-in's screen loads its APK from the app's private files, and says so when it is not there.
        assertEquals(PluginMainActivity.class.getName(), clickTile(tools, pages, "Plug-in demo"));
        Robolectric.buildActivity(PluginMainActivity.class).setup();
        assertEquals("插件不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(ToolsListActivity.class.getName(),
                clickTile(tools, pages, app.getString(R.string.tab_toolbox_moretools)));
        // The tip about the moved IP dial setting shows on the first visit of the list only.
        Robolectric.buildActivity(ToolsListActivity.class).setup();
        assertEquals(View.GONE, Robolectric.buildActivity(ToolsListActivity.class).setup().get()
                .findViewById(R.id.tip_view).getVisibility());

        tools.findViewById(R.id.tool_settings).performClick();
        assertEquals(MainSettingActivity.class.getName(), next(tools).getComponent().getClassName());
    }

    @Test
    public void demoPluginOnSharedStorageIsNotLoaded() throws Exception {
        // Any app may write the shared storage, so a package lying there is not the app's to run.
        File shared = Environment.getExternalStorageDirectory();
        shared.mkdirs();
        new FileOutputStream(new File(shared, "PluginDemo.apk")).close();
        Robolectric.buildActivity(PluginMainActivity.class).setup();
        assertEquals("插件不存在", ShadowToast.getTextOfLatestToast());
    }

    private static String tileTitle(GridView grid, int position) {
        View tile = grid.getAdapter().getView(position, null, grid);
        return String.valueOf(((TextView) ((ViewGroup) tile).getChildAt(2)).getText());
    }

    private static String clickTile(TabToolActivity tools, ScrollLayout pages, String title) {
        for (int p = 0; p < pages.getChildCount(); p++) {
            GridView grid = (GridView) pages.getChildAt(p);
            ListAdapter adapter = grid.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View tile = adapter.getView(i, null, grid);
                if (title.equals(tileTitle(grid, i))) {
                    grid.performItemClick(tile, i, adapter.getItemId(i));
                    shadowOf(Looper.getMainLooper()).idle();
                    return next(tools).getComponent().getClassName();
                }
            }
        }
        throw new AssertionError("no tile " + title);
    }

    private static Intent next(TabToolActivity tools) {
        Intent intent = shadowOf(tools).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(tools.getParent()).getNextStartedActivity();
        }
        return intent;
    }
}
