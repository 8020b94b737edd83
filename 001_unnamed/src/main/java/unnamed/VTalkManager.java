package unnamed;

import java.util.ArrayList;

/**
 * The current VTalk call and the listeners told of its state. The signalling and the audio of a
 * call run in the native engine (see VTalkService); here the call goes as far as its state.
 */
public class VTalkManager {
    private final VTalkCallInfo callInfo = new VTalkCallInfo();
    private final ArrayList listeners = new ArrayList();
    private boolean answered;

    public VTalkCallInfo getCallInfo() {
        return this.callInfo;
    }

    public synchronized void addPhoneListener(PhoneListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public synchronized void removePhoneListener(PhoneListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Sets the call's state and tells the listeners.
     */
    public void setState(CallState state) {
        this.callInfo.setState(state);
        Object[] copy;
        synchronized (this) {
            copy = this.listeners.toArray();
        }
        for (Object listener : copy) {
            ((PhoneListener) listener).onCallStateChanged(state);
        }
    }

    /**
     * An outgoing call to the peer: the caller has set the call info; the engine takes it on.
     */
    public void dial(CallPeer peer) {
        this.answered = false;
        VTalkService.getInstance().connect(peer.getNumber(), peer.getAccountId(), false);
    }

    public void answerCall() {
        this.answered = true;
        CallPeer peer = this.callInfo.getPeer();
        if (peer != null) {
            VTalkService.getInstance().connect(peer.getNumber(), peer.getAccountId(), true);
        }
    }

    public boolean isCallAnswered() {
        return this.answered;
    }

    public void hangUp() {
        this.answered = false;
        setState(CallState.IDLE);
    }
}
