package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

public final class DeviceBuildInfo {
  /** The application context; PhoneBookApp sets it with AppContext.context. */
  public static android.content.Context context;
  private String unknownValue = "=?";

  /** Whether a contact's name is written as one plain N field (the legacy contact store, SDK below 5). */
  public static boolean isSimpleNameFormat() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR;
  }

    /**
     * Build.MANUFACTURER requires API level 4.
     */
    @TargetApi(4)
    public String getManufacturer()
    {
        return Build.MANUFACTURER;
    }

}
