package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.views.ContactDetailItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.CustomAlertDialog;
import unnamed.DialogUtil;

/** The card shows a contact's numbers; its call and SMS actions start the call and the message; delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {

    @Test
    public void showsNumbersCallsTextsAndDeletes() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long zhang = ContactRows.insert("张三", "13800000001", "13900000002");
        ContactRows.insert("李四", "13700000003");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT_ID", (int) zhang);
        final ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();
        final ListView list = (ListView) card.findViewById(R.id.contact_detail_list);
        ContactRows.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        assertEquals("张三", ((TextView) card.findViewById(R.id.contact_detail_name)).getText().toString());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("13800000001", ((TextView) first.findViewById(R.id.phone_label)).getText().toString());
        assertEquals("13900000002", ((TextView) second.findViewById(R.id.phone_label)).getText().toString());

        first.findViewById(R.id.action_area).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        second.findViewById(R.id.action_icon).performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(sms.getDataString(), sms.getDataString().endsWith("13900000002"));

        shadowOf(card).clickMenuItem(2);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("李四"), ContactRows.names());
        assertTrue(card.isFinishing());
    }

    @Test
    public void ringtoneChosenOnCardIsSavedOnContact() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long wang = ContactRows.insert("王五", "13600000004");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT_ID", (int) wang);
        final ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();
        final ContactDetailItemView ringtone = (ContactDetailItemView) card.findViewById(R.id.id_7f0b01b6);
        ContactRows.await(() -> ringtone.isClickable());

        ringtone.performClick();
        CustomAlertDialog picker = DialogUtil.currentDialog();
        ListView choices = findList(picker.getWindow().getDecorView());
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        picker.findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(card.getString(R.string.groups_default_ring), ringtone.getContentText());
        assertEquals(1, ContactRows.count(ContactsContract.Contacts.CONTENT_URI, "_id=? and custom_ringtone=?",
                String.valueOf(wang), android.provider.Settings.System.DEFAULT_RINGTONE_URI.toString()));
    }

    @Test
    public void contactWithJobTitleButNoCompanyOpens() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long zhao = ContactRows.insert("赵六", "13500000005");
        ContentValues title = new ContentValues();
        title.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        title.put(ContactsContract.CommonDataKinds.Organization.TITLE, "经理");
        insertData(zhao, title);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT_ID", (int) zhao);
        final ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();
        final ListView list = (ListView) card.findViewById(R.id.contact_detail_list);
        ContactRows.await(() -> list.getAdapter() != null);

        assertEquals("赵六", ((TextView) card.findViewById(R.id.contact_detail_name)).getText().toString());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("13500000005", ((TextView) first.findViewById(R.id.phone_label)).getText().toString());
    }

    @Test
    public void longPressOnAnEmailRowCopiesItsLabelAndAddress() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long sun = ContactRows.insert("孙七", "13400000006");
        ContentValues email = new ContentValues();
        email.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        email.put(ContactsContract.CommonDataKinds.Email.ADDRESS, "sun@example.com");
        email.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_HOME);
        insertData(sun, email);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT_ID", (int) sun);
        final ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();
        final ListView list = (ListView) card.findViewById(R.id.contact_detail_list);
        ContactRows.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.action_area).performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        String label = ((TextView) row.findViewById(R.id.second_data_value)).getText().toString();
        assertEquals(label + " sun@example.com", ((android.text.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /** Adds a data row to the contact's raw contact. */
    private static void insertData(long contactId, ContentValues values) {
        android.database.Cursor raw = RuntimeEnvironment.getApplication().getContentResolver().query(
                ContactsContract.RawContacts.CONTENT_URI, new String[] { "_id" }, "contact_id=?", new String[] { String.valueOf(contactId) }, null);
        raw.moveToFirst();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, raw.getLong(0));
        raw.close();
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void missingContactSendsUserToContactList() {
        PhoneProviders.install();
        ContactRows.freshCache();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class).putExtra("CONTACT_ID", 4242);
        final ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();
        ContactRows.await(() -> card.isFinishing());
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals("com.tencent.qqphonebook.ContactsLaunchActivity", next.getComponent().getClassName());
    }
}
