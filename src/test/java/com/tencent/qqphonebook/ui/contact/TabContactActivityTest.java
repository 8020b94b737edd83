package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The contacts tab lists the phone's contacts by pinyin, filters them as the user types, and opens a card. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "contacttest.tab") // a sandbox of its own: a fresh process for the app's singletons
public class TabContactActivityTest {

    @Test
    public void listsContactsByPinyinFiltersAndOpensCard() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long zhang = ContactRows.insert("张三", "13800000001", "13900000002");
        ContactRows.insert("李四", "13700000003");
        ContactRows.insert("Bob", "5550100");
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final TabContactActivity tab = (TabContactActivity) host.getLocalActivityManager().getCurrentActivity();

        ContactRows.await(() -> tab.adapter.getCount() == 3);
        assertEquals(Arrays.asList("Bob", "李四", "张三"), shown(tab));

        // The letter index jumps to the first contact under the touched letter.
        tab.onStatus("Z");
        assertEquals(2, tab.listView.getSelectedItemPosition());

        // Part of a number finds its contact; text nobody matches empties the list.
        tab.searchBar.getEditText().setText("1370");
        ContactRows.await(() -> tab.adapter.getCount() == 1);
        assertEquals(Arrays.asList("李四"), shown(tab));
        tab.searchBar.getEditText().setText("xyz");
        ContactRows.await(() -> tab.adapter.getCount() == 0);

        // Typing the initials of a Chinese name in the search bar leaves that contact only.
        tab.searchBar.getEditText().setText("zs");
        ContactRows.await(() -> tab.adapter.getCount() == 1);
        assertEquals(Arrays.asList("张三"), shown(tab));

        tab.listView.performItemClick(null, 0, tab.adapter.getItemId(0));
        Intent card = shadowOf(tab).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(zhang, card.getIntExtra("CONTACT_ID", 0));
    }

    private static List<String> shown(TabContactActivity tab) {
        List<String> names = new ArrayList<String>();
        ListView list = tab.listView;
        for (int i = 0; i < tab.adapter.getCount(); i++) {
            names.add(((TextView) tab.adapter.getView(i, null, list).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }
}
