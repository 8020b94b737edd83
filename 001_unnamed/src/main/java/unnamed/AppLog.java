package unnamed;

/**
 * The log facade under another name; all members are Logger's.
 */
public class AppLog extends Logger {
}
