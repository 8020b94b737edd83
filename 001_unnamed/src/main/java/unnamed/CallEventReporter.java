package unnamed;

/**
 * Logs the events of VTalk calls: an incoming call, a dial and a hang-up.
 */
public class CallEventReporter {
    public static void reportIncoming() {
        Logger.debug("VTalk", "incoming call");
    }

    public static void reportDial() {
        Logger.debug("VTalk", "dial");
    }

    public static void reportHangUp() {
        Logger.debug("VTalk", "hang up");
    }
}
