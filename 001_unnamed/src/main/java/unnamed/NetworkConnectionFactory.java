package unnamed;

/**
 * Hands the sync code its connector (the push service's connection, through RemoteServiceProxy)
 * and the one record of the current sync run: its state id, progress, committed photo
 * uploads and last result code.
 */
public class NetworkConnectionFactory {
    private static final SyncRecord record = new SyncRecord();

    public static RequestBuilder getRequestBuilder() {
        return record;
    }

    public static NetworkConnector getConnector() {
        return new RemoteServiceProxy();
    }

    static class SyncRecord implements RequestBuilder {
        short version, size, priority;
        int retry, timeout, offset, limit, level, commits;
        boolean flag, enabled;

        public synchronized void clear() {
            version = size = priority = 0;
            retry = timeout = offset = limit = level = commits = 0;
            flag = enabled = false;
        }

        public void setVersion(short version) { this.version = version; }

        public void setSize(short size) { this.size = size; }

        public void setRetry(int retry) { this.retry = retry; }

        public void setTimeout(int timeout) { this.timeout = timeout; }

        public void setPriority(short priority) { this.priority = priority; }

        public void setFlag(boolean sync) { this.flag = sync; }

        public void setOffset(int offset) { this.offset = offset; }

        public void setLimit(int limit) { this.limit = limit; }

        public void setEnabled(boolean enabled) { this.enabled = enabled; }

        public void setLevel(int level) { this.level = level; }

        public void begin() { clear(); }

        public synchronized void commit() { commits++; }
    }
}
