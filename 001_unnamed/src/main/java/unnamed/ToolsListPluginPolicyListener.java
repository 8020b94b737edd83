package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;

/**
 * The policy dialog of an installed plugin: its negative button ("uninstall") goes on to the
 * uninstall, the positive one only cancels.
 */
public class ToolsListPluginPolicyListener implements DialogInterface.OnClickListener {
    final ToolsListActivity activity;
    final PluginEntry plugin;

    public ToolsListPluginPolicyListener(ToolsListActivity activity, PluginEntry plugin) {
        this.activity = activity;
        this.plugin = plugin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            ToolsListActivity.startPluginActionFor(activity, plugin);
        }
    }
}
