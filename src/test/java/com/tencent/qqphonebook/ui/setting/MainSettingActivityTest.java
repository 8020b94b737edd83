package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings hub opens each of its screens, and each of them comes up. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingActivityTest {

    @Test
    public void eachItemOpensItsScreen() throws Exception {
        PhoneProviders.install();
        MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        int[] items = { R.id.item_msg_contacts_setting, R.id.item_msg_msg_setting, R.id.item_msg_call_setting,
                R.id.item_msg_display_setting, R.id.item_msg_notice_setting, R.id.item_msg_about_setting,
                R.id.item_msg_theme_setting };
        String[] screens = { "ContactSettingActivity", "MmsSettingActivity", "CallSettingActivity",
                "DisplaySettingActivity", "MyWebView", "AboutSettingActivity", "TestThemeActivity" };
        for (int i = 0; i < items.length; i++) {
            hub.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertNotNull(screens[i], next);
            String cls = next.getComponent().getClassName();
            assertTrue(cls, cls.endsWith("." + screens[i]));
            Activity screen = Robolectric.buildActivity(
                    Class.forName(cls).asSubclass(Activity.class), next).setup().get();
            assertTrue(cls, !screen.isFinishing());
            if (screen instanceof MyWebView) {
                // The notice page is loaded in the in-app browser.
                String url = shadowOf((android.webkit.WebView) screen.findViewById(2131427367)).getLastLoadedUrl();
                assertTrue(url, url.startsWith("http://notice.example/wap/android_notice.jsp"));
            }
        }

        // The hidden debug settings show after the menu is opened eight times.
        assertTrue(hub.findViewById(R.id.item_msg_secrete_setting).getVisibility() != android.view.View.VISIBLE);
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(hub);
        for (int i = 0; i < 8; i++) {
            hub.onPrepareOptionsMenu(menu);
        }
        assertEquals(android.view.View.VISIBLE, hub.findViewById(R.id.item_msg_secrete_setting).getVisibility());
        hub.findViewById(R.id.item_msg_secrete_setting).performClick();
        Intent secret = shadowOf(hub).getNextStartedActivity();
        assertEquals(SecretSettingActivity.class.getName(), secret.getComponent().getClassName());
        assertTrue(!Robolectric.buildActivity(SecretSettingActivity.class, secret).setup().get().isFinishing());
    }
}
