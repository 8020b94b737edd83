package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the build's channel values (access key, partner id) from the manifest's meta-data and the
 * version from the installed package.
 */
public class DeviceTypeDetector {
   private final Context context;
   private Bundle metaData;

   public DeviceTypeDetector(Context context) {
      this.context = context;
      try {
         ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
               PackageManager.GET_META_DATA);
         metaData = ai.metaData;
      } catch (Exception e) {
         metaData = null;
      }
   }

   public String getAccessKey() {
      return metaData == null ? null : metaData.getString("ACCESS_KEY");
   }

   public String getPartnerId() {
      Object v = metaData == null ? null : metaData.get("PARTNER_ID");
      return v == null ? null : String.valueOf(v);
   }

   public int getAppVersion() {
      try {
         PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         return pi.versionCode;
      } catch (Exception e) {
         return 0;
      }
   }
}
