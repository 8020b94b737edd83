package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import QXIN.WeatherDayInfo;
import qxinserver.QXinServer;

/** A contact's card shows today's weather of the city its number belongs to, as the IM server gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ContactDetailWeatherTest") // a sandbox of its own: a fresh process for the app's singletons
public class ContactDetailWeatherTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void cardShowsWeatherOfNumbersCity() throws Exception {
        server = QXinStandIn.start();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        server.setWeather("成都", new WeatherDayInfo(today, 3, 12, 1, "多云", 2, "阴", "北风", "南风", "2级", "3级", new byte[0]));
        QXinStandIn.logIn(server);
        ContactRows.freshCache();
        long sun = ContactRows.insert("孙七", "13802801234");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT_ID", (int) sun);
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();
        TextView temp = (TextView) card.findViewById(R.id.contact_detail_temp);
        assertTrue("weather shown", QXinStandIn.await(() -> "3 ~ 12°C".equals(temp.getText().toString()), 8000));
        assertEquals(View.VISIBLE, card.findViewById(R.id.contact_detail_weather).getVisibility());
    }
}
