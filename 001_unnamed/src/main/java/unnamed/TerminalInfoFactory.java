/*
 * Builds a TerminalInfo from device fields copied as given. Also offers a low-byte mask of 255,
 * and a success test in which only code 0 counts as success.
 */
package unnamed;

import QXIN.TerminalInfo;

public class TerminalInfoFactory {

    public static TerminalInfo createTerminalInfo(String imei, String models, String manufactor,
                                                  String system, short width, short height) {
        TerminalInfo info = new TerminalInfo();
        info.imei = imei;
        info.models = models;
        info.manufactor = manufactor;
        info.system = system;
        info.width = width;
        info.height = height;
        return info;
    }

    public static long getMask() {
        return 255L;
    }

    public static boolean isSuccess(int code) {
        return code == 0;
    }
}
