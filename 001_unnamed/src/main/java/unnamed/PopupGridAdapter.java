/*
 * Base grid adapter for MenuPopupWindow that renders ActionPopupMenuItem entries into recycled
 * cells. It keeps the popup's column count in step with its item count. Subclasses supply getView,
 * usually by calling getItemView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

public abstract class PopupGridAdapter extends BaseAdapter {
    protected List items;
    protected Context context;
    final MenuPopupWindow popup;

    public PopupGridAdapter(MenuPopupWindow popup, Context context, List items) {
        this.items = new ArrayList();
        this.popup = popup;
        this.context = context;
        this.items = items;
    }

    public View getItemView(int position, View convertView, int layoutid, boolean needicon) {

        ViewHolder holder = null;
        // A new cell stores its ViewHolder as the tag, so recycled cells skip the findViewById
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2130903111, (ViewGroup) null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.menu_text);
            holder.icon = (ImageView) convertView.findViewById(R.id.menu_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every element of items must be an ActionPopupMenuItem, or this cast fails.
        ActionPopupMenuItem item = (ActionPopupMenuItem) this.items.get(position);
        holder.title.setText(item.getText());
        if (needicon) {
            holder.icon.setImageDrawable(item.getIcon());
        }
        return convertView;
    }

    public List getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the item, when the list changes.
        return position;
    }

    public void setItems(List items) {
        // Replacing the list does not refresh the grid; notifyDataSetChanged must follow.
        this.items = items;
    }

    @Override
    public void notifyDataSetChanged() {
        // Columns follow the item count up to four: 2 items give 2 columns, 7 items give 4.
        if (this.items.size() < 4) {
            this.popup.gridView.setNumColumns(this.items.size());
        } else {
            this.popup.gridView.setNumColumns(4);
        }

        super.notifyDataSetChanged();
    }
}
