package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.QuickDialDao;

/** The quick dial settings (the dial tab's long-press opens them): a slot gets the contact picked from the contact chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ContactInsertActivityTest")
public class ContactInsertActivityTest {

    @Test
    public void pickedContactGoesOnTheQuickDialSlot() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("张三", "13800000001");
        ContactRows.insert("李四", "13700000003");

        final QuickDialSettingsActivity settings = Robolectric.buildActivity(QuickDialSettingsActivity.class).setup().get();
        final GridView grid = settings.findViewById(R.id.quick_dial_grid);
        ContactRows.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 9);
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        // the slot's menu: item 0 picks a contact
        findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ContactInsertActivity.class.getName(), pick.intent.getComponent().getClassName());
        final ContactInsertActivity chooser = Robolectric.buildActivity(ContactInsertActivity.class, pick.intent).setup().get();
        ContactRows.await(() -> chooser.getListView().getAdapter().getCount() == 2);
        int row = -1;
        for (int i = 0; i < 2; i++) {
            View v = chooser.getListView().getAdapter().getView(i, null, chooser.getListView());
            if ("李四".equals(((TextView) v.findViewById(R.id.name)).getText().toString())) {
                row = i;
            }
        }
        chooser.getListView().performItemClick(null, row, chooser.getListView().getAdapter().getItemId(row));
        assertEquals(true, chooser.isFinishing());
        ShadowActivity chosen = shadowOf(chooser);
        shadowOf(settings).receiveResult(pick.intent, chosen.getResultCode(), chosen.getResultIntent());

        ContactRows.await(() -> QuickDialDao.getInstance().getQuickDial(5) != null);
        assertEquals("13700000003", QuickDialDao.getInstance().getQuickDial(5).getPhoneNumber());
        ContactRows.await(() -> "李四".equals(((TextView) grid.getAdapter().getView(5, null, grid).findViewById(2131427622)).getText().toString()));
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
