/*
 * Probes an HTC content provider for a dual-SIM layout and returns the first device that confirms
 * itself: HTCDualSim first, then HTCDualSimW as a fallback, or null when neither applies.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.component.dualsim.HTCDualSim;
import com.tencent.qqphonebook.component.dualsim.HTCDualSimW;
import com.tencent.tmsecure.utils.Log;

public class HtcSimDetector
  implements SimDetector
{
  public DualSimDevice detectSim(Context paramContext, boolean paramBoolean)
    throws SearchException
  {
    Log.i("htc_tag", "HTCPriorityDetector detecting");
    AppContext.getModel().toLowerCase();
    Log.i("htc_tag", "not a HTCDualSimW");
    // A null cursor ends detection with null.
    SafeCursor localSafeCursor = new ContentHelper(paramContext).query(Constants.HTC_URI, null, null, null, null);
    Log.i("htc_tag", new StringBuilder().append("cursor ?= null : ").append(localSafeCursor == null).toString());
    DualSimDevice htcDualSim;
    if (localSafeCursor != null)
    {
      // HTC dual-SIM providers expose an "is_cdma_format" column
      if (localSafeCursor.getColumnIndex("is_cdma_format") >= 0)
        htcDualSim = new HTCDualSim();
      else
        htcDualSim = null;
      // The cursor is needed only for the column check, so it is closed before any device probing.
      localSafeCursor.close();
    }
    else
    {
      htcDualSim = null;
    }
    Log.i("htc_tag", new StringBuilder().append("simInterface ?= null : ").append(htcDualSim == null).toString());
    if (htcDualSim != null)
    {
      DualSimDevice localSimInterface = htcDualSim.detectSim(paramContext, paramBoolean);
      if (localSimInterface != null)
        return localSimInterface;
      // HTCDualSimW is tried only after the column check passed and HTCDualSim itself returned
      // null.
      DualSimDevice localHTCDualSimW = new HTCDualSimW();
      Log.i("htc_tag", "new HTCDualSimW()");
      DualSimDevice localDetectedSimW = localHTCDualSimW.detectSim(paramContext, paramBoolean);
      if (localDetectedSimW != null)
      {
        Log.i("htc_tag", "return HTCDualSimW()");
        return localDetectedSimW;
      }
    }
    Log.i("htc_tag", "HTCPriorityDetector return null");
    return null;
  }

  /**
   * Returns null rather than an empty array, so callers must check before iterating.
   */
  public DetectorConfig[] getDetectorConfigs()
  {
    return null;
  }
}
