/*
 * Positive-button handler for the plugin open dialog. It starts the tool manager screen from the
 * manager's context and passes the plugin name in the SymbolicName extra; other buttons do
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphonebook.ui.toolbox.ToolManageActivity;

class PluginOpenListener implements DialogInterface.OnClickListener {
    final PluginManager manager;
    final String pluginName;
    PluginOpenListener(PluginManager manager, String pluginName) {
        this.manager = manager;
        this.pluginName = pluginName;
    }
    public void onClick(DialogInterface dialog, int which) {
        if ( which == DialogInterface.BUTTON_POSITIVE ) {
            Intent intent = new Intent(manager.context, ToolManageActivity.class);
            intent.putExtra("SymbolicName", pluginName);
            manager.context.startActivity(intent);
        }
    }
}
