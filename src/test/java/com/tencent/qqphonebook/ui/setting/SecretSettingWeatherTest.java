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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import QXIN.WeatherDayInfo;
import qxinserver.QXinServer;
import unnamed.DialogUtil;

/**
 * The hidden settings' city weather query: the city typed in goes to the IM server as a weather
 * query, and the days the server gives for it are shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.SecretSettingWeatherTest") // a sandbox of its own: a fresh process for the app's singletons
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

        MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        Menu menu = new RoboMenu(settings);
        for (int i = 0; i < 8; i++) {
            settings.onPrepareOptionsMenu(menu);
        }
        settings.findViewById(R.id.item_msg_secrete_setting).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        SecretSettingActivity secret = Robolectric.buildActivity(SecretSettingActivity.class, next).setup().get();

        secret.findViewById(R.id.query_city_weather).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(2131428860)).setText("成都");
        ask.findViewById(2131427380).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView shown = (TextView) DialogUtil.currentDialog().findViewById(R.id.message_view);
        String text = shown.getText().toString();
        assertTrue(text, text.contains("成都") && text.contains("2026-12-14") && text.contains("温度: 3 12") && text.contains("天气: 多云 阴"));
    }
}
