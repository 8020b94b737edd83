package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telecom.TelecomManager;

import java.util.List;

/**
 * The root plug-in's service ("com.tencent.qqphonebook.plugin.root"): whether root is granted to
 * the app, the state of each root feature (stored through RootSettingBase in the plug-in's
 * config), and the root commands: an emergency call through the root robot provider, clearing the
 * missed-call notification, making the app the preferred dialer.
 */
public class RootPluginManager {
    private static final String STATUS_KEY = "root_status_enabled";

    private ConfigStore store() {
        return ConfigManager.getInstance().getConfig("com.tencent.qqphonebook.plugin.root");
    }

    private static RootSettingBase setting(final FeatureKey key) {
        return new RootSettingBase() {
            @Override
            protected String getCommandName() {
                return key.command;
            }
        };
    }

    public boolean isStatusNotSupported() {
        return !RootChecker.isRooted();
    }

    public boolean isStatusEnabled() {
        return !isStatusNotSupported() && store().getBoolean(STATUS_KEY, false);
    }

    public void setStatusDisabled() {
        store().putBoolean(STATUS_KEY, false);
    }

    public FeatureState getFeatureState(FeatureKey key) {
        return setting(key).getState();
    }

    public boolean setFeatureState(FeatureKey key, FeatureState state) {
        return setting(key).setState(state);
    }

    /** Turns root on with every feature enabled; 0 on success, -1 without root. */
    public int enableAllFeatures() {
        if (isStatusNotSupported()) {
            return -1;
        }
        store().putBoolean(STATUS_KEY, true);
        for (FeatureKey key : FeatureKey.values()) {
            setFeatureState(key, FeatureState.ENABLE);
        }
        return 0;
    }

    /**
     * Asks for root (the settings page's check): a rooted phone turns root on with every feature
     * enabled; an unrooted one is refused and changes nothing.
     */
    public boolean isRooted() {
        return enableAllFeatures() == 0;
    }

    /** Calls the number through the root robot provider; 0 when it placed the call. */
    public int runCommand(String number) {
        return new EmergencyCallSetting().callEmergencyNumber(number);
    }

    /**
     * Makes the app the preferred handler of dial intents over the other dialers; 0 on success,
     * -1 without root or the feature, -2 when the system refuses.
     */
    public int setPreferredActivities() {
        if (!isStatusEnabled() || getFeatureState(FeatureKey.SET_PREFERRED_APPLICATION) != FeatureState.ENABLE) {
            return -1;
        }
        Context context = TpfManager.currentContext();
        PackageManager pm = context.getPackageManager();
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
        List<ResolveInfo> handlers = pm.queryIntentActivities(dial, 0);
        ComponentName[] set = new ComponentName[handlers.size()];
        ComponentName own = null;
        for (int i = 0; i < set.length; i++) {
            set[i] = new ComponentName(handlers.get(i).activityInfo.packageName, handlers.get(i).activityInfo.name);
            if (context.getPackageName().equals(set[i].getPackageName())) {
                own = set[i];
            }
        }
        if (own == null) {
            return -2;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        try {
            pm.addPreferredActivity(filter, IntentFilter.MATCH_CATEGORY_SCHEME, set, own);
        } catch (SecurityException e) {
            Logger.e("RootPlugin", "setPreferredActivities: ", e);
            return -2;
        }
        return 0;
    }

    /** Clears the system's missed-call notification while that feature is on. */
    public void clearMissCall() {
        if (!isStatusEnabled() || getFeatureState(FeatureKey.CLEAR_MISSCALL_NOTIFICATION) != FeatureState.ENABLE) {
            return;
        }
        try {
            TelecomManager telecom = (TelecomManager) TpfManager.currentContext().getSystemService(Context.TELECOM_SERVICE);
            telecom.cancelMissedCallsNotification();
        } catch (SecurityException e) {
            Logger.e("RootPlugin", "clearMissCall: ", e);
        }
    }
}
