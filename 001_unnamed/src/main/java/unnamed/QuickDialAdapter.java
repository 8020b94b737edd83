/*
 * List adapter for the quick-dial settings screen. It wraps a possibly null item list and reports
 * its size as the count. For each position it builds a row with the item's name and icon and a
 * one-based index.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

import java.util.List;

public class QuickDialAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List items;

	public QuickDialAdapter(QuickDialSettingsActivity quickDialSettingsActivity, Context context,
			List items) {
		this.activity = quickDialSettingsActivity;
		this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		this.items = items;
	}

	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return this.items != null ? this.items.size() : 0;
	}

	public Object getItem(final int pos) {
		// Positions at or past the size return null rather than throwing, and getView relies on
		// this to skip filling a row.
		if (this.items == null || pos >= this.items.size())
			return null;
		return this.items.get(pos);
	}

	public long getItemId(final int pos) {
		return pos;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// quick dial settings item layout and its name, icon and index views
		convertView = this.inflater.inflate(2130903112, null);

		QuickDialViewHolder holder = new QuickDialViewHolder(this);
		holder.nameView = (TextView) convertView.findViewById(2131427622);
		holder.iconView = (ImageView) convertView.findViewById(2131427623);
		holder.indexView = (TextView) convertView.findViewById(2131427624);

		if (this.getItem(position) != null) {
			// Items are expected to be QuickDialSettingsItem; any other type would fail this cast.
			QuickDialSettingsItem item = (QuickDialSettingsItem) this.getItem(position);
			holder.nameView.setText(item.name);
			holder.iconView.setImageDrawable(item.icon);
			// An empty name hides the name view and pads the icon by 10 pixels on the left and
			// right, so the icon sits alone in the row.
			if (item.name.equals(""))
			{
				holder.nameView.setVisibility(View.GONE);
                holder.iconView.setPadding(10,0,10,0);
			}
		}
		// The index is set even when there is no item, so position 0 shows 1.
		holder.indexView.setText(String.valueOf(position + 1));
		return convertView;
	}

	final QuickDialSettingsActivity activity;
}
