package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.ContactEngine;

/**
 * The contacts tab's title button: with all contacts shown it opens a new contact; with a group
 * chosen from the title's group list it drops down that group's actions (group message, add and
 * remove members).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "contacttest.actionmenu") // a sandbox of its own: a fresh process for the app's singletons
public class TabContactActionMenuTest {

    @Test
    public void actionButtonFollowsTheChosenGroup() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long zhang = ContactRows.insert("张三", "13800000001", "13900000002");
        ContactRows.insert("李四", "13700000003");
        long group = addGroup("同事", zhang);
        Application app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        host.findViewById(R.id.id_7f0b040b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final TabContactActivity tab = (TabContactActivity) host.getLocalActivityManager().getCurrentActivity();
        ContactRows.await(() -> tab.adapter.getCount() == 2 && ContactEngine.getInstance().getGroups().size() == 1);

        tab.findViewById(R.id.tab_contact_action).performClick();
        Intent insert = shadowOf(tab).getNextStartedActivity();
        assertEquals(ContactEditActivity.class.getName(), insert.getComponent().getClassName());
        assertEquals(Intent.ACTION_INSERT, insert.getAction());

        // The title's list: all, unknown, 同事, ungrouped. Choosing 同事 leaves its member.
        tab.groupTitleBar.performClick();
        ListView groups = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_content);
        groups.performItemClick(null, 2, groups.getAdapter().getItemId(2));
        ContactRows.await(() -> tab.adapter.getCount() == 1);
        assertEquals("同事", tab.groupTitleBar.getText().toString());
        assertEquals("张三", ((android.widget.TextView) tab.adapter.getView(0, null, tab.listView)
                .findViewById(R.id.name)).getText().toString());

        ViewGroup actions = openActions(tab);
        assertEquals(3, actions.getChildCount());
        actions.getChildAt(0).performClick();
        Intent compose = shadowOf(tab).getNextStartedActivity();
        assertEquals(CombineComposeMsgActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals(Arrays.asList((int) zhang), compose.getSerializableExtra("extra_contact_ids"));
        // The composer opens addressed to the group's member.
        CombineComposeMsgActivity composer = Robolectric.buildActivity(CombineComposeMsgActivity.class, compose).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("13800000001"), composer.getRecipientList());

        openActions(tab).getChildAt(1).performClick();
        Intent add = shadowOf(tab).getNextStartedActivity();
        assertEquals(GroupEditBatchActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(group, add.getIntExtra("EXTRA_GROUPID", 0));

        // "Remove" lists the group's members: the checked one leaves the group.
        openActions(tab).getChildAt(2).performClick();
        Intent remove = shadowOf(tab).getNextStartedActivity();
        final GroupEditBatchActivity editor = Robolectric.buildActivity(GroupEditBatchActivity.class, remove).setup().get();
        final ListView members = editor.listView;
        ContactRows.await(() -> members.getAdapter().getCount() == 1);
        View row = members.getAdapter().getView(0, null, members);
        assertEquals("张三", ((android.widget.TextView) row.findViewById(R.id.name)).getText().toString());
        ((android.widget.CheckBox) row.findViewById(R.id.CheckBox)).performClick();
        editor.findViewById(R.id.confirm_button).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(2131166247)).performClick();
        ContactRows.await(() -> editor.isFinishing());
        assertEquals(0, ContactRows.count(ContactsContract.Data.CONTENT_URI, "mimetype=?", GroupMembership.CONTENT_ITEM_TYPE));

        // The IM friends' entry, with the IM engine off line: its one action asks to activate.
        tab.groupTitleBar.performClick();
        groups = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.dialog_content);
        groups.performItemClick(null, 1, groups.getAdapter().getItemId(1));
        shadowOf(Looper.getMainLooper()).idle();
        actions = openActions(tab);
        assertEquals(1, actions.getChildCount());
        actions.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                tab.getString(R.string.auto_active_msg)));
    }

    private static boolean findText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.Button && text.equals(((android.widget.Button) v).getText().toString())) {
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

    private static ViewGroup openActions(TabContactActivity tab) {
        tab.findViewById(R.id.tab_contact_action).performClick();
        return (ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static long addGroup(String title, long contactId) {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues v = new ContentValues();
        v.put(ContactsContract.Groups.TITLE, title);
        long groupId = ContentUris.parseId(resolver.insert(ContactsContract.Groups.CONTENT_URI, v));
        Cursor c = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] {"_id"},
                ContactsContract.RawContacts.CONTACT_ID + "=?", new String[] {String.valueOf(contactId)}, null);
        c.moveToFirst();
        v = new ContentValues();
        v.put(ContactsContract.Data.RAW_CONTACT_ID, c.getLong(0));
        c.close();
        v.put(ContactsContract.Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
        v.put(GroupMembership.GROUP_ROW_ID, groupId);
        resolver.insert(ContactsContract.Data.CONTENT_URI, v);
        return groupId;
    }
}
