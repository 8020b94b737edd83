package unnamed;

/**
 * The state handler of screens that need nothing after a resume.
 */
public class DefaultStateHandler implements DelegateStateHandler {
	public void onDelegateResumed(ActivityDelegate delegate) {
	}
}
