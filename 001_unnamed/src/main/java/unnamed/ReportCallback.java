package unnamed;

/**
 * Told the result of a finished call-log or message operation (delete, add to a list, save);
 * the object is the operation's result and may be null.
 */
public interface ReportCallback {
	void onResult(Object result);
}
