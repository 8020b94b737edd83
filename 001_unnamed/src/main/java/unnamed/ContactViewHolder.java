/*
 * Holds the check box, text and icon views of one SelectableContactAdapter row, so getView can
 * reuse them through the row's tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder
{
	final SelectableContactAdapter adapter;
	ImageView icon;
	CheckBox checkBox;
	TextView text;
	
	 ContactViewHolder(SelectableContactAdapter adapter)
	 {
		super();
		icon = null;
		text = null;
		checkBox = null;
		this.adapter = adapter;
	 }
}
