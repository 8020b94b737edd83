package unnamed;

/**
 * SDK 9 to 15: the headset button broadcast of LegacyCallAnswerer, which the phone app only takes
 * from senders holding CALL_PRIVILEGED.
 */
class MidCallAnswerer extends LegacyCallAnswerer {

    @Override
    protected String getPermission() {
        return "android.permission.CALL_PRIVILEGED";
    }
}
