package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.profile.QQLoginActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;
import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import qxinserver.QXinServer;
import standin.sync.SyncServer;
import unnamed.AccountInfo;
import unnamed.AppBootstrap;
import unnamed.AppServerConfig;
import unnamed.DialogUtil;

/** The QQ account of the settings: logging in from the settings hub (reached from the tools tab), the login shown there and on the tools tab, the account shown, and logging out. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.AccountSettingActivityTest") // a sandbox of its own: a fresh process for the app's singletons
public class AccountSettingActivityTest {
    private SyncServer server;

    @Before
    public void setUp() throws Exception {
        server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        // The app's sync server setting.
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
    }

    @After
    public void tearDown() {
        DialogUtil.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The tools tab in front, from the launcher; the text of its login state. */
    private static TabToolActivity toolsTab() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        host.findViewById(R.id.id_7f0b0414).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TabToolActivity) host.getLocalActivityManager().getCurrentActivity();
    }

    private static String loginState(TabToolActivity tools) {
        return ((TextView) tools.findViewById(R.id.tool_user_info)).getText().toString();
    }

    @Test
    public void settingsHubLogsInThenTheAccountScreenShowsItAndLogsOut() throws Exception {
        TabToolActivity tools = toolsTab();
        assertTrue(loginState(tools).endsWith(tools.getString(R.string.setting_account_status_not_logined)));
        tools.findViewById(R.id.tool_settings).performClick();
        Intent toSettings = shadowOf(tools).getNextStartedActivity();
        ActivityController<MainSettingActivity> settings = Robolectric.buildActivity(MainSettingActivity.class, toSettings).setup();
        MainSettingActivity hub = settings.get();
        hub.findViewById(R.id.qq_account_setting_item).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(QQLoginActivity.class.getName(), intent.getComponent().getClassName());
        QQLoginActivity login = Robolectric.buildActivity(QQLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_username_input)).setText("10001");
        ((EditText) login.findViewById(R.id.login_password_input)).setText("secret");
        login.findViewById(R.id.login_login_button).performClick();
        long end = System.currentTimeMillis() + 8000;
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(login.isFinishing());

        // Back in the settings the QQ row is logged in and opens the account; the tools tab says so.
        settings.pause().resume();
        SettingItemOneLine row = (SettingItemOneLine) hub.findViewById(R.id.qq_account_setting_item);
        assertNotEquals(hub.getString(2131166636), String.valueOf(((TextView) row.findViewById(R.id.secondary_text)).getText()));
        row.performClick();
        assertEquals(AccountSettingActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        tools = toolsTab();
        assertTrue(loginState(tools).endsWith(" " + tools.getString(R.string.login)));

        // A restart (the singletons fresh, as in a new process): the host's start reads the login back.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(), "unnamed.AccountInfoHolder"), "INSTANCE", new AccountInfo());
        AppBootstrap.initialized = false;
        tools = toolsTab();
        assertTrue(loginState(tools).endsWith(" " + tools.getString(R.string.login)));
        hub = Robolectric.buildActivity(MainSettingActivity.class, toSettings).setup().get();
        row = (SettingItemOneLine) hub.findViewById(R.id.qq_account_setting_item);
        assertNotEquals(hub.getString(2131166636), String.valueOf(((TextView) row.findViewById(R.id.secondary_text)).getText()));

        Intent account = new Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity.class).putExtra("ACCOUNT_FLAG", true);
        AccountSettingActivity screen = Robolectric.buildActivity(AccountSettingActivity.class, account).setup().get();
        assertEquals("QQ号：10001", ((TextView) screen.findViewById(R.id.account_edit_phonenum)).getText().toString());

        screen.findViewById(R.id.account_edit_quit).performClick();
        DialogUtil.currentDialog().findViewById(2131427380).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals("", AccountInfo.getInstance().getDisplayAlias());
    }

    /** Logging out of the phone's IM account from its account screen forgets the saved account, so no later start logs it in. */
    @Test
    @Config(instrumentedPackages = "sandbox.AccountSettingImLogout")
    public void imLogoutForgetsTheSavedAccount() throws Exception {
        QXinServer im = QXinStandIn.startLoggedIn();
        try {
            MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
            hub.findViewById(R.id.phone_account_setting_item).performClick();
            AccountSettingActivity screen = Robolectric.buildActivity(AccountSettingActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
            screen.findViewById(R.id.account_edit_quit).performClick();
            DialogUtil.currentDialog().findViewById(2131427380).performClick();
            assertTrue(QXinStandIn.await(() -> screen.isFinishing(), 8000));
            assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("qxin_account", 0).getString("mid", ""));
        } finally {
            QXinStandIn.stop(im);
        }
    }
}
