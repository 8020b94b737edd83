/*
 * Event callback for the "enter" or "func_1" event: when a context is present, it records a report
 * event and then opens LockSettingActivity. All other events are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.lock.LockSettingActivity;

import java.util.Date;

public class LockSettingEntry extends EventCallback
{
    @Override
    public void onEvent(final String event, PluginContext entity) 
    {
        Context context = entity.context;
        if (context != null && ("enter".equals(event) || "func_1".equals(event))) {
            ReportSettings.getInstance().recordEvent(10055,
                    ReportKey.TOOL_PRIVACY_LOCK,      
                    1, 
                    new Date().getTime(), false);
            context.startActivity(new Intent(context, LockSettingActivity.class));
        }
    }
}
