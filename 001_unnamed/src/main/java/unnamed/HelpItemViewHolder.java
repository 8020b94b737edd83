/*
 * Holds one help row's views so that HelpItemAdapter.getView can fill a recycled row without
 * calling findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class HelpItemViewHolder
{
	final HelpItemAdapter adapter;
	TextView labelView;
	TextView valueView;
	View rowView;
	
	HelpItemViewHolder(HelpItemAdapter adapter)
	{
		this.adapter = adapter;
		this.labelView = null;
		this.valueView = null;
		this.rowView = null;
	}
}
