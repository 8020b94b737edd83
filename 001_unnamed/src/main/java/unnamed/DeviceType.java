package unnamed;

/** The phone's system family, as DeviceUtils.getDeviceType() reads it. */
public enum DeviceType {
    ANDROID,
    /** China Mobile's OPhone (OMS) system on an Android base. */
    OPHONE
}
