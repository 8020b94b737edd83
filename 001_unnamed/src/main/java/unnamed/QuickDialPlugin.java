/*
 * Handles plugin events. For "enter" or "func_1", when the plugin context carries a Context, it
 * records a quick-dial usage report and opens QuickDialSettingsActivity. Other events and a null
 * context do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

import java.util.Date;

public class QuickDialPlugin extends EventCallback {
	@Override
	public void onEvent(String eid, PluginContext pc) {
        Context context = pc.context;

        if (null != context) {
            if ("enter".equals(eid)
                    || "func_1".equals(eid)) {
                ReportSettings.getInstance().recordEvent(10056, ReportKey.TOOL_QUICK_DIAL, 1, new Date().getTime(), false);
                Intent intent = new Intent(context, QuickDialSettingsActivity.class);
                context.startActivity(intent);
            }
        }
    }
}
