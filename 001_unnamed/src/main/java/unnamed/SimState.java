package unnamed;

/**
 * One cloud SMS use record waiting for the daily report: the SMS id (state), how often it was
 * sent on that day, whether through qxin (enabled) or as SMS, and the record's time.
 */
public class SimState {
    private int state;
    private int count;
    private boolean enabled;
    private long timestamp;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
