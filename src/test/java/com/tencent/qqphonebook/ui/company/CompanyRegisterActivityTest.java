package com.tencent.qqphonebook.ui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;
import com.tencent.qqphonebook.views.ScrollLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qxinserver.QXinServer;
import standin.sync.SyncServer;
import unnamed.AppServerConfig;
import unnamed.DialogUtil;
import unnamed.MicroMsgEngine;

/**
 * The enterprise contacts, from the tools tab's tile with the IM account logged in: the account
 * and password find the enterprise and get a code texted to the phone, which the screen reads from
 * the inbox; registering opens the colleague search, which finds a member the enterprise server
 * holds, and the tile then opens the search directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.company") // a fresh process for the app's singletons
public class CompanyRegisterActivityTest {
    private QXinServer im;
    private SyncServer server;

    @After
    public void tearDown() {
        DialogUtil.dismissDialog();
        QXinStandIn.stop(im);
        server.stop();
    }

    @Test
    public void registeredWithTheTextedCodeTheSearchFindsAColleague() throws Exception {
        server = new SyncServer();
        AppServerConfig.rtxUrl = "http://127.0.0.1:" + server.start(0) + "/sdk/Sms_Rtx.asp"; // the app's setting
        server.addCompany("acme", "Acme Ltd", "zhang", "secret");
        server.addCompanyMember("acme", "lisi", "Li Si", "13900000001", "Sales");
        server.addCompanyMember("acme", "wangwu", "Wang Wu", "13900000002", "R&D");
        im = QXinStandIn.startActivated();
        Context app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        assertTrue("logged in", QXinStandIn.await(() -> MicroMsgEngine.getInstance().isReady(), 8000));
        host.findViewById(R.id.id_7f0b0414).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabToolActivity tools = (TabToolActivity) host.getLocalActivityManager().getCurrentActivity();

        Intent open = clickTile(tools, "Enterprise contacts");
        assertEquals(CompanyRegisterActivity.class.getName(), open.getComponent().getClassName());
        CompanyRegisterActivity register = Robolectric.buildActivity(CompanyRegisterActivity.class, open).setup().get();
        ((EditText) register.findViewById(R.id.company_account)).setText("zhang");
        ((EditText) register.findViewById(R.id.company_password)).setText("secret");
        register.findViewById(R.id.company_get_code).performClick();
        assertTrue("code texted", QXinStandIn.await(() -> server.getCompanySms("zhang") != null
                && "acme".equals(((TextView) register.findViewById(R.id.company_name)).getText().toString()), 8000));

        // the code SMS arrives in the inbox; the screen reads the code from it
        String sms = server.getCompanySms("zhang");
        ContentValues v = new ContentValues();
        v.put("address", "10690000");
        v.put("body", sms);
        v.put("date", System.currentTimeMillis());
        v.put("type", 1);
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), v);
        EditText code = (EditText) register.findViewById(R.id.company_code);
        assertTrue("code read", QXinStandIn.await(() -> sms.endsWith(code.getText().toString())
                && code.length() == 6, 8000));

        register.findViewById(R.id.company_register).performClick();
        assertTrue("registered", QXinStandIn.await(() -> register.isFinishing(), 8000));
        assertTrue(server.isCompanyRegistered("zhang"));
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(CompanySearchActivity.class.getName(), next.getComponent().getClassName());

        CompanySearchActivity search = Robolectric.buildActivity(CompanySearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.company_search_edit)).setText("li");
        search.findViewById(R.id.company_search).performClick();
        ListView list = (ListView) search.findViewById(R.id.company_result_list);
        assertTrue("found", QXinStandIn.await(() -> list.getAdapter().getCount() > 0, 8000));
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("lisi", ((TextView) row.findViewById(R.id.result_item_name)).getText().toString());
        assertEquals("13900000001", ((TextView) row.findViewById(R.id.result_item_number)).getText().toString());

        // registered, the tile opens the search
        assertEquals(CompanySearchActivity.class.getName(), clickTile(tools, "Enterprise contacts").getComponent().getClassName());
    }

    private static Intent clickTile(TabToolActivity tools, String title) {
        ScrollLayout pages = (ScrollLayout) tools.findViewById(R.id.test_layout);
        for (int p = 0; p < pages.getChildCount(); p++) {
            GridView grid = (GridView) pages.getChildAt(p);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View tile = grid.getAdapter().getView(i, null, grid);
                if (title.equals(String.valueOf(((TextView) ((ViewGroup) tile).getChildAt(2)).getText()))) {
                    grid.performItemClick(tile, i, grid.getAdapter().getItemId(i));
                    shadowOf(Looper.getMainLooper()).idle();
                    Intent intent = shadowOf(tools).getNextStartedActivity();
                    return intent != null ? intent : shadowOf((Activity) tools.getParent()).getNextStartedActivity();
                }
            }
        }
        throw new AssertionError("no tile " + title);
    }
}
