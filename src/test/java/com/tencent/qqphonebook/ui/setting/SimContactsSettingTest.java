package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ContactEngine;
import unnamed.ContactItem;

/** "Show SIM contacts" reads the SIM's phone book into the contact list; pressed again it takes them out. */
@RunWith(RobolectricTestRunner.class)
public class SimContactsSettingTest {

    @Test
    public void simContactsJoinAndLeaveTheList() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("张三", "13800000001");
        ContentValues adn = new ContentValues();
        adn.put("tag", "SIM王");
        adn.put("number", "13100000009");
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://icc/adn"), adn);

        final ContactSettingActivity settings = Robolectric.buildActivity(ContactSettingActivity.class).setup().get();
        ContactRows.await(() -> ContactEngine.getInstance().isCacheReady() || ContactEngine.getInstance().checkCache());
        settings.findViewById(R.id.contact_display_simcard).performClick();
        ContactRows.await(() -> names().contains("SIM王") && names().contains("张三"));
        assertTrue(settings.simContactsItem.isChecked());

        settings.findViewById(R.id.contact_display_simcard).performClick();
        ContactRows.await(() -> !names().contains("SIM王") && names().contains("张三"));
    }

    private static java.util.Set<String> names() {
        java.util.Set<String> names = new java.util.HashSet<String>();
        if (ContactEngine.getInstance().getContacts() != null) {
            for (Object c : ContactEngine.getInstance().getContacts().values()) {
                names.add(((ContactItem) c).getDisplayName());
            }
        }
        return names;
    }
}
