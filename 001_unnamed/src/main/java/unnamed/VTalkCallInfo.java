package unnamed;

import android.os.SystemClock;

/**
 * The current VTalk call: direction, state, peer and network quality. The talk time counts from
 * the moment the state becomes TALKING.
 */
public class VTalkCallInfo {
    private CallDirection direction;
    private CallState state = CallState.IDLE;
    private CallPeer peer;
    private SignalQuality signalQuality = SignalQuality.GOOD;
    private long talkStart;

    public CallDirection getDirection() {
        return this.direction;
    }

    public void setDirection(CallDirection direction) {
        this.direction = direction;
    }

    public CallState getState() {
        return this.state;
    }

    public void setState(CallState state) {
        if (state == CallState.TALKING && this.state != CallState.TALKING) {
            this.talkStart = SystemClock.elapsedRealtime();
        }
        this.state = state;
    }

    public CallPeer getPeer() {
        return this.peer;
    }

    public void setPeer(CallPeer peer) {
        this.peer = peer;
    }

    public SignalQuality getSignalQuality() {
        return this.signalQuality;
    }

    public void setSignalQuality(SignalQuality signalQuality) {
        this.signalQuality = signalQuality;
    }

    /**
     * Seconds talked so far; 0 before the call is answered.
     */
    public long getTalkTime() {
        return this.state == CallState.TALKING
                ? (SystemClock.elapsedRealtime() - this.talkStart) / 1000 : 0;
    }
}
