/*
 * List adapter that shows each country entry as its name followed by its dialing code in brackets;
 * for a code of 86 the label reads the name then (+86).
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import com.tencent.qqphonebook.R;

public class CountryListAdapter extends BaseAdapter {

	private Context context = null;

	/**
	 * Entry list passed in at construction; it must be non-null, since getCount and getEntryAt use
	 * it without a check.
	 */
	private ArrayList items = null;

	public Object getItem(int position) {
        return getEntryAt(position);
    }

	public CountryListAdapter(Context context, ArrayList entries) {

		this.context = context;
		this.items = entries;
	}

	public int getCount() {
		return items.size();
	}

	public CountryInfo getEntryAt(int position) {
		return (CountryInfo) items.get(position);
	}

	public long getItemId(int position) {
		// Row ids are just positions, so they change if the list order changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		CountryListViewHolder vh = null;

		// Only new rows are inflated and have their label looked up; recycled rows reuse the
		// holder in their tag.
		if (convertView == null) {

			vh = new CountryListViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(2130903106, null);

			vh.label = (TextView) convertView.findViewById(R.id.callitem_txt);
			convertView.setTag(vh);
		} else {

			vh = (CountryListViewHolder) convertView.getTag();
		}

		CountryInfo ci = getEntryAt(position);

		vh.label.setText(ci.getCountryName() + " (+"
				+ ci.getCountryCode() + ")");

		return convertView;
	}
}
