package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DaoFactory;

/** A number typed in under the black list's add row is stored on the black list, not the white one. */
@RunWith(RobolectricTestRunner.class)
public class BWContactEditActivityTest {

    @Test
    public void numberAddedToTheBlackListIsStoredThere() {
        PhoneProviders.install();
        BWContactEditActivity screen = Robolectric.buildActivity(BWContactEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // tap the black list's header to open it
        ExpandableListView groups = KeyWordSettingActivityTest.first(screen.getWindow().getDecorView(), ExpandableListView.class);
        groups.performItemClick(groups.getChildAt(0), 0, groups.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idle();
        View addRow = clickable(find(screen.getWindow().getDecorView(), screen.getString(2131165746)));
        addRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = KeyWordSettingActivityTest.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 4, 4); // enter the number
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_name)).setText("13600000007");
        edit.findViewById(R.id.positive_button).performClick();
        // the editor inserts on a worker thread
        long end = System.currentTimeMillis() + 8000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (DaoFactory.getContactDao().getAll().isEmpty() && System.currentTimeMillis() < end);

        List<?> black = DaoFactory.getContactDao().getAll();
        assertEquals(1, black.size());
        assertEquals("13600000007", ((Contact) black.get(0)).phonenum);
        assertEquals(0, DaoFactory.getWhiteContactDao().getAll().size());
        assertTrue(DaoFactory.getContactDao().contains("13600000007", 1));
    }

    @Test
    public void untickingTheCallBoxKeepsTheBlackListEntry() {
        PhoneProviders.install();
        DaoFactory.getContactDao().insert(new Contact("王五", "13600000009", 0));
        BWContactEditActivity screen = Robolectric.buildActivity(BWContactEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView groups = KeyWordSettingActivityTest.first(screen.getWindow().getDecorView(), ExpandableListView.class);
        groups.performItemClick(groups.getChildAt(0), 0, groups.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idle();
        View row = find(screen.getWindow().getDecorView(), "王五");
        while (row.findViewById(2131428489) == null)
            row = (View) row.getParent();
        ((CompoundButton) row.findViewById(2131428489)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<?> black = DaoFactory.getContactDao().getAll();
        assertEquals(1, black.size());
        assertEquals("13600000009", ((Contact) black.get(0)).phonenum);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    static View clickable(View v) {
        while (!v.hasOnClickListeners())
            v = (View) v.getParent();
        return v;
    }
}
