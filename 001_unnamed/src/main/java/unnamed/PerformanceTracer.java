/*
 * Collects timing records and writes them through a LogWriterThread started on the first write.
 * putLong stores a start time per key, and addLong turns it into an elapsed value and removes it.
 * putLongRange and putTimedLong record a given span, while putInt and putString write values
 * directly. Elapsed values are nanosecond differences divided by 1000.
 */
package unnamed;

import java.util.HashMap;

public class PerformanceTracer implements StatsStore {
    private LogWriterThread recordThread;
    private volatile boolean started = false;
    private HashMap startTimes = new HashMap();

    /**
     * Double-checked start: the volatile flag lets later calls skip the lock, and the second check
     * under the lock keeps two racing callers from starting two threads.
     */
    public void ensureStarted() {
        if (!started) {
            synchronized (MessageServiceProvider.class) {
                if (!started) {
                    recordThread = new LogWriterThread(this, "RecordThread");
                    recordThread.start();
                    started = true;
                }
            }
        }
    }

    @Override
    public HashMap getValues() {
        HashMap map = new HashMap();
        map.put("CombineComposeMsgActivity", "\u4fe1\u606f\u8be6\u60c5\u754c\u9762");
        return map;
    }

    @Override
    public void putLong(String key, long time) {
        if (key != null) {
            if (time <= 0) {
                time = System.nanoTime();
            }
            // An existing start is kept, so a repeated putLong for a key measures from the first
            // call.
            if (((Long) this.startTimes.get(key)) == null) {
                this.startTimes.put(key, Long.valueOf(time));
            }
        }
    }

    @Override
    public void addLong(String key, long time) {
        Long startTime;
        if (key != null && (startTime = (Long) this.startTimes.get(key)) != null) {
            long endTime = time;
            if (endTime <= 0) {
                endTime = System.nanoTime();
            }
            // For example, start 5,000,000 and end 7,500,000 give 2,500,000 / 1000 = 2500.
            long elapsed = (endTime - startTime.longValue()) / 1000;
            this.startTimes.remove(key);
            writeLongRecord(key, elapsed);
        }
    }

    @Override
    public void putLongRange(String key, long start, long end) {
        if (key != null) {
            long endTime = end;
            if (end <= 0) {
                endTime = System.nanoTime();
            }
            writeLongRecord(key, (endTime - start) / 1000);
        }
    }

    // Records at most once per interval for the same key (2000 when no interval is given).
    @Override
    public void putTimedLong(String key, long time, long end, long minInterval) {
        if (key != null) {
            // startTimes is shared with putLong and addLong, so the time stored here is what they
            // see for the same key.
            Long lastTime = (Long) this.startTimes.get(key);
            long intervalMs = minInterval;
            if (minInterval == 0) {
                intervalMs = 2000;
            }
            // For example, last 10,000, time 11,500 and interval 2000 give 1500, not above 2000,
            // so nothing is recorded; time 12,001 would record.
            if (lastTime == null || time - lastTime.longValue() > intervalMs) {
                this.startTimes.put(key, Long.valueOf(time));
                putLongRange(key, time, end);
            }
        }
    }

    @Override
    public void putInt(String key, int value) {
        if (key != null) {
            writeLongRecord(key, value);
        }
    }

    @Override
    public void putString(String key, String value) {
        if (key != null) {
            writeTextRecord(key, value);
        }
    }

    public void writeTextRecord(String key, String text) {
        ensureStarted();
        recordThread.writeLogToFile(key, text, "bvt_performance_txt_");
    }

    public void writeLongRecord(String key, long value) {
        ensureStarted();
        recordThread.writeLog(key, String.valueOf(value));
    }
}
