/*
 * Reacts to an "enter" or "func_1" event by sending empty message 6 to the plugin's handler, but
 * only when the plugin context and the handler are both set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class ChatEnterHandler extends EventCallback
{
    public ChatEnterHandler() {
    }
    
    @Override
    public void onEvent(final String s, final PluginContext pluginContext) {
        final Context context = pluginContext.context;
        final Handler handler = pluginContext.handler;
        if (context != null && ("enter".equals(s) || "func_1".equals(s)) && handler != null) {
            handler.sendEmptyMessage(6);
        }
    }
}
