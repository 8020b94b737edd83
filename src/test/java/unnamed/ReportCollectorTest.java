package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import BELNONOR.MAP_SUI;
import BELNONOR.MAP_SUI_DETAIL;
import BELNONOR.MAP_SUI_ITEM;

import com.qq.jce.wup.UniPacket;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;
import com.tencent.qqphonebook.views.ScrollLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import standin.sync.SyncServer;

/**
 * A counted use (entering quick dial from its tile) goes up in the daily usage report to the
 * report server; a second report the same day is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ReportCollectorTest") // a sandbox of its own: a fresh process for the app's singletons
public class ReportCollectorTest {
    private SyncServer server;
    private String savedUrl;

    @Before
    public void startServer() throws Exception {
        server = new SyncServer();
        int port = server.start(0);
        savedUrl = AppServerConfig.syncUrl;
        AppServerConfig.syncUrl = "http://127.0.0.1:" + port + "/android";
    }

    @After
    public void stopServer() {
        AppServerConfig.syncUrl = savedUrl;
        server.stop();
    }

    @Test
    public void dailyReportCarriesTheCountedUse() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        host.findViewById(R.id.id_7f0b0414).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabToolActivity tools = (TabToolActivity) host.getLocalActivityManager().getCurrentActivity();
        clickTile((ScrollLayout) tools.findViewById(R.id.test_layout), "Quick dial");

        // The last report went up a day ago (the first one is stamped at the first start).
        ReportSettings.getInstance().recordTime(ReportKey.LAST_REPORT_TIME,
                System.currentTimeMillis() - 25 * 3600 * 1000L);
        new ReportCollector(app).sendOperatingData(true);
        List<UniPacket> reports = waitFor("report.reportSoftUsageInfo_V001", 1);
        MAP_SUI_DETAIL detail = (MAP_SUI_DETAIL) reports.get(0).get("suilist");
        // Each entry names its event under key 1002.
        MAP_SUI quickDial = null;
        for (MAP_SUI_ITEM item : detail.sui_list) {
            for (MAP_SUI sui : item.sui) {
                if (sui.ikv != null && Integer.valueOf(10056).equals(sui.ikv.get(1002))) {
                    quickDial = sui;
                }
            }
        }
        assertTrue(quickDial != null);

        // Reported today (once the sender has stored the confirmed upload's time): the next daily
        // trigger sends nothing.
        for (int i = 0; i < 400 && ReportSettings.getInstance().accumulate(ReportKey.LAST_REPORT_TIME, 0)
                < System.currentTimeMillis() - 3600 * 1000L; i++) {
            Thread.sleep(50);
        }
        new ReportCollector(app).sendOperatingData(true);
        Thread.sleep(300);
        assertEquals(1, server.received("report.reportSoftUsageInfo_V001").size());
    }

    private List<UniPacket> waitFor(String call, int count) throws Exception {
        for (int i = 0; i < 400 && server.received(call).size() < count; i++) {
            Thread.sleep(50);
        }
        return server.received(call);
    }

    private static void clickTile(ScrollLayout pages, String title) {
        for (int p = 0; p < pages.getChildCount(); p++) {
            GridView grid = (GridView) pages.getChildAt(p);
            ListAdapter adapter = grid.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View tile = adapter.getView(i, null, grid);
                if (title.equals(((TextView) ((ViewGroup) tile).getChildAt(2)).getText().toString())) {
                    grid.performItemClick(tile, i, adapter.getItemId(i));
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + title);
    }
}
