/*
 * Runs a dial on its own thread for DualSimManager.dialNumber.
 */
package unnamed;

import android.content.Context;

class SimCallThread extends Thread
{
  final DualSimManager manager;
  final Context context;
  final String phoneNumber;
  final int slotIndex;

  SimCallThread(DualSimManager dualSimManager, Context context, String phoneNumber, int slotIndex)
  {
    this.manager = dualSimManager;
    this.context = context;
    this.phoneNumber = phoneNumber;
    this.slotIndex = slotIndex;
  }

  public void run()
  {
    // The device is fetched when the thread runs, not when it was created, so a switch in between
    // changes which device dials.
    this.manager.simHelper.getSimInterface().dial(this.context, this.phoneNumber, this.slotIndex);
  }
}
