package unnamed;

import android.net.wifi.WifiManager;

 /**
  * Restores the Wi-Fi state captured before getMacAddress switched Wi-Fi on.
  */
 final class WifiEnableRunnable implements Runnable
  {
    final WifiManager wifiManager;
    final boolean enabled;

    WifiEnableRunnable(WifiManager wifiManager, boolean enabled)
    {
      this.wifiManager = wifiManager;
      this.enabled = enabled;
    }

    @Override
    public void run()
    {
      wifiManager.setWifiEnabled(enabled);
    }
  }
