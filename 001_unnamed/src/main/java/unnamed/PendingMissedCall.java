/*
 * Record of one hung-up call held in the updater's missedCalls list: its number, its duration
 * (positive when added) and its time, as carried by message 0.
 */
package unnamed;

class PendingMissedCall {
    public long duration;
    public String phoneNum;
    public long time;
    final MissedCallLogUpdater owner;

    public PendingMissedCall(MissedCallLogUpdater updater, String phoneNum, long duration, long time) {
        owner = updater;
        this.phoneNum = phoneNum;
        this.duration = duration;
        this.time = time;
    }
}
