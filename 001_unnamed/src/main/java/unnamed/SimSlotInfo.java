/*
 * Serializable holder for one SIM slot's id, slot index, network type, carrier name and enabled
 * flag. Numeric fields start at -1, the carrier name at an empty string and enabled at false, so
 * an instance whose setters were never called keeps those defaults.
 */
package unnamed;

import java.io.Serializable;

public class SimSlotInfo implements Serializable {

    private int simId = -1;
    private int slotIndex = -1;
    private int networkType = -1;
    private String carrierName = "";
    private boolean enabled = false;

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getSimId() {
        return simId;
    }

    public void setSimId(int simId) {
        this.simId = simId;
    }
}
