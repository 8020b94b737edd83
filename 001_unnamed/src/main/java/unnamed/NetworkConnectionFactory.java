package unnamed;

/**
 * Holds the state of the sync's network requests, one for the process, behind RequestBuilder
 * (SyncProcessor, PhotoSyncEngine) and NetworkConnector (TccSyncModel): the message being handled
 * (version), its progress (priority done of size), retry, timeout, offset and limit of the
 * request, its result code (level), whether a request is open (begin/commit) and whether the
 * last one finished (flag, enabled).
 */
public class NetworkConnectionFactory {
    private static final RequestState state = new RequestState();

    public static RequestBuilder getRequestBuilder() {
        return state;
    }

    public static NetworkConnector getConnector() {
        return state;
    }

    static class RequestState implements RequestBuilder, NetworkConnector {
        short version;
        short size;
        short priority;
        int retry;
        int timeout;
        int offset;
        int limit;
        int level;
        boolean finished;
        boolean enabled;
        boolean open;

        @Override
        public synchronized void clear() {
            version = 0;
            size = 0;
            priority = 0;
            retry = 0;
            timeout = 0;
            offset = 0;
            limit = 0;
            level = 0;
            finished = false;
            enabled = false;
            open = false;
        }

        @Override
        public void reset() {
            clear();
        }

        @Override
        public synchronized void setVersion(short version) {
            this.version = version;
        }

        @Override
        public synchronized void setSize(short size) {
            this.size = size;
        }

        @Override
        public synchronized void setRetry(int retry) {
            this.retry = retry;
        }

        @Override
        public synchronized void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        @Override
        public synchronized void setPriority(short priority) {
            this.priority = priority;
        }

        @Override
        public synchronized void setFlag(boolean finished) {
            this.finished = finished;
        }

        @Override
        public synchronized void setOffset(int offset) {
            this.offset = offset;
        }

        @Override
        public synchronized void setLimit(int limit) {
            this.limit = limit;
        }

        @Override
        public synchronized void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public synchronized void setLevel(int level) {
            this.level = level;
        }

        @Override
        public synchronized void begin() {
            open = true;
            finished = false;
        }

        @Override
        public synchronized void commit() {
            open = false;
            finished = false;
        }
    }
}
