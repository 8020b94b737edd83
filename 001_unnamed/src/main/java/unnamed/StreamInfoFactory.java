/*
 * Fills a new StreamInfo with type, packet sequence, length, packet count and flags, storing each
 * value unchanged.
 */
package unnamed;

import QXIN.StreamInfo;

public class StreamInfoFactory {

    public static StreamInfo createStreamInfo(int type, short packSeq, int length, short packNum, byte flags) {
        StreamInfo info = new StreamInfo();
        info.type = type;
        info.packSeq = packSeq;
        info.length = length;
        info.packNum = packNum;
        info.flags = flags;
        return info;
    }
}
