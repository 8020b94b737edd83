/*
 * Event callback that opens PluginMainActivity for the "enter" or "func_1" event when the plugin
 * context carries a context; other events do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.toolbox.PluginMainActivity;

public class PluginEntryHandler extends EventCallback
{
    @Override
    public void onEvent(final String event, PluginContext entity)
    {
        Context context = entity.context;
        if (context != null && ("enter".equals(event) || "func_1".equals(event))) {
            Intent intent = new Intent(context, PluginMainActivity.class);
            context.startActivity(intent);
        }
    }
}
