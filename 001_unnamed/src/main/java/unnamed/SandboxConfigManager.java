package unnamed;

/**
 * Sets up the tag and file logger behind Logger. The app starts it in the background while the
 * log switch is on, since reading the tag file does I/O.
 */
public class SandboxConfigManager {

	public static void startup(boolean enabled) {
		// Level 1: logcat for every call, the log file only for the configured tags.
		Logger.sink = enabled ? new TagLogger(1) : new NoOpLogger();
		Logger.setLogEnabled(enabled);
	}
}
