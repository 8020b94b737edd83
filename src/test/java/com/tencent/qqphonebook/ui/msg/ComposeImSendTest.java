package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.QXinPeer;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import QXIN.SCPushMsg;
import QXIN.STM_TYPE;
import QXIN.StreamData;
import com.qq.taf.jce.JceInputStream;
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
    private QXinPeer bob;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    /** Logged in as 13800000001, with Bob (13800000002, not yet a friend) on the server: Bob's thread from the messages tab. */
    private CombineComposeMsgActivity openBobsThread(Application app) throws Exception {
        server = QXinStandIn.startActivated();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        ContentResolver cr = app.getContentResolver();
        ContactRows.insert("Bob", "13800000002");
        TabConversationListTest.sms(cr, "inbox", "13800000002", "hi from bob", System.currentTimeMillis() - 60000, 1);
        bob = new QXinPeer(server.getPort(), "13800000002", 1002L);

        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        assertTrue("logged in", QXinStandIn.await(() -> server.isOnline("13800000001")
                && MicroMsgEngine.getInstance().isReady(), 8000));
        // The user chose IM over smart routing in the message settings.
        ConfigManager.getInstance().getSettings().putBoolean("SET_ENABLE_SMART_ROUTE_MSG", false);
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        int first = tab.listView.getHeaderViewsCount();
        QXinStandIn.await(() -> tab.listView.getAdapter().getCount() > first + tab.listView.getFooterViewsCount(), 8000);
        ListAdapter adapter = tab.listView.getAdapter();
        tab.listView.performItemClick(adapter.getView(first, null, tab.listView), first, adapter.getItemId(first));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        return Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup().get();
    }

    @Test
    @Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeImGraffiti")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawnGraffitiGoesToTheImFriend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = openBobsThread(app);
        ConfigManager.getInstance().getSettings().putBoolean("SET_ENABLE_SMART_ROUTE_MSG", false);
        assertTrue("contacts loaded", QXinStandIn.await(() -> ContactEngine.getInstance().findContacts("13800000002", false) != null, 8000));
        FriendEngine.getInstance().addFriend(1002L, 13800000002L, false);

        // the attach menu's graffiti (item id 7, on its second page)
        compose.findViewById(R.id.compose_attach).performClick();
        GridView page = (GridView) ((HorizontalScrollGridView) compose.findViewById(R.id.attach_gridview)).gridViews.get(1);
        ListAdapter items = page.getAdapter();
        assertEquals(7, items.getItemId(0));
        page.performItemClick(items.getView(0, null, page), 0, 7);
        ShadowActivity.IntentForResult draw = shadowOf(compose).getNextStartedActivityForResult();
        assertEquals(GraffitiTabActivity.class.getName(), draw.intent.getComponent().getClassName());
        GraffitiTabActivity tabs = GraffitiTabActivityTest.drawAndUse(draw.intent);
        shadowOf(compose).receiveResult(draw.intent, shadowOf(tabs).getResultCode(), shadowOf(tabs).getResultIntent());
        compose.findViewById(R.id.send_button_sms).performClick();

        byte[] png = Files.readAllBytes(new File(shadowOf(tabs).getResultIntent().getData().getPath()).toPath());
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        StreamData chunk;
        do {
            SCPushMsg push = bob.nextPush();
            assertNotNull("picture stream to bob", push);
            assertEquals(2, push.getInfo().type);
            JceInputStream in = new JceInputStream(push.getData());
            in.setServerEncoding("UTF-8");
            chunk = new StreamData();
            chunk.readFrom(in);
            assertEquals(STM_TYPE._STREAM_PIC, chunk.info.type);
            got.write(chunk.data);
        } while (chunk.info.packSeq < chunk.info.packNum);
        assertArrayEquals(png, got.toByteArray());
        // the sent picture shows in Alice's open thread
        assertTrue("a picture bubble", QXinStandIn.await(() -> ComposePttTest.pictureBubbles(compose) == 1, 15000));
        bob.close();
    }

    @Test
    @Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeImGalleryPhoto")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPhotoWithCaptionGoesToTheImFriend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = openBobsThread(app);
        assertTrue("contacts loaded", QXinStandIn.await(() -> ContactEngine.getInstance().findContacts("13800000002", false) != null, 8000));
        FriendEngine.getInstance().addFriend(1002L, 13800000002L, false);

        // the phone's storage has room; the gallery answers the photo pick with its media provider's uri
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10000, 10000, 10000);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri photo = Uri.parse("content://media/external/images/media/42");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        ShadowActivity.IntentForResult pick = ComposeAttachTest.attach(compose, 1);
        shadowOf(compose).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ((EditText) compose.findViewById(R.id.embedded_text_editor)).setText("the beach");
        compose.findViewById(R.id.send_button_sms).performClick();
        // the picture shows in the open thread, the caption is stored as sent text
        assertTrue("a picture bubble", QXinStandIn.await(() -> ComposePttTest.pictureBubbles(compose) == 1
                && ComposeSendTest.smsType(app.getContentResolver(), "the beach") == 2, 20000));

        ByteArrayOutputStream got = new ByteArrayOutputStream();
        String caption = null;
        StreamData chunk = null;
        while (caption == null || chunk == null || chunk.info.packSeq < chunk.info.packNum) {
            SCPushMsg push = bob.nextPush();
            assertNotNull("picture and caption to bob", push);
            if (push.getInfo().type != 2) {
                caption = new String(push.getData(), StandardCharsets.UTF_8);
                continue;
            }
            JceInputStream in = new JceInputStream(push.getData());
            in.setServerEncoding("UTF-8");
            chunk = new StreamData();
            chunk.readFrom(in);
            got.write(chunk.data);
        }
        assertEquals("the beach", caption);
        assertArrayEquals(jpeg.toByteArray(), got.toByteArray());
        bob.close();
    }

    @Test
    public void textToAnImFriendGoesAsImAndIsMarkedSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = openBobsThread(app);
        ContentResolver cr = app.getContentResolver();
        EditText input = compose.findViewById(R.id.embedded_text_editor);

        // Bob's number is no IM account yet: the text goes as SMS, though the line is up.
        input.setText("by sms");
        compose.findViewById(R.id.send_button_sms).performClick();
        for (long end = System.currentTimeMillis() + 8000; ComposeSendTest.lastSent() == null && System.currentTimeMillis() < end; ) {
            ComposeSendTest.idle(10);
            ComposeSendTest.runStartedServices(app);
        }
        assertNotNull("sent by SmsManager", ComposeSendTest.lastSent());
        assertEquals("by sms", String.join("", ComposeSendTest.lastSent().getParts()));

        // Bob's number in the contacts is an IM account the app knows (as the friend match leaves it).
        assertTrue("contacts loaded", QXinStandIn.await(() -> ContactEngine.getInstance().findContacts("13800000002", false) != null, 8000));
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
