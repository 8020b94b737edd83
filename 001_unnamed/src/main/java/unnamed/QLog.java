package unnamed;

/**
 * The log facade under another name; all members are Logger's.
 */
public class QLog extends Logger {
}
