package unnamed;

/**
 * Start-up of the push process: installs the app's crash handler there, as initMainApp does for
 * the main process.
 */
public class RemoteInitializer {
	public void init() {
		new CrashHandlerInstaller(new AppCrashHandler(AppContext.context));
	}
}
