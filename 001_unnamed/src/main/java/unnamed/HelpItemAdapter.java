/*
 * Lists help entries from the weixin_help string array, one about_item row each. Each entry is
 * split on commas into a label and a value. getView reuses recycled rows through a
 * HelpItemViewHolder kept as the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.tencent.qqphonebook.R;

public class HelpItemAdapter extends BaseAdapter 
{
	
	private LayoutInflater inflater;
	private Context context = null;
	private String[] items = null;
	
	public HelpItemAdapter(Context context)
	{
		super();
		
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = this.context.getResources().getStringArray(R.array.weixin_help);
	}

	@Override
	public int getCount() 
	{
		return null == this.items ? 0 : this.items.length;
	}
	
	@Override
	public Object getItem(int position)
	{
		return getItemText(position);
	}
	
	public String getItemText(int position)
	{
		// The array is indexed directly, with no bounds check against the position.
		return null == this.items ? null : this.items[position];
	}

	@Override
	public long getItemId(int position) 
	{
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		HelpItemViewHolder vh = null;
		if (null == convertView)
		{
			vh = new HelpItemViewHolder(this);
			convertView = this.inflater.inflate(R.layout.about_item, null);
			vh.rowView = convertView.findViewById(R.id.about_row);
			vh.labelView = (TextView)convertView.findViewById(R.id.about_item_label);
			vh.valueView = (TextView)convertView.findViewById(R.id.about_item_info);
			convertView.setTag(vh);
		}
		else
		{
			vh = (HelpItemViewHolder)convertView.getTag();
		}
		String itemText = this.getItemText(position);
		// An entry such as "Version,2.0" gives the label "Version" and the value "2.0". Each entry
		// needs at least two comma-separated parts, or splitText[1] throws; any parts after the
		// second are ignored.
		String[] splitText = itemText.split(",");
		vh.labelView.setText(splitText[0]);
		vh.valueView.setText(splitText[1]);
		
		return convertView;
	}
	
}
