package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqphonebook.views.otherview.YellowTipView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qxinserver.QXinServer;
import unnamed.ConfigManager;
import unnamed.MicroMsgEngine;

/**
 * The contacts tab's tip bars (TipsPresenter): after ten contact changes the tip bar offers the backup,
 * and with an activated account the follow shortcut shows and opens the follow screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "contacttest.tips") // a sandbox of its own: a fresh process for the app's singletons
public class TabContactTipsTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void tipBarOffersTheBackupAndFollowShortcutOpensTheFollowScreen() throws Exception {
        PhoneProviders.install();
        ConfigManager.getInstance().getPreferences().putInt("contacts_change_count", 10);
        server = QXinStandIn.startActivated();
        TabContactActivity tab = TabContactActivityTest.openTab();
        shadowOf(Looper.getMainLooper()).idle();
        YellowTipView tip = tab.findViewById(R.id.tip_view_7f0b0186);
        assertEquals(View.VISIBLE, tip.getVisibility());
        TextView text = tip.findViewById(R.id.id_yellow_message);
        assertEquals(tab.getString(2131166930), text.getText().toString());
        text.performClick();
        assertEquals(SyncActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        View shortcut = tab.findViewById(R.id.shortcut_bar);
        assertEquals(View.VISIBLE, shortcut.getVisibility());
        assertTrue(QXinStandIn.await(() -> MicroMsgEngine.getInstance().isConnected(), 8000));
        shortcut.performClick();
        assertEquals(FocusBatchActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }
}
