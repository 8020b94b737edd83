package unnamed;

/**
 * Logging contract. debug, info, warn and error take a tag and values to log.
 */
interface Logger {
	public boolean isLoggable(String tag);
	public void print(String value);
	public void printAll(String[] values);
	public void debug(String tag , Object...data);
	public void info(String tag , Object...data);
	public void warn(String tag , Object...data);
	public void error(String tag , Object...data);
}
