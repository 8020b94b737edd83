package com.tencent.qqphonebook.ui.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import qxinserver.QXinServer;
import unnamed.EventCenter;
import unnamed.ServiceLocator;

/** The own card's signature, logged in to the IM stand-in: saved on the card, kept by the server, shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.cardsig") // a sandbox of its own: a fresh process for the app's singletons
public class PersonalCardSignatureTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    /** A signature saved on the card is kept by the server: the card opened again fetches and shows it. */
    @Test
    public void savedSignatureIsKeptAndShownWhenTheCardIsFetchedAgain() throws Exception {
        server = QXinStandIn.startLoggedIn();
        PersonalCardEditActivity card = openFetchedCard();

        ((EditText) card.findViewById(2131427995)).setText("Zhang San");
        ((EditText) card.findViewById(2131428002)).setText("Busy today");
        card.findViewById(R.id.public_title_bar_end_button).performClick();
        assertTrue("kept on the server", QXinStandIn.await(() -> "Busy today".equals(server.getSignature("13800000001")), 8000));

        PersonalCardEditActivity again = PersonalCardEditActivityTest.openCard();
        assertTrue("shown again", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "Busy today".equals(((EditText) again.findViewById(2131428002)).getText().toString());
        }, 8000));
    }

    /** The card opened from the settings, once its own signature fetch has answered. */
    static PersonalCardEditActivity openFetchedCard() throws Exception {
        AtomicInteger sigFetches = new AtomicInteger();
        ((EventCenter) ServiceLocator.getService("EventCenter")).addListener((topic, what, tag, result, data) -> {
            if (what == 24) {
                sigFetches.incrementAndGet(); // the card's own signature fetch has answered
            }
        }, new String[] {"globalevent_qxin"});
        PersonalCardEditActivity card = PersonalCardEditActivityTest.openCard();
        assertTrue("first fetch", QXinStandIn.await(() -> sigFetches.get() > 0, 8000));
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }
}
