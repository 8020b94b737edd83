package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ScreenDisplayManager;

/** Message settings, opened from the main settings: the incoming-message popup switch turns the popup off and on. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the app's singletons start fresh, as in a new process.
@Config(instrumentedPackages = "sandbox.MmsSettingTest")
public class MmsSettingTest {

    @Test
    public void popupSwitchTurnsThePopupOffAndOn() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        MainSettingActivity main = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        main.findViewById(R.id.item_msg_msg_setting).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(MmsSettingActivity.class.getName(), open.getComponent().getClassName());
        MmsSettingActivity settings = Robolectric.buildActivity(MmsSettingActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        boolean before = ScreenDisplayManager.getInstance().isEnabled();
        settings.findViewById(2131428261).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!before, ScreenDisplayManager.getInstance().isEnabled());
        settings.findViewById(2131428261).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ScreenDisplayManager.getInstance().isEnabled());
    }
}
