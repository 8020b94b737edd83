package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * What a plug-in command runs with: the screen it was started from and a handler for its replies.
 */
public class CommandParams extends PluginContext {
    public CommandParams(Context context, Handler handler) {
        super(context, handler);
    }
}
