package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one contact_info_data_item row of ContactInfoAdapter: label and value, and the
 * second label and value (an organization's job title), each with its divider.
 */
class ContactInfoViewHolder
{
	final ContactInfoAdapter adapter;
	TextView titleView;
	TextView valueView;
	View dividerView;
	View valueRowArea;
	TextView secondLabelView;
	TextView secondValueView;
	View secondDividerView;
	View secondRowArea;

	ContactInfoViewHolder(ContactInfoAdapter adapter)
	{
		this.adapter = adapter;
	}
}
