package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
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
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigManager;

/** The default tab chosen in the display settings is the tab the next start opens. */
@RunWith(RobolectricTestRunner.class)
public class DisplaySettingActivityTest {

    /** The app's config stores outlive a test (static cache); leave no default tab to the next one. */
    @After
    public void clearDefaultTab() {
        ConfigManager.getInstance().getDisplayPreferences().putInt("DEFAULT_TAB_INT", 0);
    }

    @Test
    public void chosenDefaultTabOpensAtStart() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        DisplaySettingActivity display = Robolectric.buildActivity(DisplaySettingActivity.class).setup().get();
        chooseTab(display, 0);
        SettingItemOneLine tabItem;
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(0, Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get().getCurrentTab());

        // Read back when the screen comes again: the label and the dialog's checked row.
        display = Robolectric.buildActivity(DisplaySettingActivity.class).setup().get();
        tabItem = (SettingItemOneLine) display.findViewById(R.id.setting_default_tab);
        assertEquals(app.getString(R.string.homepage_tab_dialpad), secondary(tabItem));
        chooseTab(display, 1);
        assertEquals(app.getString(R.string.homepage_tab_contact), secondary(tabItem));
        assertEquals(1, Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get().getCurrentTab());
    }

    /** The messages row opens the messages tab; the call history row the dial tab, which holds the call log. */
    @Test
    public void messagesAndCallHistoryOpenTheirTabs() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        DisplaySettingActivity display = Robolectric.buildActivity(DisplaySettingActivity.class).setup().get();
        chooseTab(display, 3);
        assertEquals(2, Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get().getCurrentTab());
        chooseTab(display, 2);
        assertEquals(0, Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get().getCurrentTab());
    }

    private static String secondary(SettingItemOneLine item) {
        return String.valueOf(((TextView) item.findViewById(R.id.secondary_text)).getText());
    }

    private static void chooseTab(DisplaySettingActivity display, int position) {
        display.findViewById(R.id.setting_default_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = dialog.getWindow().getDecorView();
        ListView list = find(decor, ListView.class, null);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        find(decor, TextView.class, display.getString(R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> cls, String text) {
        if (cls.isInstance(view) && view.isShown()
                && (text == null || text.equals(String.valueOf(((TextView) view).getText())))) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
