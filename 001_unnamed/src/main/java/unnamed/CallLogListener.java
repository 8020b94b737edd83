package unnamed;

/**
 * Told by the call-log engine when its call log has been reloaded.
 */
public interface CallLogListener {
	public abstract void onCallLogReloaded();
}
