package unnamed;

import android.content.Context;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers called lately, newest first, one a number, for the travel-call screen to call
 * again; each item is "name,number" (the number stands for the name when the log has none).
 */
public class CallHistoryAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> items = new ArrayList<String>();

	public CallHistoryAdapter(Context context) {
		this.context = context;
		FilterQuery logs = CompositeStore.getInstance().getCallLogsByType(CallLog.Calls.OUTGOING_TYPE);
		int count = logs == null ? 0 : logs.getGroupTotal();
		for (int i = 0; i < count; i++) {
			CallLogRecord call = logs.getItem(i);
			String number = call.getAddress();
			if (!TextUtils.isEmpty(number)) {
				String name = TextUtils.isEmpty(call.getDisplayName()) ? number : call.getDisplayName();
				items.add(name.replace(',', ' ') + "," + number);
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		String[] item = getItem(position).split(",");
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item[0]);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item[1]);
		return convertView;
	}
}
