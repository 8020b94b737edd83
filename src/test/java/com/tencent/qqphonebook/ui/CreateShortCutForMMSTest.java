package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's "add shortcut" gets a messages shortcut, which opens the app on its messages tab. */
@RunWith(RobolectricTestRunner.class)
public class CreateShortCutForMMSTest {

    @Test
    public void shortcutOpensTheMessagesTab() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent ask = new Intent(Intent.ACTION_CREATE_SHORTCUT).setClass(app, CreateShortCutForMMS.class);
        CreateShortCutForMMS screen = Robolectric.buildActivity(CreateShortCutForMMS.class, ask).setup().get();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(app.getString(2131167057), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);

        // the launcher starts the shortcut: the alias opens the tab host on the messages tab
        assertEquals(PhoneBookActivity.class.getName(),
                app.getPackageManager().resolveActivity(shortcut, 0).activityInfo.targetActivity);
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, shortcut).setup().get();
        assertEquals(2, host.getCurrentTab());
    }

    @Test
    public void otherRequestIsCancelled() {
        PhoneProviders.install();
        CreateShortCutForMMS screen = Robolectric.buildActivity(CreateShortCutForMMS.class,
                new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), CreateShortCutForMMS.class)).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
