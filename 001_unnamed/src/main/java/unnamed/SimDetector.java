/*
 * Contract for probing for a dual-SIM device, with a context and a force flag.
 */
package unnamed;

import android.content.Context;

public abstract interface SimDetector
{
  public abstract DualSimDevice detectSim(Context context, boolean force)
    throws SearchException;

  public abstract DetectorConfig[] getDetectorConfigs();
}
