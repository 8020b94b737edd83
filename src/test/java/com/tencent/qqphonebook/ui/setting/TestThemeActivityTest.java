package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigManager;
import unnamed.ThemeManager;

/** The theme picked in the settings is saved, applied, and shown checked when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.TestThemeActivityTest") // a sandbox of its own: an earlier screen's popup stays behind in the shared one
public class TestThemeActivityTest {

    @Test
    public void chosenThemeIsSavedAndShownAgain() {
        PhoneProviders.install();
        MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        hub.findViewById(R.id.item_msg_theme_setting).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(TestThemeActivity.class.getName(), open.getComponent().getClassName());

        TestThemeActivity screen = Robolectric.buildActivity(TestThemeActivity.class, open).setup().get();
        // Only the first theme has its styles: tapping another reloads the screen on the first.
        screen.findViewById(R.id.button_third).performClick();
        screen.findViewById(R.id.button_first).performClick();
        assertEquals(R.id.button_first, ((RadioGroup) screen.findViewById(R.id.theme_group)).getCheckedRadioButtonId());
        screen.findViewById(R.id.btnApply).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("已更换主题", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ConfigManager.getInstance().getConfig().getInt("THEME_INDEX", 1));
        assertEquals(0, ThemeManager.getInstance().getThemeIndex());
        TestThemeActivity again = Robolectric.buildActivity(TestThemeActivity.class, open).setup().get();
        assertEquals(R.id.button_first, ((RadioGroup) again.findViewById(R.id.theme_group)).getCheckedRadioButtonId());
    }
}
