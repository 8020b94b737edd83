package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.views.QHLayout.ContactEditTagView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** A new contact typed into the editor is saved to the contacts store; one without a name is refused. */
@RunWith(RobolectricTestRunner.class)
public class ContactEditActivityTest {

    @Test
    public void savesNewContactAndRefusesEmptyOne() {
        PhoneProviders.install();
        ContactRows.freshCache();
        Intent insert = new Intent(Intent.ACTION_INSERT).setClass(RuntimeEnvironment.getApplication(), ContactEditActivity.class);
        ContactEditActivity editor = Robolectric.buildActivity(ContactEditActivity.class, insert).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing typed: the save is refused with a toast and nothing is stored.
        editor.findViewById(R.id.public_title_bar_end_button).performClick();
        assertEquals(editor.getString(R.string.contact_cant_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), ContactRows.names());

        ((EditText) editor.findViewById(R.id.contact_name_text)).setText("王五");
        ContactEditTagView phones = (ContactEditTagView) editor.findViewById(R.id.contact_edit_phone);
        if (phones.getItemCount() == 0) {
            phones.addItem("");
        }
        EditText number = firstEditText((LinearLayout) phones.getLabelViews().get(0));
        number.setText("13600000006");
        editor.findViewById(R.id.public_title_bar_end_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("王五"), ContactRows.names());
        long id = shadowOf(editor).getResultIntent().getLongExtra("extra_contact_id", 0);
        assertEquals(Arrays.asList("13600000006"), ContactRows.numbers(id));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    private static EditText firstEditText(LinearLayout row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) {
                return (EditText) row.getChildAt(i);
            }
        }
        throw new AssertionError("no field in row");
    }

    @Test
    public void cardEditRenamesContactKeepingNumbers() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long zhang = ContactRows.insert("张三", "13800000001", "13900000002");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class).putExtra("CONTACT_ID", (int) zhang);
        final ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();
        ContactRows.await(() -> ContactDetailActivity.getContact(card) != null);
        shadowOf(card).clickMenuItem(1);

        final ContactEditActivity editor = Robolectric.buildActivity(ContactEditActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        ContactRows.await(() -> editor.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        EditText name = (EditText) editor.findViewById(R.id.contact_name_text);
        assertEquals("张三", name.getText().toString());
        name.setText("张三丰");
        editor.findViewById(R.id.public_title_bar_end_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(editor.isFinishing());
        assertEquals(Arrays.asList("张三丰"), ContactRows.names());
        assertEquals(Arrays.asList("13800000001", "13900000002"), ContactRows.numbers(zhang));
    }
}
