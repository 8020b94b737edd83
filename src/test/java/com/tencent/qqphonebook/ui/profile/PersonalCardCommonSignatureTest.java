package com.tencent.qqphonebook.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import qxinserver.QXinServer;

/** The own card's common signatures: one saved with "keep as common signature" ticked is offered by the picker on the next open. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.cardcommonsig") // a sandbox of its own: a fresh process for the app's singletons
public class PersonalCardCommonSignatureTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void keptSignatureIsPickedOnTheNextOpen() throws Exception {
        server = QXinStandIn.startLoggedIn();
        PersonalCardEditActivity card = PersonalCardSignatureTest.openFetchedCard();
        ((EditText) card.findViewById(2131427995)).setText("Zhang San");
        ((EditText) card.findViewById(2131428002)).setText("Busy today");
        card.findViewById(2131428004).performClick(); // keep as common signature
        card.findViewById(R.id.public_title_bar_end_button).performClick();
        assertTrue("saved", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return card.isFinishing();
        }, 8000));

        PersonalCardEditActivity again = PersonalCardEditActivityTest.openCard();
        EditText signature = (EditText) again.findViewById(2131428002);
        assertTrue("fetched again", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "Busy today".equals(signature.getText().toString());
        }, 8000));
        signature.setText("");
        again.findViewById(2131428005).performClick(); // 选择常用签名
        ListView[] picker = new ListView[1];
        assertTrue("picker shown", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            picker[0] = ShadowDialog.getLatestDialog() == null ? null : list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            return picker[0] != null;
        }, 10000));
        assertEquals(1, picker[0].getAdapter().getCount());
        assertEquals("Busy today", picker[0].getAdapter().getItem(0));
        picker[0].performItemClick(null, 0, 0);
        assertEquals("Busy today", signature.getText().toString());
    }

    private static ListView list(View v) {
        for (int i = 0; !(v instanceof ListView) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null)
                return found;
        }
        return v instanceof ListView ? (ListView) v : null;
    }
}
