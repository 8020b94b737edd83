package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import unnamed.RootChecker;

/** The root settings page: on a phone without root the switch stays off and says why; on a rooted one it turns on. */
@RunWith(RobolectricTestRunner.class)
public class RootSettingActivityTest {

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(RootChecker.class, "rootCache", -1);
    }

    @Test
    public void rootSwitchOnARootedPhoneTurnsRootOn() {
        PhoneProviders.install();
        ReflectionHelpers.setStaticField(RootChecker.class, "rootCache", 1); // the phone has su
        RootSettingActivity page = Robolectric.buildActivity(RootSettingActivity.class).setup().get();
        SettingItemOneLine root = page.findViewById(R.id.rootSwitch);
        root.performClick();
        long end = System.currentTimeMillis() + 8000;
        while (!root.isChecked() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(root.isChecked());
        assertTrue(page.findViewById(R.id.clearMisscall).isEnabled());
    }

    @Test
    public void rootSwitchOnAnUnrootedPhoneIsRefused() {
        PhoneProviders.install();
        RootSettingActivity page = Robolectric.buildActivity(RootSettingActivity.class).setup().get();
        assertFalse(page.isFinishing());
        SettingItemOneLine root = page.findViewById(R.id.rootSwitch);
        root.performClick();
        assertFalse(root.isChecked());
        assertFalse(page.findViewById(R.id.clearMisscall).isEnabled());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.root_not_support_fix_notice),
                ShadowToast.getTextOfLatestToast());
    }
}
