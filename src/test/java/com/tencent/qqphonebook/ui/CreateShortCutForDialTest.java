package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The launcher's shortcut picker gets a labelled shortcut for dial, contacts and messages, and each
 * shortcut opens the host on its tab; any other request is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateShortCutForDialTest {

    @Test
    public void shortcutsOpenTheirTabs() {
        PhoneProviders.install();
        assertShortcut(CreateShortCutForDial.class, 2131167055, 0);
        assertShortcut(CreateShortCutForContacts.class, 2131167056, 1);
        assertShortcut(CreateShortCutForMMS.class, 2131167057, 2);

        Activity plain = Robolectric.buildActivity(CreateShortCutForDial.class, new Intent(Intent.ACTION_MAIN)).create().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(plain).getResultCode());
    }

    private static void assertShortcut(Class<? extends Activity> picker, int label, int tab) {
        Activity activity = Robolectric.buildActivity(picker, new Intent(Intent.ACTION_CREATE_SHORTCUT)).create().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(activity.getString(label), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertNotNull(result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE));
        Intent launch = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, launch).setup().get();
        assertEquals(tab, host.getCurrentTab());
    }
}
