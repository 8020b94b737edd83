package unnamed;

import android.content.Context;

/**
 * Plain stand-in for the device scanner, which the tree lacks: asks each known dual-SIM device
 * class in turn to detect itself and returns the first that does, or null (single SIM). Classes
 * are looked up by name, so a device class missing from the build is simply skipped.
 */
public class SimDetectorScanner implements SimDetector {
    private static final String PKG = "com.tencent.qqphonebook.component.dualsim.";
    private static final String[] CANDIDATES = { PKG + "MTKDualSimV2", PKG + "MTKDualSim", PKG + "MTKDualSimW",
            "unnamed.HtcSimDetector", PKG + "HuaWeiDualSimV2", PKG + "HuaWeiDualSim", PKG + "SamsungDualSimV2",
            PKG + "ZTEDualSimW", PKG + "HisenseDualSimW", PKG + "KTouchDualSim" };

    public DualSimDevice detectSim(Context ctx, boolean checkContent) throws SearchException {
        for (String name : CANDIDATES) {
            SimDetector detector;
            try {
                detector = (SimDetector) Class.forName(name).newInstance();
            } catch (Throwable t) {
                // A device class that can't be built on this phone is simply not this phone.
                Logger.e("dual_sim", "detect|skip ", name);
                continue;
            }
            DualSimDevice found = detector.detectSim(ctx, checkContent);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The scanner offers no detector choices of its own. */
    public DetectorConfig[] getDetectorConfigs() {
        return null;
    }
}
