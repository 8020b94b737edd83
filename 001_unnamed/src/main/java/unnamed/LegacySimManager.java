/*
 * SimManager for old SDK levels. It always wraps a SingleSim device, reports every slot's type as
 * UNKNOWN and refuses every switch.
 */
package unnamed;

import android.content.Intent;

import com.android.internal.telephony.ITelephony;
import com.tencent.qqphonebook.component.dualsim.SingleSim;

public final class LegacySimManager
  implements SimManager
{
  DualSimDevice simInterface;

  public LegacySimManager()
  {
    initSimInterface();
  }

  private void initSimInterface()
  {
    this.simInterface = new SingleSim();
  }

  public PhoneType getPhoneType(int slot)
  {
    return PhoneType.UNKNOWN;
  }

  public DualSimDevice getSimInterface()
  {
    return this.simInterface;
  }

  public ITelephony getTelephony(int slot)
  {
    if (this.simInterface == null)
      return null;
    return this.simInterface.getTelephony(AppContext.context, slot);
  }

  public int getSlotFromIntent(Intent intent)
  {
    // Falls back to slot 0 when no device is held; otherwise the device reads the slot from the
    // intent.
    if (this.simInterface == null)
      return 0;
    return this.simInterface.getSlotFromIntent(intent);
  }

  public boolean switchSimModel(boolean paramBoolean)
  {
    return false;
  }

  public boolean switchSimDetector(DetectorConfig config)
  {
    return false;
  }
}
