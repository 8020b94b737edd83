package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.ContactEngine;

/** With no contacts on the phone the contacts tab offers the imports; "SIM" copies the SIM's phone book into the contacts store. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "contacttest.simimport") // a sandbox of its own: a fresh process for the app's singletons
public class TabContactSimImportTest {

    @Test
    public void emptyListImportsSimContacts() {
        PhoneProviders.install();
        ContactRows.freshCache();
        Application app = RuntimeEnvironment.getApplication();
        adn("SIM王", "13100000009");
        adn("Sim Bob", "13200000008");
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        host.findViewById(R.id.id_7f0b040b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContactRows.await(() -> ContactEngine.getInstance().isCacheReady());
        // Back on the tab once the (empty) contact list has loaded: the imports show in its place.
        host.findViewById(R.id.id_7f0b0406).performClick();
        host.findViewById(R.id.id_7f0b040b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabContactActivity tab = (TabContactActivity) host.getLocalActivityManager().getCurrentActivity();
        View simImport = tab.findViewById(R.id.import_sim_contact);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.init_no_contacts).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.contact_searchlist).getVisibility());

        simImport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tab.getString(2131166247)).performClick();
        ContactRows.await(() -> ContactRows.names().size() == 2);
        assertTrue(ContactRows.names().containsAll(Arrays.asList("SIM王", "Sim Bob")));

        // The tab lists them in place of the imports.
        ContactRows.await(() -> ContactEngine.getInstance().getContacts() != null && ContactEngine.getInstance().getContacts().size() == 2);
        host.findViewById(R.id.id_7f0b0406).performClick();
        host.findViewById(R.id.id_7f0b040b).performClick();
        final TabContactActivity shown = (TabContactActivity) host.getLocalActivityManager().getCurrentActivity();
        ContactRows.await(() -> shown.adapter.getCount() == 2);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.contact_searchlist).getVisibility());
    }

    private static void adn(String name, String number) {
        ContentValues v = new ContentValues();
        v.put("tag", name);
        v.put("number", number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://icc/adn"), v);
    }

    private static View find(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
