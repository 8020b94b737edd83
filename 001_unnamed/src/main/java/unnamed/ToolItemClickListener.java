/*
 * Opens the tool behind a tapped grid cell: the enterprise entrance, the full tools list, or a
 * plugin looked up in the registry, which then gets an enter command.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.company.CompanyRegisterActivity;
import com.tencent.qqphonebook.ui.company.CompanySearchActivity;
import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;
import com.tencent.qqphonebook.R;

class ToolItemClickListener implements AdapterView.OnItemClickListener
{
    final TabToolItemManager owner;

    ToolItemClickListener(TabToolItemManager owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView,
            final View view, int position, long id)
    {
        // The item comes from the tag set in TabToolAdapter.getView; a cell without one is
        // ignored.
        ToolsPluginInfo ppi = (ToolsPluginInfo) view.getTag();
        if (ppi == null)
        {
            return;
        }
        if ("RTX_ENTRANCE".equals(ppi.name))
        {
            Class cls = null;
            // Stored enterprise credentials lead to the search screen, otherwise to registration;
            // either is passed to StartupRouter.launchOrActivate with the tab title.
            if (EnterpriseSmsManager.getInstance().hasCredentials())
            {
                cls = CompanySearchActivity.class;
            }
            else
            {
                cls = CompanyRegisterActivity.class;
            }

            StartupRouter.launchOrActivate(owner.activity, cls,
                    R.string.tab_title_activity);
        }
        else if ("MORE_ENTRANCE".equals(ppi.name))
        {
            Intent intent = new Intent(owner.activity,
                    ToolsListActivity.class);
            owner.activity.startActivity(intent);
        }
        else
        {
            PluginRegistry pm = (PluginRegistry) ServiceLocator
                    .getService("PluginManager");
            Plugin plugin = pm.getPlugin(ppi);
            if (plugin != null)
            {
                // The plugin receives the activity and the update checker's handler inside its
                // context.
                PluginContext params = new PluginContext(owner.activity,
                        owner.launcher.getHandler());
                plugin.handleCommand(ItemType.PERSONAL_CENTER,
                        "enter", params);
            }
            // The new flag is cleared both in the registry and on this object, so the badge stays
            // off when the grid redraws without reloading.
            if (ppi.isNew)
            {
                pm.clearNewFlag(ppi);
                ppi.isNew = false;
            }
            // Reported even when no plugin object was found for the item.
            pm.onPluginEntered(ppi.name);
        }
    }
}
