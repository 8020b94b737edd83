package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.contact.TabContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigManager;
import unnamed.ContactEngine;

/** The "contacts without numbers" setting hides such contacts from the list, and shows them again. */
@RunWith(RobolectricTestRunner.class)
public class ContactSettingActivityTest {

    @Test
    public void numberlessContactsHideAndShow() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("张三", "13800000001");
        ContactRows.insert("无号码");
        final TabContactActivity tab = Robolectric.buildActivity(TabContactActivity.class).setup().get();
        ContactSettingActivity settings = Robolectric.buildActivity(ContactSettingActivity.class).setup().get();

        for (int round = 0; round < 2; round++) {
            settings.findViewById(R.id.contact_display_nonnumberface).performClick();
            final boolean hide = ConfigManager.getInstance().getConfigStore().getBoolean("only_show_contact_with_number");
            ContactRows.await(() -> ContactEngine.getInstance().getContacts() != null
                    && ContactEngine.getInstance().getContacts().size() == (hide ? 1 : 2)
                    && tab.listView.getAdapter().getCount() == (hide ? 1 : 2));
        }
    }
}
