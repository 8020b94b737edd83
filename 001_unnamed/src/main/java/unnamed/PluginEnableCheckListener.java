package unnamed;

import android.widget.CompoundButton;

class PluginEnableCheckListener
    implements CompoundButton.OnCheckedChangeListener
{
final SelectableContactAdapter adapter;
PluginEnableCheckListener(SelectableContactAdapter adapter)
{
    super();
    this.adapter = adapter;
	
}

/**
 * This also runs when getView calls setChecked on a recycled row. Message 0 is sent only if a
 * handler is set.
 */
public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
{
    // the check box tag holds the item position
    int i = ((Integer)compoundbutton.getTag()).intValue();
    ((PluginInfo)adapter.items.get(i)).setEnabled(flag);
    if (adapter.handler != null)
        adapter.handler.sendEmptyMessage(0);
}

}
