package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Batch delete: the checked contacts are deleted after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ContactBatchActivityTest {

    @Test
    public void deletesCheckedContacts() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("张三", "13800000001", "13900000002");
        ContactRows.insert("李四", "13700000003");
        ContactRows.insert("Bob", "5550100");
        // No screen of the app opens the batch screen in its delete mode: it is opened as a caller would.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContactBatchActivity.class)
                .putExtra("extra_mod", 1);

        final ContactBatchActivity batch = Robolectric.buildActivity(ContactBatchActivity.class, open).setup().get();
        final ListView list = batch.listView;
        ContactRows.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // Nothing checked: the delete is refused with a hint.
        Button delete = (Button) batch.findViewById(R.id.confirm_button);
        delete.performClick();
        assertEquals(batch.getString(2131166356), ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
            if (!name.equals("李四")) {
                ((CheckBox) row.findViewById(R.id.CheckBox)).performClick();
            }
        }
        assertTrue(delete.getText().toString(), delete.getText().toString().endsWith("(2)"));
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        findButton(confirm.getWindow().getDecorView(), batch.getString(2131166247)).performClick();

        ContactRows.await(() -> batch.isFinishing());
        assertEquals(Arrays.asList("李四"), ContactRows.names());
    }

    private static View findButton(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findButton(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
