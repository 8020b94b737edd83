/*
 * Contract that DualSimManager delegates to: it owns the current dual-SIM device, reports per-slot
 * phone type and telephony, and can replace the device at runtime.
 */
package unnamed;

import android.content.Intent;

import com.android.internal.telephony.ITelephony;

public abstract interface SimManager
{
  public abstract DualSimDevice getSimInterface();

  public abstract PhoneType getPhoneType(int slot);

  public abstract ITelephony getTelephony(int slot);

  public abstract int getSlotFromIntent(Intent intent);

  public abstract boolean switchSimModel(boolean dualSim)
    throws SearchException;

  public abstract boolean switchSimDetector(DetectorConfig detectorConfig)
    throws SearchException;
}
