package com.tencent.qqphonebook.component.dualsim;

/**
 * Plain stand-in for the MTK "W" dual-SIM device class, which the tree lacks: it behaves as
 * MTKDualSimV2, so the MTK checks and detection can run.
 */
public class MTKDualSimW extends MTKDualSimV2 {
}
