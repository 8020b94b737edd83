package com.tencent.qqphonebook.ui.pengyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.profile.QQLoginActivity;
import com.tencent.qqphonebook.ui.sync.SyncMainSettingActivity;
import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;
import com.tencent.qqphonebook.ui.toolbox.ToolManageActivity;
import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;
import com.tencent.qqphonebook.views.ScrollLayout;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qxinserver.QXinServer;
import standin.sync.SyncServer;
import unnamed.AccountInfo;
import unnamed.AppServerConfig;
import unnamed.ConfigManager;
import unnamed.RecommendItemInfo;

/**
 * Friend import: installed from the tools list and entered from its tile, it fetches the QQ
 * account's friends from the IM stand-in, lists them, and importing fills the matching contact's
 * missing email and birthday in the contacts provider, and its photo from the friend's avatar, which the
 * avatar downloader fetches from the stand-in's HTTP side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.PengyouImportTest")
public class PengyouImportTest {
    private static final String PENGYOU = "com.tencent.qqphonebook.plugin.pengyounet";
    private QXinServer server;
    private SyncServer sync;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
        if (sync != null) {
            sync.stop();
        }
    }

    @Test
    public void friendsFetchedListedAndImported() throws Exception {
        PhoneProviders.install();
        long contactId = ContactRows.insert("李四", "13900000002");
        server = QXinStandIn.start();
        Map<Integer, String> infos = new HashMap<Integer, String>();
        infos.put(0, "李四");
        infos.put(2, "lisi@example.com");
        infos.put(8, "1990-05-06");
        // the avatar URL (type 1); the app appends the size, which the server takes as the unique id
        infos.put(1, "http://127.0.0.1:" + server.startHttp(0) + "/mmd/0_0_lisi-avatar_");
        ByteArrayOutputStream avatar = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, avatar);
        server.putPicture("lisi-avatar", avatar.toByteArray());
        Map<String, Map<Integer, String>> friends = new HashMap<String, Map<Integer, String>>();
        friends.put("13900000002", infos);
        server.setFriends(10001L, friends);
        QXinStandIn.logIn(server);
        AccountInfo.getInstance().setUid(1001L);
        // the user logs in with the QQ account 10001 (from the sync hub) on the sync stand-in
        sync = new SyncServer();
        sync.addAccount("10001", "secret", null, null);
        AppServerConfig.syncUrl = "http://127.0.0.1:" + sync.start(0);
        SyncMainSettingActivity hub = Robolectric.buildActivity(SyncMainSettingActivity.class).setup().get();
        hub.findViewById(R.id.btn_sync_action).performClick();
        QQLoginActivity login = Robolectric.buildActivity(QQLoginActivity.class,
                shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) login.findViewById(R.id.login_username_input)).setText("10001");
        ((EditText) login.findViewById(R.id.login_password_input)).setText("secret");
        login.findViewById(R.id.login_login_button).performClick();
        assertTrue("QQ login", QXinStandIn.await(() -> login.isFinishing(), 8000));

        // install it from the tools list's other plug-ins
        ToolsListActivity list = Robolectric.buildActivity(ToolsListActivity.class).setup().get();
        ListView other = (ListView) list.findViewById(R.id.tools_other);
        for (int i = 0; i < other.getAdapter().getCount(); i++) {
            View row = other.getAdapter().getView(i, null, other);
            if ("Friend import".equals(((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString())) {
                ((ViewGroup) row).getChildAt(0).performClick();
            }
        }
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PENGYOU, detail.getStringExtra("SymbolicName"));
        ToolManageActivity manage = Robolectric.buildActivity(ToolManageActivity.class, detail).setup().get();
        manage.findViewById(R.id.button_action).performClick();
        assertTrue(QXinStandIn.await(() -> ConfigManager.getInstance().getStore(PENGYOU)
                .getBoolean("plugin_info_installed", false), 8000));

        // its tile in the tools tab opens the load screen
        Application app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        host.findViewById(R.id.id_7f0b0414).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabToolActivity tools = (TabToolActivity) host.getLocalActivityManager().getCurrentActivity();
        ScrollLayout pages = (ScrollLayout) tools.findViewById(R.id.test_layout);
        for (int p = 0; p < pages.getChildCount(); p++) {
            GridView grid = (GridView) pages.getChildAt(p);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View tile = grid.getAdapter().getView(i, null, grid);
                if ("Friend import".equals(String.valueOf(((TextView) ((ViewGroup) tile).getChildAt(2)).getText()))) {
                    grid.performItemClick(tile, i, grid.getAdapter().getItemId(i));
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent enter = shadowOf(tools).getNextStartedActivity();
        if (enter == null) {
            enter = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(LoadPengyouNetInfoActivity.class.getName(), enter.getComponent().getClassName());
        LoadPengyouNetInfoActivity load = Robolectric.buildActivity(LoadPengyouNetInfoActivity.class, enter).setup().get();
        load.findViewById(R.id.pengyou_connect_btn).performClick();
        Intent show = shadowOf(load).getNextStartedActivity();
        assertEquals(ShowPengyouContactListActivity.class.getName(), show.getComponent().getClassName());

        // the list screen fetches the friends from the server and shows them
        ShowPengyouContactListActivity screen = Robolectric.buildActivity(ShowPengyouContactListActivity.class, show)
                .setup().get();
        ListView friendList = (ListView) screen.findViewById(R.id.pengyou_contact_list);
        assertTrue("listed", QXinStandIn.await(() -> friendList.getAdapter() != null
                && friendList.getAdapter().getCount() == 1, 10000));
        View row = friendList.getAdapter().getView(0, null, friendList);
        assertEquals("李四", ((TextView) row.findViewById(R.id.select_item_text_name)).getText().toString());
        assertTrue("list picture", QXinStandIn.await(() -> ((RecommendItemInfo) friendList.getAdapter().getItem(0)).image != null, 10000));

        screen.findViewById(R.id.import_selected_btn).performClick();
        assertTrue("imported", QXinStandIn.await(() -> screen.isFinishing(), 10000));
        assertEquals(1, ContactRows.count(Data.CONTENT_URI, Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "=? AND "
                + Email.DATA + "=?", String.valueOf(contactId), Email.CONTENT_ITEM_TYPE, "lisi@example.com"));
        assertEquals(1, ContactRows.count(Data.CONTENT_URI, Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "=?",
                String.valueOf(contactId), Event.CONTENT_ITEM_TYPE));
        assertTrue("photo", QXinStandIn.await(() -> ContactRows.count(Data.CONTENT_URI, Data.CONTACT_ID + "=? AND "
                + Data.MIMETYPE + "=?", String.valueOf(contactId), Photo.CONTENT_ITEM_TYPE) > 0, 10000));
    }
}
