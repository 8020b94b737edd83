package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.contact.ContactEditActivity;
import com.tencent.qqphonebook.ui.contact.ContactInsertOrNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The options of a tapped number add it to a contact the user picks, or save it as a new contact. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumSelectDialogActivityTest {

    @Test
    public void addsNumberToPickedContactOrToNewOne() {
        PhoneProviders.install();
        ContactRows.freshCache();
        final long li = ContactRows.insert("李四", "13700000003");
        ContactRows.insert("张三", "13800000001");
        Application app = RuntimeEnvironment.getApplication();

        // "Add to contact": pick 李四 from the list, the editor opens with the number added, save.
        chooseOption(2);
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactInsertOrNewActivity.class.getName(), pick.getComponent().getClassName());
        final ContactInsertOrNewActivity chooser = Robolectric.buildActivity(ContactInsertOrNewActivity.class, pick).setup().get();
        ContactRows.await(() -> chooser.getListView().getAdapter().getCount() == 2);
        int row = -1;
        for (int i = 0; i < 2; i++) {
            View v = chooser.getListView().getAdapter().getView(i, null, chooser.getListView());
            if ("李四".equals(((TextView) v.findViewById(R.id.name)).getText().toString())) {
                row = i;
            }
        }
        chooser.getListView().performItemClick(null, row, chooser.getListView().getAdapter().getItemId(row));
        save(shadowOf(app).getNextStartedActivity(), null);
        assertEquals(Arrays.asList("13700000003", "13500000005"), ContactRows.numbers(li));

        // "New contact": the editor opens with the number; the user names it and saves.
        chooseOption(3);
        save(shadowOf(app).getNextStartedActivity(), "王五");
        assertEquals(Arrays.asList("李四", "张三", "王五"), ContactRows.names());
    }

    private static void chooseOption(int option) {
        Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:13500000005"));
        Activity options = Robolectric.buildActivity(PhoneNumSelectDialogActivity.class, tapped).setup().get();
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(5, list.getAdapter().getCount());
        list.performItemClick(null, option, option);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, options.isFinishing());
    }

    private static void save(Intent edit, String name) {
        final ContactEditActivity editor = Robolectric.buildActivity(ContactEditActivity.class, edit).setup().get();
        ContactRows.await(() -> editor.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        if (name != null) {
            ((EditText) editor.findViewById(R.id.contact_name_text)).setText(name);
        }
        editor.findViewById(R.id.public_title_bar_end_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, editor.isFinishing());
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
