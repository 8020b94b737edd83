/*
 * Connects to a Wi-Fi network by SSID. It turns Wi-Fi on if needed, waits for it to be enabled and
 * builds a configuration for an open, WEP or WPA network. It then removes a saved network with the
 * same SSID and adds and enables the new one. It returns false when Wi-Fi cannot be turned on, the
 * security type is unrecognized or enabling the added network fails.
 */
package unnamed;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.Iterator;

public class WifiConnector {
    WifiManager wifiManager;

    public WifiConnector(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public boolean connect(String ssid, String password, String securityType) {
        // If setWifiEnabled refuses, nothing else is tried.
        if (ensureWifiEnabled()) {
            // Wait while Wi-Fi is still being enabled, at most 10 s
            int waits = 0;
            while (this.wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED
                    && this.wifiManager.getWifiState() != WifiManager.WIFI_STATE_UNKNOWN && waits++ < 100) {
                // An interrupt is only logged and the loop keeps polling until the state reads as
                // enabled or unknown, or the wait runs out (Wi-Fi that fails to turn on).
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Built before any saved network is removed, so an unknown security type leaves the
            // saved list untouched.
            WifiConfiguration buildConfiguration = buildConfiguration(ssid, password, securityType);
            if (buildConfiguration != null) {
                WifiConfiguration findConfiguration = findConfiguration(ssid);
                if (findConfiguration != null) {
                    // Only the first saved match is removed, before the new configuration is
                    // added.
                    this.wifiManager.removeNetwork(findConfiguration.networkId);
                }
                // addNetwork gives the new network id, or -1 on failure, in which case enabling
                // fails and false is returned; false as the second argument leaves other networks
                // enabled.
                if (this.wifiManager.enableNetwork(this.wifiManager.addNetwork(buildConfiguration), false)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean ensureWifiEnabled() {
        // Returns true at once if Wi-Fi is already on, otherwise whatever setWifiEnabled reports.
        return !this.wifiManager.isWifiEnabled() ? this.wifiManager.setWifiEnabled(true) : true;
    }

    private WifiConfiguration findConfiguration(String ssid) {
        Iterator it = this.wifiManager.getConfiguredNetworks().iterator();
        while (it.hasNext()) {
            WifiConfiguration wifiConfiguration = (WifiConfiguration) it.next();
            // Saved SSIDs are stored in quotes, so Home is matched against "Home" with the quote
            // marks included.
            if (wifiConfiguration.SSID.equals(new StringBuilder().append("\"").append(ssid).append("\"").toString())) {
                return wifiConfiguration;
            }
        }
        return null;
    }

    private WifiConfiguration buildConfiguration(String ssid, String password, String securityType) {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        // The bit sets are cleared so that only the bits chosen below for the security type are
        // set.
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        wifiConfiguration.SSID = new StringBuilder().append("\"").append(ssid).append("\"").toString();
        // An empty type means an open network: key-management bit 0 (NONE) and an empty WEP key
        // slot.
        if (securityType.equals("")) {
            wifiConfiguration.wepKeys[0] = "";
            wifiConfiguration.allowedKeyManagement.set(0);
            wifiConfiguration.wepTxKeyIndex = 0;
        } else if (securityType.toLowerCase().equals("wep")) {
            // The password is quoted, the form WifiConfiguration uses for an ASCII key.
            wifiConfiguration.wepKeys[0] = new StringBuilder().append("\"").append(password).append("\"").toString();
            wifiConfiguration.hiddenSSID = true;
            // Bit 1 is shared-key authentication, and group cipher bits 0 to 3 allow WEP40,
            // WEP104, TKIP and CCMP.
            wifiConfiguration.allowedAuthAlgorithms.set(1);
            wifiConfiguration.allowedGroupCiphers.set(3);
            wifiConfiguration.allowedGroupCiphers.set(2);
            wifiConfiguration.allowedGroupCiphers.set(0);
            wifiConfiguration.allowedGroupCiphers.set(1);
            wifiConfiguration.allowedKeyManagement.set(0);
            wifiConfiguration.wepTxKeyIndex = 0;
        } else if (securityType.toLowerCase().equals("wpa")) {
            wifiConfiguration.preSharedKey = new StringBuilder().append("\"").append(password).append("\"").toString();
            wifiConfiguration.hiddenSSID = true;
            // Open authentication, TKIP group and pairwise ciphers, WPA-PSK key management and the
            // WPA protocol; status 2 marks the entry as enabled.
            wifiConfiguration.allowedAuthAlgorithms.set(0);
            wifiConfiguration.allowedGroupCiphers.set(2);
            wifiConfiguration.allowedKeyManagement.set(1);
            wifiConfiguration.allowedPairwiseCiphers.set(1);
            wifiConfiguration.allowedProtocols.set(0);
            wifiConfiguration.status = 2;
        } else {
            // Any other type gives null, which connect treats as failure.
            wifiConfiguration = null;
        }
        return wifiConfiguration;
    }
}
