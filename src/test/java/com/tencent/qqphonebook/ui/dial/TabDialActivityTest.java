package com.tencent.qqphonebook.ui.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The dial tab: the call log the phone holds, by type; missed calls cleared; typed digits give matches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", instrumentedPackages = "sandbox.TabDialActivityTest") // a sandbox of its own: a fresh process for the app's singletons
public class TabDialActivityTest {

    private Application app;

    @Before
    public void setUp() {
        PhoneProviders.install();
        app = RuntimeEnvironment.getApplication();
        // A fresh process: the call-log store and the contact cache of an earlier test's application go.
        ReflectionHelpers.setStaticField(unnamed.ContactEngine.class, "instance", null);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(), "unnamed.StoreHolder"),
                "instance", ReflectionHelpers.callConstructor(unnamed.CompositeStore.class));
    }

    private void call(String number, int type, long ago, boolean isNew) {
        ContentValues v = new ContentValues();
        v.put(CallLog.Calls.NUMBER, number);
        v.put(CallLog.Calls.TYPE, type);
        v.put(CallLog.Calls.DATE, System.currentTimeMillis() - ago);
        v.put(CallLog.Calls.DURATION, 30);
        v.put(CallLog.Calls.NEW, isNew ? 1 : 0);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);
    }

    static void contact(ContentResolver cr, String name, String phone) {
        ContentValues rv = new ContentValues();
        rv.put(ContactsContract.RawContacts.STARRED, 0);
        Uri raw = cr.insert(ContactsContract.RawContacts.CONTENT_URI, rv);
        long id = Long.parseLong(raw.getLastPathSegment());
        ContentValues n = new ContentValues();
        n.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        n.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        n.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        cr.insert(ContactsContract.Data.CONTENT_URI, n);
        ContentValues p = new ContentValues();
        p.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        p.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        p.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        p.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        cr.insert(ContactsContract.Data.CONTENT_URI, p);
    }

    static TabDialActivity openDialTab() {
        Intent dial = new Intent(Intent.ACTION_MAIN).setComponent(
                new ComponentName(RuntimeEnvironment.getApplication(), "com.tencent.qqphonebook.DialEntryActivity"));
        ActivityController<PhoneBookActivity> controller = Robolectric.buildActivity(PhoneBookActivity.class, dial).setup();
        PhoneBookActivity host = controller.get();
        TabDialActivity tab = (TabDialActivity) host.getLocalActivityManager().getCurrentActivity();
        // The platform attaches a tab's activity to its host; Robolectric's LocalActivityManager does not.
        shadowOf(tab).setParent(host);
        controller.pause().resume();
        return tab;
    }

    /** Runs the main looper until the condition holds; the loaders run on background threads. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text1 = row.findViewById(android.R.id.text1);
            TextView logName = row.findViewById(R.id.tv_name);
            if (logName != null) { // a call-log row: its name, or the number
                rows.add(logName.getText().toString());
                continue;
            }
            TextView name = row.findViewById(R.id.name_view_7f0b04c2);
            if (name != null) { // a search row: the name and the number shown under it
                TextView number = row.findViewById(R.id.number_view_7f0b04c5);
                rows.add(name.getText() + " " + number.getText());
                continue;
            }
            rows.add(text1 != null ? text1.getText().toString() : ((TextView) row).getText().toString());
        }
        return rows;
    }

    /** The expanded row's own button, not one of its calls': the row's buttons come first in its panel. */
    static View ownButton(View row, int id) {
        return row.findViewById(R.id.call_log_expand).findViewById(id);
    }

    @Test
    public void dialTabListsTheCallLogByTypeAndClearsMissedCalls() {
        call("13800138000", CallLog.Calls.INCOMING_TYPE, 3_600_000, false);
        call("02087654321", CallLog.Calls.OUTGOING_TYPE, 7_200_000, false);
        call("13912345678", CallLog.Calls.MISSED_TYPE, 60_000, true);

        TabDialActivity dial = openDialTab();
        ListView log = dial.findViewById(R.id.dial_call_log_list);
        await(() -> log.getAdapter().getCount() == 3);
        // Each row: the number, then the call type, time and the number's area.
        assertEquals(List.of("13912345678", "13800138000", "02087654321"), rows(log));
        TextView place = log.getAdapter().getView(2, null, log).findViewById(R.id.tv_localtion);
        assertEquals("广东广州", place.getText().toString());
        // Tapping a row opens its calls and the call button.
        View row = log.getAdapter().getView(1, null, log);
        assertEquals("(1)", ((TextView) row.findViewById(R.id.tv_all_count)).getText().toString());
        row.findViewById(R.id.name_and_summary).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        row = log.getAdapter().getView(1, row, log);
        android.view.ViewGroup calls = row.findViewById(R.id.expand_container);
        assertEquals(1, calls.getChildCount());
        assertEquals(app.getString(R.string.dial_filter_incoming),
                ((TextView) calls.getChildAt(0).findViewById(R.id.tv_call_type)).getText().toString());
        unnamed.IpCallSettings.getInstance().setMode(2);
        shadowOf(app).clearNextStartedActivities();
        ownButton(row, R.id.btn_call).performClick();
        assertEquals("tel:13800138000", shadowOf(app).getNextStartedActivity().getDataString());

        dial.findViewById(R.id.dial_filter_missed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("13912345678"), rows(log));
        TextView missed = dial.findViewById(R.id.dial_filter_missed);
        await(() -> missed.getText().toString().endsWith("(1)"));

        dial.findViewById(R.id.dial_clear_missed).performClick();
        await(() -> !missed.getText().toString().contains("("));
        try (android.database.Cursor c = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null,
                "type=3 AND new=1", null, null)) {
            assertEquals(0, c.getCount());
        }

        dial.findViewById(R.id.dial_filter_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, log.getAdapter().getCount());
    }

    private static void press(TabDialActivity dial, int... keys) {
        for (int key : keys) {
            dial.findViewById(key).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedDigitsGiveHighlightedT9MatchesOverChineseAndLatinNames() {
        ContentResolver cr = app.getContentResolver();
        contact(cr, "张三", "13800138000");
        contact(cr, "Alice Wong", "13912345678");
        contact(cr, "李四", "13700000000");
        call("95555", CallLog.Calls.INCOMING_TYPE, 60_000, false);
        call("13800138000", CallLog.Calls.INCOMING_TYPE, 30_000, false);

        TabDialActivity dial = openDialTab();
        ListView results = dial.findViewById(R.id.dial_search_list);
        await(() -> unnamed.ContactEngine.getInstance().isCacheReady());
        // The call log is on screen (and its numbers indexed a second later) before typing starts.
        ListView log = dial.findViewById(R.id.dial_call_log_list);
        await(() -> log.getAdapter().getCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        // 9-4-2-6 spells "zhan" of zhang san on the pad.
        press(dial, R.id.digit9, R.id.digit4, R.id.digit2, R.id.digit6);
        await(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() > 0);
        assertEquals(List.of("张三 13800138000"), rows(results));
        android.text.Spanned row = (android.text.Spanned) ((TextView) results.getAdapter().getView(0, null, results)
                .findViewById(R.id.name_view_7f0b04c2)).getText();
        android.text.style.ForegroundColorSpan[] spans = row.getSpans(0, row.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, row.getSpanStart(spans[0]));
        assertEquals(1, row.getSpanEnd(spans[0]));
        // The row's call button calls the contact.
        unnamed.IpCallSettings.getInstance().setMode(2);
        shadowOf(app).clearNextStartedActivities();
        results.getAdapter().getView(0, null, results).findViewById(R.id.call_button_7f0b0494).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:13800138000", shadowOf(app).getNextStartedActivity().getDataString());
        // Its expand button opens the row's actions; the detail button shows the contact.
        View found = results.getAdapter().getView(0, null, results);
        found.findViewById(R.id.expand_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        found = results.getAdapter().getView(0, found, results);
        assertEquals(View.VISIBLE, found.findViewById(R.id.detail_button).getVisibility());
        found.findViewById(R.id.detail_button).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(com.tencent.qqphonebook.ui.contact.ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("张三", ((unnamed.ContactItem) results.getAdapter().getItem(0)).getDisplayName());
        assertEquals(((unnamed.ContactItem) results.getAdapter().getItem(0)).getTimesContacted().intValue(),
                detail.getIntExtra("CONTACT_ID", -1));

        // 2-5-4 spells "ali" of Alice, and "b-ji" of the yellow page 报警 (bao jing).
        press(dial, R.id.delete, R.id.delete, R.id.delete, R.id.delete, R.id.digit2, R.id.digit5, R.id.digit4);
        await(() -> rows(results).equals(List.of("报警 110", "Alice Wong 13912345678")));

        // Digits of a number match the number: 9-5-5 gives the call-log stranger 95555.
        press(dial, R.id.delete, R.id.delete, R.id.delete, R.id.digit9, R.id.digit5, R.id.digit5);
        await(() -> rows(results).contains("95555 95555"));

        // A key that matches nothing leaves no rows, and the no-match tip shows.
        press(dial, R.id.digit0, R.id.digit0);
        await(() -> results.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, dial.findViewById(R.id.dial_tip).getVisibility());
        press(dial, R.id.delete, R.id.delete);

        // Clearing the input goes back to the call log.
        press(dial, R.id.delete, R.id.delete, R.id.delete);
        assertEquals(View.VISIBLE, dial.findViewById(R.id.dial_call_log_list).getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        // The saved contact's call: its expanded row's contact button opens the same card.
        View call = log.getAdapter().getView(0, null, log);
        call.findViewById(R.id.name_and_summary).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        call = log.getAdapter().getView(0, call, log);
        assertEquals("张三", ((TextView) call.findViewById(R.id.tv_name)).getText().toString());
        ownButton(call, R.id.btn_detail).performClick();
        Intent card = shadowOf(app).getNextStartedActivity();
        assertEquals(detail.getComponent(), card.getComponent());
        assertEquals(detail.getIntExtra("CONTACT_ID", -1), card.getIntExtra("CONTACT_ID", -2));
    }

    @Test
    public void callKeyPlacesTheCallWithTheIpPrefixAndAPrivateNumberIsRefused() {
        call("-2", CallLog.Calls.MISSED_TYPE, 60_000, false);
        TabDialActivity dial = openDialTab();
        ListView log = dial.findViewById(R.id.dial_call_log_list);
        await(() -> log.getAdapter().getCount() == 1);
        shadowOf(app).clearNextStartedActivities();

        // A private caller's row has no number to call back.
        log.performItemClick(log.getAdapter().getView(0, null, log), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(app.getText(0x7f0704ee).toString(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        press(dial, R.id.digit1, R.id.digit3, R.id.digit8, R.id.digit0, R.id.digit0, R.id.digit1, R.id.digit3,
                R.id.digit8, R.id.digit0, R.id.digit0, R.id.digit0);
        press(dial, R.id.dial_call);
        Intent placed = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, placed.getAction());
        assertEquals("tel:13800138000", placed.getDataString());
        assertEquals("", ((TextView) dial.findViewById(R.id.inputbar)).getText().toString());

        // IP dialing for every call: the prefix goes in front, a listed number stays without it.
        unnamed.IpCallSettings ip = unnamed.IpCallSettings.getInstance();
        ip.setIpNumber("17951");
        ip.setMode(1);
        press(dial, R.id.digit1, R.id.digit3, R.id.digit8, R.id.digit0, R.id.digit0, R.id.digit1, R.id.digit3,
                R.id.digit8, R.id.digit0, R.id.digit0, R.id.digit0, R.id.dial_call);
        assertEquals("tel:1795113800138000", shadowOf(app).getNextStartedActivity().getDataString());

        // Through the system dialer a number kept out of IP dialing goes without the pad's spaces.
        unnamed.ConfigManager.getInstance().getSettings().putBoolean("dial_call_system", true);
        ip.setMode(2);
        press(dial, R.id.digit1, R.id.digit3, R.id.digit6, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4,
                R.id.digit5, R.id.digit6, R.id.digit7, R.id.digit8, R.id.dial_call);
        Intent dialer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("tel:13612345678", dialer.getDataString());
        unnamed.ConfigManager.getInstance().getSettings().putBoolean("dial_call_system", false);
    }

    @Test
    public void whenTheCallFromTheCallKeyEndsTheMissedCallsAreCountedAgain() {
        TabDialActivity dial = openDialTab();
        TextView missed = dial.findViewById(R.id.dial_filter_missed);
        org.robolectric.shadows.ShadowTelephonyManager phone =
                shadowOf(app.getSystemService(android.telephony.TelephonyManager.class));
        phone.setCallState(android.telephony.TelephonyManager.CALL_STATE_OFFHOOK);
        press(dial, R.id.digit1, R.id.digit0, R.id.digit0, R.id.digit8, R.id.digit6, R.id.dial_call);
        // Someone calls while the call goes on: the count waits for the call's end.
        call("13912345678", CallLog.Calls.MISSED_TYPE, 0, true);
        // (Under a second in all: the host's IM restart, due then, is left to the other tests.)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(app.getString(R.string.dial_filter_missed), missed.getText().toString());

        phone.setCallState(android.telephony.TelephonyManager.CALL_STATE_IDLE);
        await(() -> missed.getText().toString().endsWith("(1)"));
    }

    @Test
    public void settingsKeyOpensTheCallSettings() {
        TabDialActivity dial = openDialTab();
        shadowOf(app).clearNextStartedActivities();
        dial.findViewById(R.id.btnSetting).performClick();
        assertEquals(com.tencent.qqphonebook.ui.customcall.CallSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emergencyNumberIsCalledThroughTheRootRobot() {
        TabDialActivity dial = openDialTab();
        shadowOf(app).clearNextStartedActivities();
        press(dial, R.id.digit1, R.id.digit1, R.id.digit2, R.id.dial_call);
        Intent placed = shadowOf(app).getNextStartedActivity();
        assertEquals("android.intent.action.CALL_PRIVILEGED", placed.getAction());
        assertEquals("tel:112", placed.getDataString());
    }

    @Test
    public void longPressOnADigitCallsItsQuickDialNumberOrOffersTheSettings() {
        unnamed.QuickDialItem slot = new unnamed.QuickDialItem();
        slot.setId(1);
        slot.setPhoneNumber("10086");
        unnamed.QuickDialDao.getInstance().insertQuickDial(slot);
        TabDialActivity dial = openDialTab();
        shadowOf(app).clearNextStartedActivities();

        dial.findViewById(R.id.digit2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent placed = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, placed.getAction());
        assertEquals("tel:10086", placed.getDataString());

        // Key 3 has no number yet: the dialog leads to the quick dial settings.
        dial.findViewById(R.id.digit3).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.findViewById(2131427380).performClick(); // its positive button
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void numberLookupListsTheYellowPagesAndCallsOne() {
        unnamed.IpCallSettings.getInstance().setMode(2);
        TabDialActivity dial = openDialTab();
        shadowOf(app).clearNextStartedActivities();
        press(dial, R.id.dial_number_find);
        Intent find = shadowOf(app).getNextStartedActivity();
        com.tencent.qqphonebook.ui.NumberFindActivity groups =
                Robolectric.buildActivity(com.tencent.qqphonebook.ui.NumberFindActivity.class, find).setup().get();
        android.view.ViewGroup list = groups.findViewById(R.id.ContentLayout);
        View carriers = groups.findViewById(2);
        assertEquals("运营商客服 (3)", ((TextView) carriers.findViewById(R.id.entryTextView)).getText().toString());
        assertTrue(list.getChildCount() >= 3);

        carriers.performClick();
        com.tencent.qqphonebook.ui.NumberFindGroupDetailActivity entries = Robolectric.buildActivity(
                com.tencent.qqphonebook.ui.NumberFindGroupDetailActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        View first = ((android.view.ViewGroup) entries.findViewById(R.id.ContentLayout)).getChildAt(0);
        assertEquals("中国移动客服", ((TextView) first.findViewById(R.id.callLogTitleTextView)).getText().toString());
        first.performClick();
        assertEquals("tel:10086", shadowOf(app).getNextStartedActivity().getDataString());

        groups.findViewById(R.id.numberLocationEntry).performClick();
        assertEquals(com.tencent.qqphonebook.ui.NumberLocationFindActivity.class.getName(),
                shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialIntentPutsItsNumberOnThePad() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:10086"))
                .setComponent(new ComponentName(app, PhoneBookActivity.class));
        ActivityController<PhoneBookActivity> controller = Robolectric.buildActivity(PhoneBookActivity.class, view).setup();
        TabDialActivity dial = (TabDialActivity) controller.get().getLocalActivityManager().getCurrentActivity();
        assertEquals("10086", ((TextView) dial.findViewById(R.id.inputbar)).getText().toString());

        // Another dial intent while the app runs: the dial tab shows its number.
        controller.newIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:95555"))
                .setComponent(new ComponentName(app, PhoneBookActivity.class)));
        shadowOf(Looper.getMainLooper()).idle();
        TabDialActivity again = (TabDialActivity) controller.get().getLocalActivityManager().getCurrentActivity();
        assertEquals("95555", ((TextView) again.findViewById(R.id.inputbar)).getText().toString());
    }
}
