/*
 * Check-box listener shared by every SelectableContactAdapter row. It reads the row position from
 * the box's tag and sets that PluginInfo's enabled flag. If the adapter has a handler, it then
 * posts empty message 0.
 */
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
 * getView sets the tag before calling setChecked, so when setChecked fires this listener on a
 * recycled row, the tag already holds the new position.
 */
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
{
    // the check box tag holds the item position
    int position = ((Integer)buttonView.getTag()).intValue();
    ((PluginInfo)adapter.items.get(position)).setEnabled(isChecked);
    if (adapter.handler != null)
        adapter.handler.sendEmptyMessage(0);
}

}
