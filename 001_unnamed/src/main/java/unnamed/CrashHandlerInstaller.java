package unnamed;

/**
 * Installs the app's crash handler as the process's default uncaught-exception handler. An error
 * the ErrorHandler does not handle goes on to the handler that was installed before.
 */
public class CrashHandlerInstaller implements Thread.UncaughtExceptionHandler {

	private final ErrorHandler handler;
	private final Thread.UncaughtExceptionHandler previous;

	public CrashHandlerInstaller(ErrorHandler handler) {
		this.handler = handler;
		this.previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		if (handler != null && handler.handleError(throwable)) {
			return;
		}
		if (previous != null) {
			previous.uncaughtException(thread, throwable);
		}
	}
}
