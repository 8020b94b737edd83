package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ConfigManager;
import unnamed.ContactEngine;
import unnamed.ContactItem;

/** A SIM contact's card opens the SIM editor, whose save rewrites the SIM entry; a new SIM contact is added. */
@RunWith(RobolectricTestRunner.class)
public class SimContactEditActivityTest {

    private static final Uri ADN = Uri.parse("content://icc/adn");

    @Test
    public void editsAndAddsSimContacts() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContentValues adn = new ContentValues();
        adn.put("tag", "SIM王");
        adn.put("number", "13100000009");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ADN, adn);
        ConfigManager.getInstance().getConfigStore().putBoolean("show_sim_contact", true);
        try {
            ContactEngine.getInstance().checkCache();
            ContactRows.await(() -> simContactId() != 0);

            Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                    .putExtra("CONTACT_ID", simContactId());
            ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();
            ContactRows.await(() -> ContactDetailActivity.getContact(card) != null);
            shadowOf(card).clickMenuItem(1);
            Intent edit = shadowOf(card).getNextStartedActivity();
            assertEquals(SimContactEditActivity.class.getName(), edit.getComponent().getClassName());

            SimContactEditActivity editor = Robolectric.buildActivity(SimContactEditActivity.class, edit).setup().get();
            assertEquals("13100000009", ((EditText) editor.findViewById(R.id.sim_contact_number)).getText().toString());
            ((EditText) editor.findViewById(R.id.sim_contact_name)).setText("SIM李");
            editor.findViewById(R.id.sim_contact_save).performClick();
            assertTrue(editor.isFinishing());
            assertEquals(Arrays.asList("SIM李 13100000009"), simBook());

            SimContactEditActivity adder = Robolectric.buildActivity(SimContactEditActivity.class).setup().get();
            ((EditText) adder.findViewById(R.id.sim_contact_name)).setText("SIM赵");
            ((EditText) adder.findViewById(R.id.sim_contact_number)).setText("13200000008");
            adder.findViewById(R.id.sim_contact_save).performClick();
            assertEquals(Arrays.asList("SIM李 13100000009", "SIM赵 13200000008"), simBook());
        } finally {
            ConfigManager.getInstance().getConfigStore().putBoolean("show_sim_contact", false);
        }
    }

    private static int simContactId() {
        if (ContactEngine.getInstance().getContacts() != null) {
            for (Object c : ContactEngine.getInstance().getContacts().values()) {
                if (((ContactItem) c).isSimContact()) {
                    return ((ContactItem) c).getTimesContacted();
                }
            }
        }
        return 0;
    }

    private static List<String> simBook() {
        List<String> rows = new ArrayList<String>();
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ADN, null, null, null, null);
        while (c.moveToNext()) {
            rows.add(c.getString(c.getColumnIndex("name")) + " " + c.getString(c.getColumnIndex("number")));
        }
        c.close();
        return rows;
    }
}
