package unnamed;

/**
 * A service could not be installed, attached or detached.
 */
public class InstallException extends Exception {
	public InstallException(String message) {
		super(message);
	}

	public InstallException(String message, Throwable cause) {
		super(message, cause);
	}
}
