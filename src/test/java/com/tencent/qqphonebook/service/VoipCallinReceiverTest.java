package com.tencent.qqphonebook.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.customcall.InCallScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.CallDirection;
import unnamed.CallPeer;
import unnamed.CallState;
import unnamed.ContactEngine;
import unnamed.CoreManager;
import unnamed.VTalkManager;

/**
 * An incoming VTalk call: the broadcast opens the in-call screen with the caller, hanging up ends
 * the call and closes the screen. The native engine isn't here, so the test sets the incoming call
 * in the call manager as the engine would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.VoipCallinReceiverTest")
public class VoipCallinReceiverTest {

    @Test
    public void incomingCallShowsTheCallerAndHangUpEndsIt() {
        PhoneProviders.install();
        ContactRows.insert("张三", "13800138000");
        Application app = RuntimeEnvironment.getApplication();
        // The app is started as a person would: the launcher loads the contacts.
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(PhoneBookActivity.class, main).setup();
        ContactRows.await(() -> ContactEngine.getInstance().findContacts("13800138000", false) != null);
        VTalkManager manager = CoreManager.getInstance().getVTalkManager();
        Intent started = ring(app, manager);
        assertEquals(InCallScreen.class.getName(), started.getComponent().getClassName());

        ActivityController<InCallScreen> controller = Robolectric.buildActivity(InCallScreen.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        InCallScreen screen = controller.get();
        assertEquals("张三", ((TextView) screen.findViewById(R.id.name_text_7f0b008b)).getText().toString());
        assertEquals("13800138000", ((TextView) screen.findViewById(R.id.contact_layout)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hangup_panel).getVisibility());

        screen.findViewById(R.id.btn_hangup_layout).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(CallState.IDLE, manager.getCallInfo().getState());
        controller.pause().stop().destroy();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.VoipCallinHandleTouched")
    public void handleTouchedWithoutDraggingNeitherAnswersNorHangsUp() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PhoneBookActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        VTalkManager manager = CoreManager.getInstance().getVTalkManager();
        InCallScreen screen = Robolectric.buildActivity(InCallScreen.class, ring(app, manager)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The slide handle pressed and let go where it lies: the call keeps ringing.
        View handle = screen.findViewById(2131427603);
        long t = android.os.SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(manager.isCallAnswered());
        assertFalse(screen.isFinishing());
    }

    /** An incoming call from 13800138000 reaches the receiver; returns the screen it starts. */
    private static Intent ring(Application app, VTalkManager manager) {
        manager.getCallInfo().setDirection(CallDirection.INCOME);
        manager.getCallInfo().setPeer(CallPeer.create("13800138000", 1001L));
        manager.setState(CallState.CALL_INCOMING);
        app.sendBroadcast(new Intent().setClass(app, VoipCallinReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
