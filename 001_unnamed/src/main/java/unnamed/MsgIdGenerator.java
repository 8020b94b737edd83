/*
 * Packs a 32-bit message id and a 24-bit time slot into a 64-bit id whose low byte counts repeats
 * within one slot, all under the instance lock.
 */
package unnamed;

public class MsgIdGenerator {
    long repeatCount = 0L;
    long lastTimeSlot = 0L;

    public MsgIdGenerator() {
    }

    /**
     * A slot earlier than the last one is raised to it, and bits above the low 24 are dropped. For
     * example, msgId 0x01020304 with slot 0x0A0B0C gives 0x010203040A0B0C00. A second call in the
     * same slot gives 0x010203040A0B0C01. After 255 repeats the call moves on to the next slot,
     * where the low byte starts again at 0.
     */
    public synchronized long generateMsgId(long msgId, long timeSlot) {
        if (timeSlot < lastTimeSlot) {
            timeSlot = lastTimeSlot;
        }

        long result = 0L;
        result |= (msgId >>> 24 & 255L) << 56;
        result |= (msgId >>> 16 & 255L) << 48;
        result |= (msgId >>> 8 & 255L) << 40;
        result |= (msgId & 255L) << 32;
        result |= (timeSlot >>> 16 & 255L) << 24;
        result |= (timeSlot >>> 8 & 255L) << 16;
        result |= (timeSlot & 255L) << 8;
        if (lastTimeSlot == timeSlot) {
            Logger.error("QXinProtocolUtils", "REPEATED MSG ID, should add one");
            if (repeatCount < 255L) {
                ++repeatCount;
                result = result & -256L | repeatCount;
            } else {
                Logger.error("QXinProtocolUtils", "REPEATED MSG ID, should call myself recursively");
                result = generateMsgId(msgId, timeSlot + 1L);
            }
        } else {
            repeatCount = 0L;
            lastTimeSlot = timeSlot;
        }

        return result;
    }
}
