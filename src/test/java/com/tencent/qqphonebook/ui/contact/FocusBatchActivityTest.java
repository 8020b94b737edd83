package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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

import unnamed.FocusContactCache;

/** Contacts checked on the follow screen are stored as followed (focus.db) with all their numbers. */
@RunWith(RobolectricTestRunner.class)
public class FocusBatchActivityTest {

    @Test
    public void checkedContactsBecomeFollowed() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("张三", "13800000001", "13900000002");
        ContactRows.insert("李四", "13700000003");
        final FocusBatchActivity focus = Robolectric.buildActivity(FocusBatchActivity.class).setup().get();
        final ListView list = focus.listView;
        ContactRows.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            CheckBox check = (CheckBox) row.findViewById(R.id.CheckBox);
            if ("张三".equals(((TextView) row.findViewById(R.id.name)).getText().toString()) != check.isChecked()) {
                check.performClick();
            }
        }
        focus.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(focus.isFinishing());
        FocusContactCache followed = FocusContactCache.getInstance();
        ContactRows.await(() -> followed.isFocused("13800000001"));
        assertTrue(followed.isFocused("13900000002"));
        assertFalse(followed.isFocused("13700000003"));
    }
}
