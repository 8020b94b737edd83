/*
 * Bundles an Android Context with a Handler so both can be passed to plugin callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class PluginContext {
    public Context context;
    public Handler handler;

    public PluginContext(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
}
