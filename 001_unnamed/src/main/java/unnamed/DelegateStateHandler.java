package unnamed;

/**
 * Told by a delegate-based activity each time its delegate has resumed.
 */
public interface DelegateStateHandler {
	void onDelegateResumed(ActivityDelegate delegate);
}
