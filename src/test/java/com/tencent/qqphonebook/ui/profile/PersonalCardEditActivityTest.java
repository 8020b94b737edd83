package com.tencent.qqphonebook.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import qxinserver.QXinServer;
import unnamed.MicroMsgEngine;
import unnamed.UserInfoStore;

/**
 * The own business card, logged in to the IM stand-in: opened from the settings hub, it shows the
 * logged-in account's number; a name typed and saved goes to the server, and the screen opened
 * again shows the card fetched back from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.card") // a sandbox of its own: a fresh process for the app's singletons
public class PersonalCardEditActivityTest {
    private QXinServer server;

    @After
    public void tearDown() {
        MicroMsgEngine.getInstance().stop();
        server.stop();
    }

    private PersonalCardEditActivity openCard() {
        MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        hub.findViewById(R.id.item_msg_myinfo_contacts_setting).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(PersonalCardEditActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PersonalCardEditActivity.class, next).setup().get();
    }

    @Test
    public void savedCardGoesToTheServerAndComesBack() throws Exception {
        server = QXinStandIn.start();
        assertTrue(QXinStandIn.launchLoggedIn(server, "13800000001", 1001L, "0123456789abcdef"));

        PersonalCardEditActivity card = openCard();
        assertEquals("13800000001", ((TextView) card.findViewById(2131428000)).getText().toString());
        // the profile is fetched from the server (none kept yet): the card's rows come up
        assertTrue("fetched", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return PersonalCardEditActivity.getCardAdapter(card) != null;
        }, 8000));

        // a card without a name is refused: nothing goes to the server
        ((EditText) card.findViewById(2131427995)).setText("");
        card.findViewById(R.id.public_title_bar_end_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(card.getString(2131166195), ShadowToast.getTextOfLatestToast());
        assertNull(server.getProfile("13800000001"));

        ((EditText) card.findViewById(2131427995)).setText("Zhang San");
        card.findViewById(R.id.public_title_bar_end_button).performClick();
        assertTrue("saved on the server", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return server.getProfile("13800000001") != null && card.isFinishing();
        }, 8000));
        assertEquals("Zhang San", server.getProfile("13800000001").get(Integer.valueOf(UserInfoStore.toProtocolType(0))));

        // opened again, the screen shows the card the server kept
        PersonalCardEditActivity again = openCard();
        assertTrue("shown again", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "Zhang San".equals(((EditText) again.findViewById(2131427995)).getText().toString());
        }, 8000));
    }
}
