package unnamed;

import android.content.Intent;

import com.android.internal.telephony.ITelephony;

/**
 * Abstraction over SIM handling used by DualSimManager; switch methods return true only when the
 * active device actually changed.
 */
public abstract interface SimManager
{
  public abstract DualSimDevice getSimInterface();

  public abstract PhoneType getPhoneType(int paramInt);

  public abstract ITelephony getTelephony(int paramInt);

  public abstract int getSlotFromIntent(Intent paramIntent);

  public abstract boolean switchSimModel(boolean paramBoolean)
    throws SearchException;

  public abstract boolean switchSimDetector(DetectorConfig paramDetectorConfig)
    throws SearchException;
}
