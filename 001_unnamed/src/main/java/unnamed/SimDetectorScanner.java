package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.component.dualsim.HisenseDualSimW;
import com.tencent.qqphonebook.component.dualsim.HuaWeiDualSim;
import com.tencent.qqphonebook.component.dualsim.HuaWeiDualSimV2;
import com.tencent.qqphonebook.component.dualsim.KTouchDualSim;
import com.tencent.qqphonebook.component.dualsim.MTKDualSim;
import com.tencent.qqphonebook.component.dualsim.MTKDualSimV2;
import com.tencent.qqphonebook.component.dualsim.MTKDualSimW;
import com.tencent.qqphonebook.component.dualsim.SamsungDualSimV2;
import com.tencent.qqphonebook.component.dualsim.ZTEDualSimW;

/**
 * Plain stand-in for the device scanner, which the tree lacks: asks each known dual-SIM device
 * class in turn to detect itself (HTC through HtcSimDetector) and returns the first that does, or
 * null (single SIM).
 */
public class SimDetectorScanner implements SimDetector {

    public DualSimDevice detectSim(Context ctx, boolean checkContent) throws SearchException {
        Class[] candidates = { MTKDualSimV2.class, MTKDualSim.class, MTKDualSimW.class,
                HuaWeiDualSimV2.class, HuaWeiDualSim.class, SamsungDualSimV2.class,
                ZTEDualSimW.class, HisenseDualSimW.class, KTouchDualSim.class };
        for (Class c : candidates) {
            DualSimDevice device;
            try {
                device = (DualSimDevice) c.newInstance();
            } catch (Throwable t) {
                // A device class that can't be built on this phone is simply not this phone.
                Logger2.e("dual_sim", "detect|skip ", c.getName());
                continue;
            }
            DualSimDevice found = device.detectSim(ctx, checkContent);
            if (found != null) {
                return found;
            }
        }
        return new HtcSimDetector().detectSim(ctx, checkContent);
    }

    /** The scanner offers no detector choices of its own. */
    public DetectorConfig[] getDetectorConfigs() {
        return null;
    }
}
