package com.tencent.qqphonebook.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.views.otherview.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
