package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

/** The root settings page on a phone without root: the switch stays off and says why. */
@RunWith(RobolectricTestRunner.class)
public class RootSettingActivityTest {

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
