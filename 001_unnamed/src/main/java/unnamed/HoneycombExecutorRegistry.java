/*
 * Executor registry for TaskExecutor that defaults to AsyncTaskExecutor and registers, by class
 * name, an implementation for the Honeycomb API level.
 */
package unnamed;

import android.os.Build;

public final class HoneycombExecutorRegistry extends ExecutorRegistry {

    public HoneycombExecutorRegistry() {

        super(TaskExecutor.class, new AsyncTaskExecutor());

        addImplementation(Build.VERSION_CODES.HONEYCOMB,
                "com.google.zxing.client.android.common" +
                ".executor.HoneycombAsyncTaskExecInterface");

    }
}
