/*
 * Backs the group management list: each GroupInfo in items becomes a group_manage_item row. The
 * row body, edit button and delete button post messages to the caller's handler through
 * RecordOpenListener, RecordEditListener and RecordDeleteListener. Drag sorting goes through
 * moveItem, which reorders items in place, saves the new order and refreshes the list. The adapter
 * keeps the caller's list reference rather than its own list.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;
import com.tencent.qqphonebook.R;

public class GroupManageSortAdapter extends BaseAdapter {
	/**
	 * Remember our context so we can use it when constructing views.
	 */
	private Context context;

	/**
	 * 与View所管理的实体对象
	 */
	private List items;

	private boolean editMode = false;

	private LayoutInflater inflater = null;

	Handler handler;

	public GroupManageSortAdapter(Context context, List items, Handler handler) {
		this.items = items;
		this.context = context;
		this.handler = handler;

		inflater = (LayoutInflater) this.context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setItems(List items) {
		this.items = items;
	}

	public List getItems() {
		return items;
	}

	/**
	 * Requires items to be non-null, as every lookup here indexes it directly.
	 */
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return getRecord(position);
	}

	public GroupInfo getRecord(int id) {
		return ((GroupInfo) items.get(id));
	}

	public long getItemId(int position) {
		return (((GroupInfo) items.get(position)).getLastId()).intValue();
	}

	// Create a View to display the data at the specified location.
	public View getView(int position, View convertView, ViewGroup parent) {

		// Rows are recycled: a row is inflated only when no convertView is passed, and for a
		// non-null record every text and listener below is set again, so a reused row shows and
		// targets the current group.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_manage_item, null,
					false);
		}

		View view = convertView;
		View container = view.findViewById(R.id.main_content);
		container.setBackgroundResource(R.drawable.smb_item_selector);

		GroupInfo record = getRecord(position);

		if (record != null) {
			View layout = view.findViewById(R.id.group_top);
			view.findViewById(R.id.indicator_left);

			TextView groupName = (TextView) view.findViewById(R.id.group_name);
			TextView totalCount = (TextView) view
					.findViewById(R.id.group_total_count);
			Button editbutton = (Button) view.findViewById(R.id.edit_button);
			Button deletebutton = (Button) view.findViewById(R.id.delete_button);

			layout.setOnClickListener(new RecordOpenListener(this, record));
			editbutton.setOnClickListener(new RecordEditListener(this, record));			
			deletebutton.setOnClickListener(new RecordDeleteListener(this, record));
				
			// Pinyin is appended in parentheses only when non-empty, e.g. name Work with pinyin w
			// shows Work(w).
			if(record.getPinyin() != null && record.getPinyin().length() > 0 ){
				groupName.setText(record.getName() + "(" + record.getPinyin() + ")");
			}else{
				groupName.setText(record.getName());
			}

			// A null count is shown as 0.
			if(record.getCount() != null){
				totalCount.setText("" + record.getCount());
			}else {
				totalCount.setText("0");
			}
		}

		return convertView;
	}

	// 拖动排序:使某个分组到指定位置
	/**
	 * @param from
	 *            拖动前位置
	 * @param to
	 *            拖动后位置
	 */
	public void moveItem(int from, int to) {
		// to indexes the list after removal: with [A, B, C], moveItem(0, 2) removes A to get [B,
		// C] and inserts it at 2, giving [B, C, A].
		GroupInfo oneGroup = (GroupInfo) items.remove(from);
		items.add(to, oneGroup);
		GroupSort.saveGroupOrder(getItems());// 保存分组的位置信息
		
		notifyDataSetChanged();
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}
}
