/*
 * Adapts a list of SearchQuery entries to checkable rows showing a name, a number and a selection
 * box. Each row keeps a RecipientViewHolder as its view's tag, so inflation and view lookups
 * happen only when there is no view to recycle. The entry's matchAll flag decides both the checked
 * state and which themed drawable the checkbox gets. The checkbox carries the row position as its
 * tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;
import com.tencent.qqphonebook.R;

public class RecipientAdapter extends BaseAdapter
    implements ListAdapter {
	/**
	 * Holds the caller's list itself; getCount reads its live size, while count keeps the size
	 * seen in the constructor.
	 */
	private List recipients;
	private Context context;
	private LayoutInflater inflater;
	public int count;
	public RecipientAdapter(Context context, List list) {
		this.context = context;
		inflater = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		recipients = list;
		count = list.size();
	}

	public int getCount() {
		if(recipients==null) return 0;
		return recipients.size();
	}
	public Object getItem(int index){
		return getRecipient(index);
	}
	public SearchQuery getRecipient(int index) {
		if(recipients==null) return null;
		return (SearchQuery) recipients.get(index);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView,
			ViewGroup parent) {
		RecipientViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new RecipientViewHolder();
			convertView = inflater.inflate(
					2130903309,
					null, false);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.recipients_item_check);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.contact_name);
			viewHolder.numberView = (TextView) convertView
					.findViewById(R.id.contact_number);
			convertView.setTag(viewHolder); 
			
		} else {
			viewHolder = (RecipientViewHolder) convertView.getTag();
		}
		// A null entry leaves the row as it is, so a recycled view keeps the text and check state
		// from its earlier use.
		if(getRecipient(position)!=null){
			String name=getRecipient(position).text;
		// A null or empty name shows the platform's unknown-name string instead.
		if(!TextUtils.isEmpty(name)){
			viewHolder.nameView.setText(name);
		}
		else viewHolder.nameView.setText(android.R.string.unknownName);
		viewHolder.numberView.setText(getRecipient(position).digits);
		viewHolder.checkBox.setTag(position);
		
		if(getRecipient(position).matchAll)
		{
			Drawable drawable=ThemeResources.getThemeDrawableByState(context, true, true);
			viewHolder.checkBox.setButtonDrawable(drawable);
			viewHolder.checkBox.setChecked(true);
		}else{
			Drawable drawable=ThemeResources.getThemeDrawableByState(context, false, true);
			viewHolder.checkBox.setButtonDrawable(drawable);
			viewHolder.checkBox.setChecked(false);
		}
		}
		return convertView;
	}
}
