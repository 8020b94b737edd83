/*
 * Logger.Sink that discards every message and reports every tag as not loggable.
 */
package unnamed;

/**
 * 不做日志操作的logger<br>
 * 
 */
class NoOpLogger implements Logger.Sink {

    public NoOpLogger() {
    }

    @Override
    public void info(String tag, Object... message) {
    }

    @Override
    public void debug(String tag, Object... message) {
    }

    @Override
    public void error(String tag, Object... e) {
    }

    @Override
    public void warn(String tag, Object... e) {
    }

    @Override
    public void print(String tag) {
    }

    @Override
    public void printAll(String[] tages){
    }

    /**
     * Returning false tells callers of isLoggable that no tag is enabled.
     */
    @Override
    public boolean isLoggable(String tag) {
        return false;
    }

}
