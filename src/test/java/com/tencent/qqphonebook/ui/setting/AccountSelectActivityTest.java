package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.contact.TabContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ContactEngine;

/** Contact settings, account select: unticking a phone account hides its contacts from the list. */
@RunWith(RobolectricTestRunner.class)
public class AccountSelectActivityTest {

    /** A local contact and one on the account work@example, both listed on the contacts tab. */
    static TabContactActivity contactsTabWithAWorkAccountContact() {
        PhoneProviders.install();
        ContactRows.freshCache();
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("work@example", "com.example"));
        ContactRows.insert("张三", "13800000001");
        ContentValues raw = new ContentValues();
        raw.put(RawContacts.ACCOUNT_NAME, "work@example");
        raw.put(RawContacts.ACCOUNT_TYPE, "com.example");
        long rawId = ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(RawContacts.CONTENT_URI, raw));
        ContentValues name = new ContentValues();
        name.put(Data.RAW_CONTACT_ID, rawId);
        name.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.DISPLAY_NAME, "李四");
        RuntimeEnvironment.getApplication().getContentResolver().insert(Data.CONTENT_URI, name);
        final TabContactActivity tab = Robolectric.buildActivity(TabContactActivity.class).setup().get();
        ContactRows.await(() -> tab.listView.getAdapter() != null && tab.listView.getAdapter().getCount() == 2);
        return tab;
    }

    @Test
    public void untickedAccountsContactsLeaveTheList() {
        final TabContactActivity tab = contactsTabWithAWorkAccountContact();

        ContactSettingActivity settings = Robolectric.buildActivity(ContactSettingActivity.class).setup().get();
        settings.findViewById(R.id.contact_account_select_indicate).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountSelectActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AccountSelectActivity> select = Robolectric.buildActivity(AccountSelectActivity.class, started).setup();
        ListView list = (ListView) select.get().findViewById(R.id.account_select_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("work@example", ((TextView) row.findViewById(R.id.result_item_title)).getText().toString());
        CheckBox box = (CheckBox) row.findViewById(R.id.result_item_checkbox);
        assertTrue(box.isChecked());

        box.performClick();
        select.pause().stop().destroy();
        assertFalse(box.isChecked());
        ContactRows.await(() -> ContactEngine.getInstance().getContacts().size() == 1
                && tab.listView.getAdapter().getCount() == 1);
    }

    @Test
    public void untickedAccountsContactsLeaveTheListWhileTheScreenIsOpen() {
        final TabContactActivity tab = contactsTabWithAWorkAccountContact();

        ActivityController<AccountSelectActivity> select = Robolectric.buildActivity(AccountSelectActivity.class).setup();
        ListView list = (ListView) select.get().findViewById(R.id.account_select_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        CheckBox box = (CheckBox) list.getChildAt(1).findViewById(R.id.result_item_checkbox);
        box.performClick();
        // the screen stays open: the tick itself has the contact cache reloaded
        ContactRows.await(() -> ContactEngine.getInstance().getContacts().size() == 1
                && tab.listView.getAdapter().getCount() == 1);
    }
}
