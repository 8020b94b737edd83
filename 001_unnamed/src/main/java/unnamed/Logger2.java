package unnamed;

/**
 * The log facade under the name most callers use; all members are Logger's.
 */
public class Logger2 extends Logger {
}
