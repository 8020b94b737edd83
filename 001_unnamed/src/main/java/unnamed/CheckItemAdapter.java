/*
 * Backs a multi-select list of CheckItem objects and binds each item's text and checked flag to a
 * row inflated from base_check_item. Rows are recycled through a CheckItemHolder stored as the
 * view tag. toggleItem flips an item's flag in place and asks the list to redraw. Selection state
 * therefore lives in the shared items list, not in the views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * 适配通用item，用于多选
 */
public class CheckItemAdapter extends BaseAdapter {

    private Context context;

    // 对应的checkbox项
    private List items;

    private LayoutInflater inflater;

    /**
     * 构造函数
     */
    public CheckItemAdapter(Context context, List items) {

        this.context = context;

        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.items = items;
    }

    @Override
    public int getCount() {

        // A null list shows as an empty list.
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return getCheckItem(position);
    }

    /**
     * 获得相应的选择项 null表示不存在
     */
    public CheckItem getCheckItem(int pos) {

        CheckItem item = null;

        if (items != null) {

            item = (CheckItem) items.get(pos);

        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CheckItemHolder holder;

        // Only views inflated here receive a holder tag, so a non-null convertView is assumed to
        // carry one.
        if (convertView == null) {
            holder = new CheckItemHolder(this);

            convertView = inflater.inflate(R.layout.base_check_item, null,
                    false);

            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.base_check);

            holder.label = (TextView) convertView
                    .findViewById(R.id.base_check_label);

            convertView.setTag(holder);
        } else {
            holder = (CheckItemHolder) convertView.getTag();
        }

        CheckItem item = getCheckItem(position);

        if (item != null) {

            String label = StringUtils.nullToEmpty(item.text);

            holder.label.setText(label);

            // Both branches set the box explicitly because a recycled row may still show another
            // item's state.
            if (item.checked) {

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

        CheckItem item = getCheckItem(position);

        if (item != null) {

            // Changes the shared item, then notifyDataSetChanged makes visible rows rebind through
            // getView so the box reflects the new flag.
            item.checked = !item.checked;

            notifyDataSetChanged();
        }
    }
}
