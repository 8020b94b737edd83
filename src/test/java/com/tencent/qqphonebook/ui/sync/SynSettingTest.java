package com.tencent.qqphonebook.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SyncMethod;
import unnamed.SyncSettings;

/** The sync screen opens the sync hub; the hub's settings entry: the chosen method and frequency are what the automatic sync reads. */
@RunWith(RobolectricTestRunner.class)
public class SynSettingTest {

    @Test
    public void methodAndFrequencyChosenInTheHubsSettingsDriveTheAutomaticSync() {
        // The sync screen's settings button opens the hub.
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        sync.findViewById(R.id.id_7f0b02d6).performClick();
        Intent toHub = shadowOf(sync).getNextStartedActivity();
        assertEquals(SyncMainSettingActivity.class.getName(), toHub.getComponent().getClassName());
        SyncMainSettingActivity hub = Robolectric.buildActivity(SyncMainSettingActivity.class, toHub).setup().get();
        hub.findViewById(R.id.lockpad_synsetting).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(SynSetting.class.getName(), intent.getComponent().getClassName());
        SynSetting settings = Robolectric.buildActivity(SynSetting.class, intent).setup().get();

        settings.findViewById(R.id.settings_sync_method_0).performClick();
        settings.findViewById(R.id.settings_sync_frequency_0).performClick();
        assertEquals(SyncMethod.MANUAL, SyncSettings.getSyncMethod());
        assertEquals(7L * 24 * 60 * 60 * 1000, SyncSettings.getSyncIntervalMillis());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_sync_frequency_3).getVisibility());

        // An automatic method offers no "never" frequency.
        settings.findViewById(R.id.settings_sync_method_2).performClick();
        assertEquals(SyncMethod.AUTO_WITHOUT_WIFI, SyncSettings.getSyncMethod());
        assertEquals(View.GONE, settings.findViewById(R.id.settings_sync_frequency_3).getVisibility());
    }
}
