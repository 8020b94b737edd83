package unnamed;

import android.content.Context;

/**
 * Runs showMessage off the caller's thread, reading the manager's current SIM device when the
 * thread starts.
 */
class SimCallThread extends Thread
{
  final DualSimManager manager;
  final Context context;
  final String phoneNumber;
  final int slotIndex;

  SimCallThread(DualSimManager dualSimManager, Context paramContext, String paramString, int paramInt)
  {
    this.manager = dualSimManager;
    this.context = paramContext;
    this.phoneNumber = paramString;
    this.slotIndex = paramInt;
  }

  public void run()
  {
    this.manager.simHelper.getSimInterface().dial(this.context, this.phoneNumber, this.slotIndex);
  }
}
