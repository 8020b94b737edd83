/*
 * Lists groups for the group management screen. Each row shows the name, with the pinyin in
 * parentheses when present, and the member count, with 0 when the count is null. The edit and
 * delete buttons post codes 7 and 1 through GroupMessageClickListener, the same values
 * GroupManageHandler switches on. Item ids are the groups' last ids.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import com.tencent.qqphonebook.R;

public class GroupManageAdapter extends BaseAdapter {

	public GroupManageAdapter(Context context, List items, Handler handler) {
		this.items = items;
		this.context = context;
		this.handler = handler;
		inflater = (LayoutInflater) this.context
				.getSystemService("layout_inflater");
	}

	/**
	 * Only swaps the list; the view sees the change after notifyDataSetChanged.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public GroupInfo getItemAt(int index) {
		return (GroupInfo) items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return ((GroupInfo) items.get(index)).getLastId();
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.common_group_item, null, false);
		} else {
			view = convertView;
		}

		// Every bind fills a recycled row again, so text and listeners always refer to the group
		// at this position.
		GroupInfo group = getItemAt(position);
		if (group != null) {
			TextView groupNameView = (TextView) view.findViewById(R.id.book_text);
			TextView groupCountView = (TextView) view.findViewById(R.id.count_text);
			// Example: name "Work" with pinyin "wk" shows "Work(wk)"; a null or empty pinyin shows
			// just "Work".
			if (group.getPinyin() != null && group.getPinyin().length() > 0) {
				groupNameView.setText((new StringBuilder()).append(group.getName()).append("(").append(group.getPinyin()).append(")").toString());
			} else {
				groupNameView.setText(group.getName());
			}

			if(group.getCount() != null)
				groupCountView.setText(context.getString(R.string.item_count_tag, group.getCount()));
			else
				groupCountView.setText(context.getString(R.string.item_count_tag, 0));
			// New listeners are created on each bind, so a recycled row's buttons act on the
			// current group and not the one it showed before.
			View.OnClickListener onclicklistener = new GroupMessageClickListener(this, group, 7);
			view.findViewById(R.id.group_edit_btn).setOnClickListener(onclicklistener);
			View.OnClickListener deleteClickListener = new GroupMessageClickListener(this, group, 1);
			view.findViewById(R.id.group_delete_btn).setOnClickListener(deleteClickListener);
		}

		return view;
	}

	private List items;

	private Context context;

	Handler handler;

	private LayoutInflater inflater;

	private boolean hasChanged = false;
}
