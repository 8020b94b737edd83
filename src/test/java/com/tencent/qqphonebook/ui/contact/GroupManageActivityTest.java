package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ContactEngine;

/** From the contacts tab's group list: a new group is created, contacts are added to it, then it is deleted from its row's button. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {

    @Test
    public void createsGroupAddsMembersAndDeletesIt() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("张三", "13800000001");
        ContactRows.insert("李四", "13700000003");
        TabContactActivity tab = Robolectric.buildActivity(TabContactActivity.class).setup().get();
        ContactRows.await(() -> tab.adapter.getCount() == 2 && ContactEngine.getInstance().getGroups() != null);
        // The title drops down the group list; its manage button opens the group manager.
        tab.groupTitleBar.performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_call_log_clear).performClick();
        final GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();

        manage.findViewById(R.id.group_add).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) find(ask.getWindow().getDecorView(), EditText.class, null)).setText("同事");
        find(ask.getWindow().getDecorView(), Button.class, manage.getString(2131167155)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ContactRows.count(ContactsContract.Groups.CONTENT_URI, "title=?", "同事"));

        // The new group's member editor opens: check 张三 and save.
        Intent edit = shadowOf(manage).getNextStartedActivity();
        final GroupEditBatchActivity editor = Robolectric.buildActivity(GroupEditBatchActivity.class, edit).setup().get();
        final ListView list = editor.listView;
        ContactRows.await(() -> list.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("张三".equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                ((CheckBox) row.findViewById(R.id.CheckBox)).performClick();
            }
        }
        editor.findViewById(R.id.confirm_button).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, editor.getString(2131166247)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContactRows.await(() -> editor.isFinishing());
        assertEquals(1, ContactRows.count(ContactsContract.Data.CONTENT_URI, "mimetype=?",
                ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE));

        // The list's row shows the group with its member count; its edit button opens the group's
        // menu, its delete button asks to delete it.
        ContactRows.await(() -> {
            GroupManageActivity.reloadGroups(manage);
            ListView groups = (ListView) manage.findViewById(R.id.group_list);
            return groups.getAdapter().getCount() == 1 && ((unnamed.GroupInfo) groups.getAdapter().getItem(0)).getCount() == 1;
        });
        ListView groups = (ListView) manage.findViewById(R.id.group_list);
        View row = groups.getAdapter().getView(0, null, groups);
        assertEquals("同事", ((TextView) row.findViewById(R.id.book_text)).getText().toString());
        assertEquals(manage.getString(R.string.item_count_tag, 1), ((TextView) row.findViewById(R.id.count_text)).getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        row.findViewById(R.id.group_edit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "同事") != null);
        ShadowDialog.getLatestDialog().dismiss();
        row.findViewById(R.id.group_delete_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, manage.getString(R.string.nqt_yes)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ContactRows.count(ContactsContract.Groups.CONTENT_URI, "title=? AND deleted=0", "同事"));
        assertTrue(ContactEngine.getInstance().getGroups().isEmpty());
    }

    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
