package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.QXinPeer;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import QXIN.SCPushMsg;
import qxinserver.QXinServer;
import unnamed.ConfigManager;
import unnamed.ContactEngine;
import unnamed.FriendEngine;
import unnamed.MicroMsgEngine;

/**
 * Open a contact's thread, type and send: while the number is no IM account the text goes as
 * SMS; once it is an IM friend, on the IM route (smart routing off in the settings), the compose
 * screen hands the text to the IM engine, which sends CSSendMsg; the server's answer files it as
 * sent and the friend's account receives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeImSendTest") // a fresh process for the app's singletons
public class ComposeImSendTest {
    private QXinServer server;

    @After
    public void tearDown() {
        MicroMsgEngine.getInstance().stop();
        server.stop();
    }

    @Test
    public void textToAnImFriendGoesAsImAndIsMarkedSent() throws Exception {
        server = QXinStandIn.start();
        server.addAccount("13800000001", "0123456789abcdef");
        QXinStandIn.saveAccount("13800000001", 1001L, "0123456789abcdef");
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        ContentResolver cr = app.getContentResolver();
        ContactRows.insert("Bob", "13800000002");
        TabConversationListTest.sms(cr, "inbox", "13800000002", "hi from bob", System.currentTimeMillis() - 60000, 1);
        QXinPeer bob = new QXinPeer(server.getPort(), "13800000002", 1002L);

        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        assertTrue("logged in", QXinStandIn.await(() -> server.isOnline("13800000001")
                && MicroMsgEngine.getInstance().isReady(), 8000));
        // The user chose IM over smart routing in the message settings.
        ConfigManager.getInstance().getSettings().putBoolean("SET_ENABLE_SMART_ROUTE_MSG", false);
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        int first = tab.listView.getHeaderViewsCount();
        QXinStandIn.await(() -> tab.listView.getAdapter().getCount() > first + tab.listView.getFooterViewsCount(), 3000);
        ListAdapter adapter = tab.listView.getAdapter();
        tab.listView.performItemClick(adapter.getView(first, null, tab.listView), first, adapter.getItemId(first));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        CombineComposeMsgActivity compose = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup().get();
        EditText input = compose.findViewById(R.id.embedded_text_editor);

        // Bob's number is no IM account yet: the text goes as SMS, though the line is up.
        input.setText("by sms");
        compose.findViewById(R.id.send_button_sms).performClick();
        for (int i = 0; i < 100 && ComposeSendTest.lastSent() == null; i++) {
            ComposeSendTest.idle(10);
            ComposeSendTest.runStartedServices(app);
        }
        assertNotNull("sent by SmsManager", ComposeSendTest.lastSent());
        assertEquals("by sms", String.join("", ComposeSendTest.lastSent().getParts()));

        // Bob's number in the contacts is an IM account the app knows (as the friend match leaves it).
        assertTrue("contacts loaded", QXinStandIn.await(() -> ContactEngine.getInstance().findContacts("13800000002", false) != null, 5000));
        FriendEngine.getInstance().addFriend(1002L, 13800000002L, false);

        input.setText("hello bob over im");
        compose.findViewById(R.id.send_button_sms).performClick();

        assertTrue("marked sent", QXinStandIn.await(() -> ComposeSendTest.smsType(cr, "hello bob over im") == 2, 8000));
        SCPushMsg push = bob.nextPush();
        assertNotNull("relayed to bob", push);
        assertEquals("hello bob over im", new String(push.getData(), StandardCharsets.UTF_8));
        bob.close();
    }
}
