package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;
import com.tencent.qqphonebook.views.ScrollLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ContactEngine;
import unnamed.MicroMsgEngine;

/** The tools tab's "Merge contacts" tile finds two 张三 with shared numbers; merging leaves one with all numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "contacttest.merge") // a sandbox of its own: a fresh process for the app's singletons
public class AutoMergeContactActivityTest {

    @After
    public void tearDown() {
        MicroMsgEngine.getInstance().stop();
    }

    @Test
    public void mergesDuplicatesIntoOneContact() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("张三", "13800000001");
        ContactRows.insert("张三", "13800000001", "13900000002");
        ContactRows.insert("李四", "13700000003");
        final AtomicReference<Intent> next = new AtomicReference<Intent>();
        tapMergeTile(3, () -> next.get() != null, next);
        assertEquals(AutoMergeContactActivity.class.getName(), next.get().getComponent().getClassName());

        final AutoMergeContactActivity merge = Robolectric.buildActivity(AutoMergeContactActivity.class, next.get())
                .setup().get();
        assertEquals(1, merge.mergeAdapter.getCount());
        findButton(merge.getWindow().getDecorView(), merge.getString(R.string.merge_button_positive)).performClick();
        ContactRows.await(() -> merge.isFinishing());
        assertEquals(Arrays.asList("张三", "李四"), ContactRows.names());
        long zhang = contactId("张三");
        assertEquals(Arrays.asList("13800000001", "13900000002"), ContactRows.numbers(zhang));
    }

    /** Turning the merge screen re-creates it after its groups were handed over; leaving it then does not crash. */
    @Test
    public void recreatedScreenCanBeLeft() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("张三", "13800000001");
        ContactRows.insert("张三", "13800000001", "13900000002");
        final AtomicReference<Intent> next = new AtomicReference<Intent>();
        tapMergeTile(2, () -> next.get() != null, next);
        Robolectric.buildActivity(AutoMergeContactActivity.class, next.get()).setup().recreate().pause().stop();
    }

    /** Contacts of other names sharing a mobile number are listed for a merge by hand; with none, a toast says so. */
    @Test
    public void sharedNumberListedForManualMergeOtherwiseNothingToMerge() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("张三", "13800000001");
        ContactRows.insert("老张", "+86 138-0000-0001");
        ContactRows.insert("李四", "5550100");
        ContactRows.insert("Bob", "5550100");
        final AtomicReference<Intent> next = new AtomicReference<Intent>();
        tapMergeTile(4, () -> next.get() != null, next);
        assertEquals(com.tencent.qqphonebook.ui.MergeContactActivity.class.getName(),
                next.get().getComponent().getClassName());
        // Only mobile numbers count: 李四 and Bob share a short number and are not listed.
        com.tencent.qqphonebook.ui.MergeContactActivity list = Robolectric.buildActivity(
                com.tencent.qqphonebook.ui.MergeContactActivity.class, next.get()).setup().get();
        assertEquals(1, list.getListView().getAdapter().getCount());
        // Tapping the pair opens the editor on both; its save leaves one contact with the number.
        list.getListView().getAdapter().getView(0, null, list.getListView()).performClick();
        final ContactEditActivity editor = Robolectric.buildActivity(ContactEditActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ContactRows.await(() -> editor.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        editor.findViewById(R.id.public_title_bar_end_button).performClick();
        ContactRows.await(() -> editor.isFinishing() && ContactRows.names().size() == 3);
        assertEquals(1, ContactRows.count(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                "data1=? OR data1=?", "13800000001", "+86 138-0000-0001"));

        // Merged, nothing is left to merge.
        ContactRows.freshCache();
        next.set(null);
        final String nothing = RuntimeEnvironment.getApplication().getString(2131166892);
        tapMergeTile(3, () -> nothing.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), next);
        // No merge screen opened (the start may have opened its own guide).
        org.junit.Assert.assertFalse(next.get() != null && next.get().getComponent().getClassName().contains("Merge"));
    }

    /** From the start: the tools tab, its "Merge contacts" tile, until the merge's outcome shows. */
    private static void tapMergeTile(int contacts, java.util.function.BooleanSupplier done,
            final AtomicReference<Intent> next) {
        Application app = RuntimeEnvironment.getApplication();
        final PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        host.findViewById(R.id.id_7f0b0414).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final TabToolActivity tools = (TabToolActivity) host.getLocalActivityManager().getCurrentActivity();
        ContactRows.await(() -> ContactEngine.getInstance().isCacheReady()
                && ContactEngine.getInstance().getContacts().size() == contacts);
        clickTile(tools, "Merge contacts");
        ContactRows.await(() -> {
            Intent i = shadowOf(tools).getNextStartedActivity();
            if (i == null) {
                i = shadowOf(host).getNextStartedActivity();
            }
            // the start may open its own register or first-start guide first; the tile's screen comes after it
            if (i != null && (i.getComponent() == null
                    || !i.getComponent().getClassName().matches(".*(RegisterForVCode|FirstGuide)Activity"))) {
                next.set(i);
            }
            return done.getAsBoolean();
        });
    }

    private static View findButton(View v, String prefix) {
        if (v instanceof android.widget.Button && ((TextView) v).getText().toString().startsWith(prefix)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findButton(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static long contactId(String name) {
        android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.provider.ContactsContract.Contacts.CONTENT_URI, new String[] {"_id"},
                "display_name=?", new String[] {name}, null);
        try {
            c.moveToFirst();
            return c.getLong(0);
        } finally {
            c.close();
        }
    }

    private static void clickTile(TabToolActivity tools, String title) {
        ScrollLayout pages = (ScrollLayout) tools.findViewById(R.id.test_layout);
        for (int p = 0; p < pages.getChildCount(); p++) {
            GridView grid = (GridView) pages.getChildAt(p);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View tile = grid.getAdapter().getView(i, null, grid);
                if (title.equals(String.valueOf(((TextView) ((ViewGroup) tile).getChildAt(2)).getText()))) {
                    grid.performItemClick(tile, i, grid.getAdapter().getItemId(i));
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + title);
    }
}
