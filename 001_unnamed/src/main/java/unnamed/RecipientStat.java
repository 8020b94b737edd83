package unnamed;

/**
 * How often an address was messaged in a period (MsgUtil.getRecommendContacts) and when first
 * seen.
 */
public class RecipientStat {
	public String address;
	public int count;
	private long lastTime;

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}
}
