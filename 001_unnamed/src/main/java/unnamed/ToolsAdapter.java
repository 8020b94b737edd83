package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;

import java.util.List;

/**
 * Rows of one section of the tool list: the plugin's title, which opens its details, and a button
 * that installs or uninstalls it.
 */
public class ToolsAdapter extends BaseAdapter {
    final ToolsListActivity activity;
    private List items;

    public ToolsAdapter(ToolsListActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ToolsListActivity.itemHeight - 2));
            TextView title = new TextView(activity);
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(new Button(activity), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final ToolItem item = (ToolItem) items.get(position);
        TextView title = (TextView) row.getChildAt(0);
        title.setText(item.getUrl() != null && item.getUrl().length() > 0 ? item.getUrl() : item.getTitle());
        title.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.openToolManage(item.getModel());
            }
        });
        Button action = (Button) row.getChildAt(1);
        action.setText(item.isChecked() ? "\u5378\u8f7d" : "\u5b89\u88c5");
        action.setEnabled(item.isEnabled());
        action.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.onPluginClick(item.getModel());
            }
        });
        return row;
    }
}
