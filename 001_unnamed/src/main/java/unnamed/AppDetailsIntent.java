/*
 * Works out which app an intent would reach and, when another app would handle it, rewrites the
 * intent to open that app's details screen in system settings. The constructor copies the intent's
 * filter parts and then calls resolveAction once. resolveAction sets state to 0 when nothing
 * resolves, 1 for this app's own package, 2 for the system chooser or the settings package, and 4
 * for any other app. launch starts the intent in every state except 1 and flags that a return is
 * expected.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

public class AppDetailsIntent {
   private Context context;
   private Intent intent;
   /**
    * This is a filter-only copy (action, data, type, component, categories) taken before
    * resolveAction can rewrite intent. It is used to restore the intent in state 2.
    */
   private Intent originalIntent;
   private PackageManager packageManager;
   private byte state;

   public AppDetailsIntent(Context context, Intent intent, PackageManager pm) {
      this.context = context;
      this.intent = intent;
      this.originalIntent = intent.cloneFilter();
      this.packageManager = pm;
      this.resolveAction();
   }

   public void resolveAction() {
      // Only activities that accept the default category count.
      ResolveInfo resolverInfo = this.packageManager.resolveActivity(this.intent, PackageManager.MATCH_DEFAULT_ONLY);
      if(resolverInfo != null && resolverInfo.activityInfo != null) {
         if("com.tencent.qqphonebook".equals(resolverInfo.activityInfo.packageName)) {
            this.state = 1;
         } else {
            this.state = 2;
            if(!"com.android.internal.app.ResolverActivity".equals(resolverInfo.activityInfo.name) && !"com.android.settings".equals(resolverInfo.activityInfo.packageName)) {
               this.state = 4;
               int sdkVer = AppContext.getSdkVersion();
               String pkgNameFieldVal;
               // API 9 and later have a public details action that takes a package: URI. Older
               // releases need an explicit component plus a package-name extra, and the extra's
               // key differs between API 8 and earlier releases.
               if(sdkVer >= 9) {
                  this.intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                  Uri intentURI = Uri.fromParts("package", resolverInfo.activityInfo.packageName, (String)null);
                  this.intent.setData(intentURI);
               } else {
                  if(sdkVer == 8) {
                     pkgNameFieldVal = "pkg";
                  } else {
                     pkgNameFieldVal = "com.android.settings.ApplicationPkgName";
                  }

                  this.intent.setAction("android.intent.action.VIEW");
                  this.intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                  this.intent.putExtra(pkgNameFieldVal, resolverInfo.activityInfo.packageName);
               }

            } else {
               // Restores the untouched filter, so a chooser or settings target launches the
               // caller's action and data as given; cloneFilter does not carry extras over.
               this.intent = this.originalIntent.cloneFilter();
            }
         }
      }
   }

   public byte getState() {
      return this.state;
   }

   public boolean isOwnApp() {
      return this.state == 1;
   }

   public void launch() {
      // Bit 0 is set only in state 1, so states 0, 2 and 4 all launch.
      if((this.state & 1) == 0) {
         try {
            this.intent.putExtra(ActivityLauncher.EXTRA_RECORD_RETURN, true);
            this.context.startActivity(this.intent);
            // Set only after startActivity returns. When no activity is found, the exception skips
            // this line and a short toast is shown instead.
            ActivityLauncher.returnPending = true;
         } catch (ActivityNotFoundException e) {
            ToastUtils.showToastWithDuration("您的系统可能暂不支持操作", Toast.LENGTH_SHORT);
         }
      }

   }
}
