package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ContactEngine;
import unnamed.CustomAlertDialog;
import unnamed.DialogUtil;

/** The card in merge mode sets the default number, stores the groups picked on it, and shows the contact anew on return. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailMergeTest {

    private static Intent card(long contactId) {
        return new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class).putExtra("CONTACT_ID", (int) contactId);
    }

    @Test
    public void mergeModeMakesTheMostCalledNumberDefault() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long zhao = ContactRows.insert("赵六", "13500000005", "13500000006");
        for (int i = 0; i < 2; i++) {
            ContentValues call = new ContentValues();
            call.put(CallLog.Calls.NUMBER, "13500000006");
            call.put(CallLog.Calls.DATE, System.currentTimeMillis());
            call.put(CallLog.Calls.DURATION, 30);
            call.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
            RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        }
        Robolectric.buildActivity(ContactDetailActivity.class, card(zhao).putExtra("merge", new int[] {(int) zhao})).setup();

        ContactRows.await(() -> ContactRows.count(Data.CONTENT_URI, "data1=? and is_super_primary=1", "13500000006") == 1);
        assertEquals(0, ContactRows.count(Data.CONTENT_URI, "data1=? and is_super_primary=1", "13500000005"));
    }

    @Test
    public void groupsPickedOnTheCardAreStored() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, "同事");
        long groupId = android.content.ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ContactsContract.Groups.CONTENT_URI, group));
        long qian = ContactRows.insert("钱七", "13400000007");
        ContactEngine.getInstance().scheduleCacheReload();
        ContactRows.await(() -> ContactEngine.getInstance().getGroups().size() == 1);
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class, card(qian)).setup().get();

        shadowOf(card).clickMenuItem(3);
        CustomAlertDialog picker = DialogUtil.currentDialog();
        ListView groups = findList(picker.getWindow().getDecorView());
        View row = groups.getAdapter().getView(0, null, groups);
        groups.performItemClick(row, 0, 0);
        picker.findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ContactRows.count(Data.CONTENT_URI, "raw_contact_id=? and mimetype=? and data1=?",
                String.valueOf(qian), GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId)));
    }

    @Test
    public void cardShowsTheEditedContactOnReturn() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long sun = ContactRows.insert("孙八", "13300000008");
        ActivityController<ContactDetailActivity> controller = Robolectric.buildActivity(ContactDetailActivity.class, card(sun)).setup();
        final TextView name = (TextView) controller.get().findViewById(R.id.contact_detail_name);
        ContactRows.await(() -> "孙八".equals(name.getText().toString()));

        ContentValues renamed = new ContentValues();
        renamed.put(StructuredName.DISPLAY_NAME, "孙九");
        RuntimeEnvironment.getApplication().getContentResolver().update(Data.CONTENT_URI, renamed,
                "raw_contact_id=? and mimetype=?", new String[] {String.valueOf(sun), StructuredName.CONTENT_ITEM_TYPE});
        controller.pause().stop().restart().start().resume();

        ContactRows.await(() -> "孙九".equals(name.getText().toString()));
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
}
