package com.tencent.qqphonebook.component.dualsim;

/**
 * Stands in for the CoolPad two-card device class, which is not rebuilt here: it behaves as the
 * MediaTek device it is grouped with in CustomCallManager.isSimAvailable.
 */
public class CoolPadDualSim extends MTKDualSim {
}
