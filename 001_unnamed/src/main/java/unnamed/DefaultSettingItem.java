package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * One kind of intent (dial, call log, SMS, contacts...) and which app answers it by default.
 * getAction: 1 = this app is the default, 2 = another app is the default (perform opens that
 * app's details page so its default can be cleared), 4 = no default yet (perform sends the intent
 * so the system chooser lets the user pick this app), 0 = this app does not handle it.
 */
public class DefaultSettingItem {
    private final Context context;
    private final Intent intent;
    private final int action;
    private String defaultPackage;

    public DefaultSettingItem(Context context, Intent intent, PackageManager pm) {
        this.context = context;
        this.intent = intent;
        this.action = classify(pm);
    }

    private int classify(PackageManager pm) {
        String own = context.getPackageName();
        boolean handled = false;
        for (ResolveInfo info : pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            if (own.equals(info.activityInfo.packageName)) {
                handled = true;
            }
        }
        ResolveInfo preferred = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (preferred == null || preferred.activityInfo == null) {
            return handled ? 4 : 0;
        }
        defaultPackage = preferred.activityInfo.packageName;
        if (own.equals(defaultPackage)) {
            return 1;
        }
        // The system's chooser answers when no app is the default.
        if ("android".equals(defaultPackage)) {
            return handled ? 4 : 0;
        }
        return 2;
    }

    public int getAction() {
        return action;
    }

    public Intent getIntent() {
        return intent;
    }

    public void perform() {
        Intent target;
        if (action == 2) {
            target = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", defaultPackage, null));
        } else if (action == 4) {
            target = new Intent(intent);
        } else {
            return;
        }
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(target);
        } catch (ActivityNotFoundException e) {
            Logger.e("DefaultSettingItem", "perform: ", e);
        }
    }
}
