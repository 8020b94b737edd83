package com.tencent.qqphonebook.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.views.otherview.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.sync.SyncServer;
import unnamed.AppServerConfig;
import unnamed.DialogUtil;
import unnamed.LockPrefs;

/**
 * The privacy-lock hub: turning the lock on asks for a new pattern drawn twice; with a pattern
 * set, opening the hub again brings up the lock screen, which refuses a wrong pattern and lets the
 * right one through. The recovery screen refuses a login without a password or without the
 * accepted agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    @Test
    public void setPatternThenTheHubAsksForItAndRefusesAWrongOne() {
        PhoneProviders.install();
        LockSettingActivity hub = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
        hub.findViewById(R.id.lock_setting_switch).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(LockPasswordSettingActivity.class.getName(), next.getComponent().getClassName());

        LockPasswordSettingActivity setup = Robolectric.buildActivity(LockPasswordSettingActivity.class, next).setup().get();
        draw(setup.patternView, 0, 1, 2);             // too short: refused
        assertEquals("请至少输入四个点", setup.tipText.getText().toString());
        assertFalse(setup.rightButton.isEnabled());
        draw(setup.patternView, 0, 1, 2, 5, 8);
        setup.rightButton.performClick();              // recorded, now confirm
        draw(setup.patternView, 0, 1, 2, 5, 8);
        setup.rightButton.performClick();              // confirmed: saved, lock on
        assertEquals("1", LockPrefs.getStringPref("lockMode"));
        assertTrue(LockPrefs.getLockPassword().length() > 0);

        // opening the hub again asks for the pattern first
        LockSettingActivity again = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
        Intent ask = shadowOf(again).getNextStartedActivity();
        assertEquals(Lock.class.getName(), ask.getComponent().getClassName());
        Lock lock = Robolectric.buildActivity(Lock.class, ask).setup().get();
        draw(lock.patternView, 0, 3, 6, 7);
        assertFalse(lock.isFinishing());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.forgetView).getVisibility());
        draw(lock.patternView, 0, 1, 2, 5, 8);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void recoveryScreenFromTheHubRefusesAnEmptyPasswordAndAnUnacceptedAgreement() {
        PhoneProviders.install();
        LockSettingActivity hub = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
        hub.findViewById(R.id.lock_setting_safe).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(LockSafeActivity.class.getName(), next.getComponent().getClassName());
        LockSafeActivity safe = Robolectric.buildActivity(LockSafeActivity.class, next).setup().get();
        ((EditText) safe.findViewById(R.id.qq_number_et)).setText("10001");
        safe.findViewById(R.id.next_btn).performClick();
        assertEquals(safe.getString(R.string.need_qq_password), ShadowToast.getTextOfLatestToast());

        ((EditText) safe.findViewById(R.id.password_et)).setText("secret");
        safe.findViewById(R.id.agree_cb).performClick(); // untick the agreement
        safe.findViewById(R.id.next_btn).performClick();
        assertEquals(safe.getString(R.string.need_agree_agreement_txl_com), ShadowToast.getTextOfLatestToast());
    }

    /** The hub's help row opens the lock help: its five topics, each a title and a text. */
    @Test
    public void helpRowOpensTheLockHelpWithItsTopics() {
        PhoneProviders.install();
        LockSettingActivity hub = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
        hub.findViewById(R.id.lock_setting_help).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        LockHelpActivity help = Robolectric.buildActivity(LockHelpActivity.class, next).setup().get();
        android.view.ViewGroup topics = (android.view.ViewGroup) help.findViewById(R.id.help_activity_container);
        assertEquals(5, topics.getChildCount());
        assertEquals(help.getString(2131165359), ((TextView) topics.getChildAt(0).findViewById(R.id.help_item_title)).getText().toString());
        assertEquals(help.getString(2131165368), ((TextView) topics.getChildAt(4).findViewById(R.id.help_item_description)).getText().toString());
    }

    /** Changing the pattern from the hub: a repeat that differs is refused; then only the new pattern opens the hub. */
    @Test
    public void changedPatternReplacesTheOldOneAndAMismatchedRepeatIsRefused() {
        PhoneProviders.install();
        LockPrefs.saveLockPattern(new java.util.LinkedList<Integer>(java.util.Arrays.asList(0, 1, 2, 5, 8)));
        LockSettingActivity hub = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
        draw(Robolectric.buildActivity(Lock.class, shadowOf(hub).getNextStartedActivity()).setup().get().patternView, 0, 1, 2, 5, 8);
        hub.findViewById(R.id.lock_setting_password).performClick();
        LockPasswordSettingActivity change = Robolectric.buildActivity(LockPasswordSettingActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        draw(change.patternView, 0, 3, 6, 7, 8);
        change.rightButton.performClick();
        draw(change.patternView, 0, 3, 6, 7);          // not the same: refused
        assertEquals("很抱歉，请重试", change.tipText.getText().toString());
        assertFalse(change.rightButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the wrong pattern is cleared
        draw(change.patternView, 0, 3, 6, 7, 8);
        change.rightButton.performClick();

        Lock lock = Robolectric.buildActivity(Lock.class, shadowOf(Robolectric.buildActivity(LockSettingActivity.class).setup().get())
                .getNextStartedActivity()).setup().get();
        draw(lock.patternView, 0, 1, 2, 5, 8);         // the old pattern no longer opens
        assertFalse(lock.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        draw(lock.patternView, 0, 3, 6, 7, 8);
        assertTrue(lock.isFinishing());
    }

    /**
     * A screen comes under the lock once the scope screen ticks it: then, the lock on and its
     * interval "at once", opening it asks for the pattern; a screen out of the scope opens freely.
     */
    @Test
    public void screenTickedInTheScopeAsksForThePatternWhenOpened() {
        PhoneProviders.install();
        LockPrefs.saveLockPattern(new java.util.LinkedList<Integer>(java.util.Arrays.asList(0, 1, 2, 5, 8)));
        try {
            LockSettingActivity hub = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
            Lock lock = Robolectric.buildActivity(Lock.class, shadowOf(hub).getNextStartedActivity()).setup().get();
            draw(lock.patternView, 0, 1, 2, 5, 8);
            assertTrue(lock.isFinishing());
            hub.findViewById(R.id.lock_setting_interval).performClick();
            android.widget.ListView intervals = first(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
            intervals.performItemClick(null, 0, 0); // at once
            hub.findViewById(R.id.lock_setting_switch).performClick(); // the lock on
            assertEquals("1", LockPrefs.getStringPref("lockMode"));

            InterruptCenterActivity centre = Robolectric.buildActivity(InterruptCenterActivity.class).setup().get();
            Intent next = shadowOf(centre).getNextStartedActivity();
            assertFalse(next != null && Lock.class.getName().equals(next.getComponent().getClassName())); // not in the scope yet

            hub.findViewById(R.id.lock_setting_scope).performClick();
            org.robolectric.android.controller.ActivityController<LockScopeSetting> scope =
                    Robolectric.buildActivity(LockScopeSetting.class, shadowOf(hub).getNextStartedActivity()).setup();
            scope.get().findViewById(R.id.lock_tms).performClick(); // the interception centre
            scope.pause();

            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // time passes
            centre = Robolectric.buildActivity(InterruptCenterActivity.class).setup().get();
            assertEquals(Lock.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        } finally {
            unnamed.AppLockManager.getInstance().stopMonitor();
        }
    }

    /** Contacts in the scope: the contacts tab, from the launcher, brings the tab's lock in front, which lets in only the right pattern. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "sandbox.AppLockTestTab", shadows = com.tencent.qqphonebook.testing.ShadowTabChild.class) // a sandbox of its own: the shadow changes how activities answer
    public void contactsTabInTheScopeAsksForThePatternFromTheLauncher() {
        PhoneProviders.install();
        LockPrefs.saveLockPattern(new java.util.LinkedList<Integer>(java.util.Arrays.asList(0, 1, 2, 5, 8)));
        try {
            LockSettingActivity hub = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
            draw(Robolectric.buildActivity(Lock.class, shadowOf(hub).getNextStartedActivity()).setup().get().patternView, 0, 1, 2, 5, 8);
            hub.findViewById(R.id.lock_setting_interval).performClick();
            first(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0); // at once
            hub.findViewById(R.id.lock_setting_switch).performClick();
            org.robolectric.android.controller.ActivityController<LockScopeSetting> scope =
                    Robolectric.buildActivity(LockScopeSetting.class).setup();
            scope.get().findViewById(R.id.lock_contact).performClick();
            scope.pause();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            com.tencent.qqphonebook.ui.PhoneBookActivity host = Robolectric.buildActivity(com.tencent.qqphonebook.ui.PhoneBookActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
            host.findViewById(R.id.id_7f0b040b).performClick(); // the contacts tab (unless it opened there)
            shadowOf(Looper.getMainLooper()).idle();
            android.app.LocalActivityManager tabs = host.getLocalActivityManager();
            LockForTab lock = (LockForTab) tabs.getCurrentActivity();
            draw(lock.patternView, 0, 3, 6, 7);             // wrong: the lock stays
            assertTrue(tabs.getCurrentActivity() instanceof LockForTab);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            draw(lock.patternView, 0, 1, 2, 5, 8);
            assertTrue(tabs.getCurrentActivity() instanceof com.tencent.qqphonebook.ui.contact.TabContactActivity);
        } finally {
            unnamed.AppLockManager.getInstance().stopMonitor();
        }
    }

    /** Six wrong patterns on the tab's lock lock it for 15 s; the hint counts the seconds down. */
    @Test
    public void tabLockAfterSixWrongPatternsCountsTheSecondsDown() {
        PhoneProviders.install();
        LockPrefs.saveLockPattern(new java.util.LinkedList<Integer>(java.util.Arrays.asList(0, 1, 2, 5, 8)));
        LockForTab lock = Robolectric.buildActivity(LockForTab.class).setup().get();
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            draw(lock.patternView, 0, 3, 6, 7);
        }
        TextView hint = (TextView) lock.findViewById(R.id.hintView);
        assertEquals("错误次数过多，14秒后重试", hint.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("错误次数过多，13秒后重试", hint.getText().toString());
    }

    static android.widget.ListView first(View v) {
        if (v instanceof android.widget.ListView)
            return (android.widget.ListView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.ListView found = first(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    /** The recovery login goes to the sync server: a wrong password is refused, the right one links the account. */
    @Test
    public void recoveryLoginLinksTheAccountAtTheServerAndRefusesAWrongPassword() throws Exception {
        PhoneProviders.install();
        SyncServer server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0); // the app's sync server setting
        try {
            LockSettingActivity hub = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
            hub.findViewById(R.id.lock_setting_safe).performClick();
            LockSafeActivity safe = Robolectric.buildActivity(LockSafeActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
            ((EditText) safe.findViewById(R.id.qq_number_et)).setText("10001");
            ((EditText) safe.findViewById(R.id.password_et)).setText("wrong");
            safe.findViewById(R.id.next_btn).performClick();
            String refused = safe.getString(R.string.string_7f070664); // the handler's password-error text
            await(() -> refused.equals(message()));
            assertEquals(refused, message());
            assertFalse(safe.isFinishing());
            assertEquals("", LockPrefs.getSafePassword());

            ((EditText) safe.findViewById(R.id.password_et)).setText("secret");
            safe.findViewById(R.id.next_btn).performClick();
            await(safe::isFinishing);
            assertTrue(safe.isFinishing());
            assertEquals("10001", LockPrefs.getSafePassword());
        } finally {
            DialogUtil.dismissDialog();
            server.stop();
        }
    }

    /** The captcha's refresh button fetches the new picture off the UI thread: a slow server does not hold the click. */
    @Test
    public void captchaRefreshFetchesTheNewPictureWithoutHoldingTheScreen() throws Exception {
        PhoneProviders.install();
        SyncServer server = new SyncServer();
        server.addAccount("10002", "secret", null, "K7Q2");
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0); // the app's sync server setting
        try {
            LockSettingActivity hub = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
            hub.findViewById(R.id.lock_setting_safe).performClick();
            LockSafeActivity safe = Robolectric.buildActivity(LockSafeActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
            ((EditText) safe.findViewById(R.id.qq_number_et)).setText("10002");
            ((EditText) safe.findViewById(R.id.password_et)).setText("secret");
            safe.findViewById(R.id.next_btn).performClick();
            await(() -> LockSafeActivity.getProgressDialog(safe) != null);
            ImageView picture = (ImageView) LockSafeActivity.getProgressDialog(safe).findViewById(R.id.captchacode_iv);
            Object first = ((BitmapDrawable) picture.getDrawable()).getBitmap();
            long clicked;
            synchronized (server) { // the server answers the picture only once the click has returned
                long t = System.currentTimeMillis();
                LockSafeActivity.getProgressDialog(safe).findViewById(R.id.captchacode_change_btn).performClick();
                clicked = System.currentTimeMillis() - t;
            }
            assertTrue("click held the screen " + clicked + " ms", clicked < 5000);
            await(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap() != first);
            assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap() != first);
            assertEquals(null, message());
        } finally {
            DialogUtil.dismissDialog();
            server.stop();
        }
    }

    /** The text of the message dialog in front, or null. */
    private static String message() {
        TextView view = DialogUtil.currentDialog() == null ? null : (TextView) DialogUtil.currentDialog().findViewById(R.id.message_view);
        return view == null ? null : view.getText().toString();
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Draws through the cells (0..8, row by row) with one finger. */
    static void draw(LockPatternView view, int... cells) {
        float cell = view.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * cell, y = (cells[i] / 3 + 0.5f) * cell;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
