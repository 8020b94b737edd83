package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.robolectric.Shadows.shadowOf;

/** NetConfig reads the connection and picks the WAP proxy the HTTP code goes through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetConfigTest {

    private void connect(int type, String apn) {
        Context context = RuntimeEnvironment.getApplication();
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED);
        shadowOf(info).setExtraInfo(apn);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
        NetConfig.refresh(context);
    }

    @Test
    public void wapApnGoesThroughItsOperatorProxy() {
        connect(ConnectivityManager.TYPE_MOBILE, "CMWAP");
        assertEquals(NetConfig.TYPE_MOBILE, NetConfig.networkType);
        assertTrue(NetConfig.useProxy);
        assertEquals("10.0.0.172", NetConfig.proxyHost);
        assertEquals(0, NetConfig.proxyType);

        connect(ConnectivityManager.TYPE_MOBILE, "ctwap");
        assertEquals("10.0.0.200", NetConfig.proxyHost);
        assertEquals(1, NetConfig.proxyType);
    }

    @Test
    public void wifiAndNetApnsGoDirect() {
        connect(ConnectivityManager.TYPE_MOBILE, "cmnet");
        assertFalse(NetConfig.useProxy);
        assertNull(NetConfig.proxyHost);

        connect(ConnectivityManager.TYPE_WIFI, null);
        assertEquals(4, NetConfig.networkType);
        assertFalse(NetConfig.useProxy);
    }
}
