package com.tencent.qqphonebook.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tencent.qqphonebook.ui.sync.SyncMainSettingActivity;

import standin.sync.SyncServer;
import unnamed.SyncSdkAccountInfo;
import unnamed.AppServerConfig;
import unnamed.DialogUtil;

/** The IM-account login opened from the sync hub against the stand-in sync server: a login, and a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class QQLoginActivityTest {
    private SyncServer server;

    @Before
    public void startServer() throws Exception {
        server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        server.addAccount("10002", "secret", null, "K7Q2");
        // The app's sync server setting.
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
    }

    @After
    public void stopServer() {
        DialogUtil.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        unnamed.AccountInfo.getInstance().clearLoginState(); // the next test class starts logged out of QQ
    }

    private SyncMainSettingActivity hub;
    private ShadowActivity.IntentForResult loginRequest;

    /** Opens the login from the sync hub's action, as an unbound account does, and logs in there. */
    private QQLoginActivity login(String account, String password) {
        hub = Robolectric.buildActivity(SyncMainSettingActivity.class).setup().get();
        assertEquals(hub.getString(R.string.do_not_link_phone), ((TextView) hub.findViewById(R.id.sync_state_title)).getText().toString());
        hub.findViewById(R.id.btn_sync_action).performClick();
        loginRequest = shadowOf(hub).getNextStartedActivityForResult();
        Intent intent = loginRequest.intent;
        assertEquals(QQLoginActivity.class.getName(), intent.getComponent().getClassName());
        QQLoginActivity activity = Robolectric.buildActivity(QQLoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.login_username_input)).setText(account);
        ((EditText) activity.findViewById(R.id.login_password_input)).setText(password);
        activity.findViewById(R.id.login_login_button).performClick();
        await(activity);
        return activity;
    }

    /** Waits for the login thread's answer: the screen closes, a message shows, or the code picture asks for input. */
    private static void await(QQLoginActivity activity) {
        long end = System.currentTimeMillis() + 8000;
        while (!activity.isFinishing() && message(activity) == null && !(ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.verifyimageview) != null)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    /** The text of the message dialog in front, once it is not the wait dialog; else null. */
    private static String message(QQLoginActivity activity) {
        TextView view = DialogUtil.currentDialog() == null ? null : (TextView) DialogUtil.currentDialog().findViewById(R.id.message_view);
        String text = view == null ? null : view.getText().toString();
        return text == null || text.isEmpty() || text.equals(activity.getString(R.string.please_wait)) ? null : text;
    }

    @Test
    public void rightPasswordLogsInAndReturnsToTheHub() {
        QQLoginActivity activity = login("10001", "secret");
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(7, shadow.getResultCode());
        assertEquals("10001", SyncSdkAccountInfo.getInstance().getAccount());
        assertFalse(SyncSdkAccountInfo.getInstance().getLoginKey().isEmpty());
        // The hub takes the login's result: QQ-message sync stays off and it says so.
        shadowOf(hub).receiveResult(loginRequest.intent, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals(hub.getString(R.string.turn_off_sync), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsThePasswordError() {
        QQLoginActivity activity = login("10001", "wrong");
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.notice_passwd_error), message(activity));
    }

    @Test
    public void verifyCodeAskedIsShownAsItsPictureAndTypedToLogIn() {
        QQLoginActivity activity = login("10002", "secret");
        Dialog verify = ShadowDialog.getLatestDialog();
        ImageView picture = (ImageView) verify.findViewById(R.id.verifyimageview);
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
        // A wrong code is answered with a new picture, and the screen says the code was renewed.
        ((EditText) verify.findViewById(R.id.verifycodeinput)).setText("XXXX");
        verify.findViewById(2131427380).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(activity);
        assertEquals(activity.getString(R.string.verify_code_refresh), ShadowToast.getTextOfLatestToast());
        verify = ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());

        ((EditText) verify.findViewById(R.id.verifycodeinput)).setText("K7Q2");
        verify.findViewById(2131427380).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(activity);
        assertTrue(activity.isFinishing());
        assertEquals("10002", SyncSdkAccountInfo.getInstance().getAccount());
    }

    @Test
    public void verifyCodeRefreshFetchesTheNewPictureWithoutHoldingTheScreen() {
        QQLoginActivity activity = login("10002", "secret");
        ImageView picture = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.verifyimageview);
        Object first = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        long clicked;
        synchronized (server) { // the server answers the picture only once the click has returned
            long t = System.currentTimeMillis();
            ShadowDialog.getLatestDialog().findViewById(R.id.refreshverify).performClick();
            clicked = System.currentTimeMillis() - t;
        }
        assertTrue("click held the screen " + clicked + " ms", clicked < 5000);
        for (long end = System.currentTimeMillis() + 8000; ((BitmapDrawable) picture.getDrawable()).getBitmap() == first
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap() != first);
        assertFalse(activity.isFinishing());
    }
}
