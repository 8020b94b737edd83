/*
 * Adapter for the sync log list. Each entry is a Map of string keys (Item_Id, Item_Time,
 * Item_State, Item_Traffic, Item_Client_Operation, Item_Network_Operation, Item_Method) shown in
 * an inflated sync_log_item row. Both removal methods change the in-memory list and
 * SyncLogDatabase but do not notify observers, so callers such as LogClearConfirmListener call
 * notifyDataSetChanged afterwards. Row views are reused, and their child views are cached in a
 * LogItemViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.sync.LogActivity;

import java.util.List;
import java.util.Map;
import com.tencent.qqphonebook.R;

public class LogAdapter extends BaseAdapter {

    final LogActivity activity;

    private List items = null;

    public LogAdapter(LogActivity parent, List data) {
        super();
        activity = parent;
        items = data;
    }

    public void removeItemAt(int index) {
        if (items != null) {
            // Item_Id is read before the entry leaves the list, and the database row with that id
            // is deleted before the list entry.
            String id = (String) ((Map) items.get(index)).get("Item_Id");
            SyncLogDatabase.getInstance(activity).deleteItem(id);
            items.remove(index);
        }
    }

    public void clearItems() {
        if (items != null) {
            // The list is emptied first, then every stored sync log is deleted.
            items.clear();
            SyncLogDatabase.getInstance(activity).deleteAllSyncLogs();
        }
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.sync_log_item, parent, false);
        }

        // A recycled view already carries its holder, so the findViewById lookups run once per
        // inflated view.
        LogItemViewHolder holder = (LogItemViewHolder) view.getTag();
        if (holder == null) {
            holder = new LogItemViewHolder(this);

            holder.container = (LinearLayout) view.findViewById(R.id.log_linear_layout01);
            holder.timeText = (TextView) view.findViewById(R.id.log_text01);
            holder.stateText = (TextView) view.findViewById(R.id.log_state_text);
            holder.trafficText = (TextView) view.findViewById(R.id.log_traffic_text);
            holder.clientOperationText = (TextView) view.findViewById(R.id.log_client_operation);
            holder.networkOperationText = (TextView) view.findViewById(R.id.log_network_operation);
            holder.methodText = (TextView) view.findViewById(R.id.log_text02);

            holder.clientRow = (TableRow) view.findViewById(R.id.log_client_operation_row);
            holder.networkRow = (TableRow) view.findViewById(R.id.log_network_operation_row);

            view.setTag(holder);
        }

        try {
            Map data = (Map) items.get(position);
            holder.timeText.setText((String) data.get("Item_Time"));
            holder.stateText.setText((String) data.get("Item_State"));

            ColorStateList items = null;
            // The substring checks run in order and the first match picks the success, failed or
            // cancel colour resource.
            String state = ((String) data.get("Item_State"));
            if (state.contains("成功")) {
                items = activity.getResources().getColorStateList(R.color.log_success_color);
            } else if (state.contains("失败")) {
                items = activity.getResources().getColorStateList(R.color.log_failed_color);
            } else if (state.contains("取消")) {
                items = activity.getResources().getColorStateList(R.color.log_cancel_color);
            }
            if (items != null) {
                holder.stateText.setTextColor(items);
            }

            holder.trafficText.setText((CharSequence) data.get("Item_Traffic"));
            holder.clientOperationText.setText((CharSequence) data
                    .get("Item_Client_Operation"));
            holder.networkOperationText.setText((CharSequence) data
                    .get("Item_Network_Operation"));

            String method = ((String) data.get("Item_Method"));
            holder.methodText.setText(method);

            // An exact match on one fixed method string hides the client and network rows, and a
            // null method shows them. Both branches set visibility because a recycled view keeps
            // the previous row's setting.
            if (method != null && method.equals("备份")) {
                holder.clientRow.setVisibility(View.GONE);
                holder.networkRow.setVisibility(View.GONE);
            } else {
                holder.clientRow.setVisibility(View.VISIBLE);
                holder.networkRow.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
            Logger.d("LogActivity", "getView IndexOutOfBoundsException");
            view = null;
        }

        return view;
    }
}
