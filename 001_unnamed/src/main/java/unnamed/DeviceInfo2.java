package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

public final class DeviceInfo2 {
  private String unknownValue = "=?";

    /**
     * Build.MANUFACTURER requires API level 4.
     */
    @TargetApi(4)
    public String getManufacturer()
    {
        return Build.MANUFACTURER;
    }

}
