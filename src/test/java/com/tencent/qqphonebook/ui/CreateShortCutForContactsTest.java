package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.contact.TabContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's "contacts" shortcut opens the phone book on its contacts tab; other starts get no shortcut. */
@RunWith(RobolectricTestRunner.class)
public class CreateShortCutForContactsTest {

    @Test
    public void shortcutOpensContactsTab() {
        PhoneProviders.install();
        Activity maker = Robolectric.buildActivity(CreateShortCutForContacts.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(maker).getResultCode());
        Intent result = shadowOf(maker).getResultIntent();
        assertTrue(result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME).length() > 0);
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);

        // The launcher starts the stored intent: its alias runs the phone book host.
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, shortcut).setup().get();
        assertEquals(1, host.getCurrentTab());
        assertTrue(host.getLocalActivityManager().getCurrentActivity() instanceof TabContactActivity);

        Activity other = Robolectric.buildActivity(CreateShortCutForContacts.class, new Intent(Intent.ACTION_MAIN)).create().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
