/*
 * Backs a multi-select list of SelectionItem objects, showing each item's name and checked state
 * in a recycled base_check_item row. Selection lives in the items themselves: toggleItem flips one
 * and redraws, and getCheckedIds gathers the ids of the checked ones. Each row's checkbox is
 * tagged with its current position so code holding the checkbox can find the matching item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * 多选列表适配器
 */
public class ChoiceListAdapter extends BaseAdapter {

    private Context context;

    // 对应的checkbox项
    private List items;

    private LayoutInflater inflater;

    /**
     * 构造函数
     */
    public ChoiceListAdapter(Context context, List choiceItems) {

        this.context = context;

        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.items = choiceItems;
    }

    @Override
    public int getCount() {

        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return getChoiceItem(position);
    }

    /**
     * 获得相应的选择项
     */
    public SelectionItem getChoiceItem(int pos) {

        SelectionItem item = null;

        // Returns null for negative or past-the-end positions instead of reaching List.get.
        if (items != null && pos >= 0 && pos < items.size()) {

            item = (SelectionItem) items.get(pos);

        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取选中项的index
     */
    public List getCheckedIds() {

        List ids = new ArrayList();

        // Collects getId of each checked item in list order; for example, with items 0 and 2
        // checked the result holds their two ids in that order.
        for (Object obj : items) {

            SelectionItem item = (SelectionItem)obj;

            if (item.isChecked()) {
                ids.add(item.getId());
            }
        }

        return ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChoiceItemHolder holder;

        if (convertView == null) {
            holder = new ChoiceItemHolder(this);

            convertView = inflater.inflate(R.layout.base_check_item, null,
                    false);

            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.base_check);

            holder.label = (TextView) convertView
                    .findViewById(R.id.base_check_label);

            convertView.setTag(holder);
        } else {
            holder = (ChoiceItemHolder) convertView.getTag();
        }

        SelectionItem item = getChoiceItem(position);

        if (item != null) {

            String label = item.getName();

            holder.label.setText(label);

            // The position is written again on every bind because a recycled row moves between
            // positions.
            holder.checkBox.setTag(position);

            // Both branches set the box explicitly because a recycled row may still show another
            // item's state.
            if (item.isChecked()) {

                holder.checkBox.setChecked(true);

            } else {

                holder.checkBox.setChecked(false);
            }
        }

        return convertView;
    }

    /**
     * 对指定项目，取反
     */
    public void toggleItem(int position) {

        SelectionItem item = getChoiceItem(position);

        if (item != null) {

            // The item flips its own flag, then notifyDataSetChanged rebinds visible rows.
            item.toggleChecked();

            notifyDataSetChanged();
        }
    }
}
