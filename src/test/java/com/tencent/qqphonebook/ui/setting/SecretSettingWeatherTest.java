package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import QXIN.WeatherDayInfo;
import qxinserver.QXinServer;
import unnamed.DialogUtil;
import unnamed.MessageStorage;
import unnamed.ServerInfo;

/**
 * The hidden settings' city weather query: the city typed in goes to the IM server as a weather
 * query, and the days the server gives for it are shown. Their group lookup shows the IM group of the id typed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.SecretSettingWeatherTest") // a sandbox of its own: a fresh process for the app's singletons
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the weather query logs in first, in the fresh process
public class SecretSettingWeatherTest {
    private QXinServer server;

    @After
    public void tearDown() {
        DialogUtil.dismissDialog();
        QXinStandIn.stop(server);
    }

    @Test
    public void cityWeatherComesFromTheImServer() throws Exception {
        server = QXinStandIn.start();
        server.setWeather("成都", new WeatherDayInfo("2026-12-14", 3, 12, 1, "多云", 2, "阴", "北风", "南风", "2级", "3级", new byte[0]));
        QXinStandIn.logIn(server);

        String text = ask(R.id.query_city_weather, "成都");
        assertTrue(text, text.contains("成都") && text.contains("2026-12-14") && text.contains("温度: 3 12") && text.contains("天气: 多云 阴"));
    }

    @Test
    public void groupIdLookupShowsTheGroup() {
        ServerInfo group = new ServerInfo();
        group.setTaskId(77);
        group.setName("同事群");
        new MessageStorage(1).getGIdFromMembers("10001", group);

        String text = ask(R.id.search_groupid, "77");
        assertTrue(text, text.contains("grpName:同事群"));
    }

    /** The hidden settings' row asks for a value in a dialog; the answer's text. */
    private static String ask(int row, String value) {
        openSecretSettings().findViewById(row).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(2131428860)).setText(value);
        ask.findViewById(2131427380).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) DialogUtil.currentDialog().findViewById(R.id.message_view)).getText().toString();
    }

    /** The hidden settings, opened as a user does: the settings menu shown eight times, then its new row. */
    static SecretSettingActivity openSecretSettings() {
        MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        Menu menu = new RoboMenu(settings);
        for (int i = 0; i < 8; i++) {
            settings.onPrepareOptionsMenu(menu);
        }
        settings.findViewById(R.id.item_msg_secrete_setting).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(SecretSettingActivity.class, next).setup().get();
    }
}
