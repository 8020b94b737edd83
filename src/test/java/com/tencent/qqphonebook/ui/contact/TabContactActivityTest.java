package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FocusShortcutHelper;

/** The contacts tab lists the phone's contacts by pinyin, filters them as the user types, and opens a card. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "contacttest.tab") // a sandbox of its own: a fresh process for the app's singletons
public class TabContactActivityTest {
    /** The app started from the launcher, its contacts tab in front. */
    static TabContactActivity openTab() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TabContactActivity) host.getLocalActivityManager().getCurrentActivity();
    }

    /**
     * The status-bar "follow" item is offered only for a contact followed on the follow screen, "cancel follow"
     * only for the one in the status bar; following sets and cancelling clears that quick-call contact.
     */
    @Test
    public void longPressFollowSetsQuickCallContact() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("李四", "13700000003");
        long zhang = ContactRows.insert("张三", "13800000001");
        TabContactActivity tab = openTab();
        ContactRows.await(() -> tab.adapter.getCount() == 2);
        assertEquals(Arrays.asList("cdialog send sms", "cdialog delete"), items(longPress(tab, 1)));

        FocusBatchActivity focus = Robolectric.buildActivity(FocusBatchActivity.class).setup().get();
        ListView people = focus.listView;
        ContactRows.await(() -> people.getAdapter() != null && people.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = people.getAdapter().getView(i, null, people);
            if ("张三".equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                row.findViewById(R.id.CheckBox).performClick();
            }
        }
        focus.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("cdialog send sms", "cdialog delete"), items(longPress(tab, 0)));
        AlertDialog menu = longPress(tab, 1);
        assertEquals(Arrays.asList("cdialog send sms", "cdialog delete", "cdialog focus"), items(menu));
        shadowOf(menu).clickOnItem(2);
        assertEquals(zhang, new FocusShortcutHelper().getAddHeadContactId());
        menu = longPress(tab, 1);
        assertEquals(Arrays.asList("cdialog send sms", "cdialog delete", "cdialog cancel focus"), items(menu));
        shadowOf(menu).clickOnItem(2);
        assertEquals(0, new FocusShortcutHelper().getAddHeadContactId());
    }

    private static AlertDialog longPress(TabContactActivity tab, int position) {
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            tab.listView.layout(0, 0, 480, 800);
            row = tab.listView.getChildAt(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(row);
        tab.listView.showContextMenuForChild(row);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> items(AlertDialog menu) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            titles.add(String.valueOf(menu.getListView().getAdapter().getItem(i)));
        }
        return titles;
    }

    @Test
    public void listsContactsByPinyinFiltersAndOpensCard() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long zhang = ContactRows.insert("张三", "13800000001", "13900000002");
        ContactRows.insert("李四", "13700000003");
        ContactRows.insert("Bob", "5550100");
        final TabContactActivity tab = openTab();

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
