package unnamed;

/**
 * The developer sandbox, started only while the log switch is on: it turns the log sink on, so
 * the calls also reach the log file.
 */
public class SandboxConfigManager {

	public static void startup(boolean logEnabled) {
		Logger.setLogEnabled(logEnabled);
	}
}
