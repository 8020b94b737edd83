/*
 * Adapter for the attach menu grid over a list of GridMenuItem objects. setItems replaces the list
 * and notifies the grid. getItemId returns each item's index, which is what AttachMenuController
 * switches on. getView inflates a cell once, caches its divider, label and icon in an
 * ItemGridViewHolder stored as the view's tag, and rebinds label, icon and divider visibility from
 * the item on every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import com.tencent.qqphonebook.R;

public class ItemGridAdapter extends BaseAdapter {
    private int itemHeight;
    /**
     * Null until setItems; getCount then reports 0, and getItemAt must not be called before
     * setItems.
     */
    private List items;
    private LayoutInflater inflater;
    private Context context;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public ItemGridAdapter(Context context) {
        // The string is the system service name for the layout inflater.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.context = context;
    }

    public void setItems(List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public GridMenuItem getItemAt(int position) {
        return (GridMenuItem) this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) getItemAt(position).index;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemGridViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(2130903091, null);
            holder = new ItemGridViewHolder(this);
            holder.divider = view.findViewById(R.id.divider);
            holder.label = (TextView) view.findViewById(R.id.label);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            // Height is set only when a cell is first inflated; recycled cells keep the height
            // they were created with, so setItemHeight must come before setItems.
            view.setLayoutParams(new AbsListView.LayoutParams(-1, this.itemHeight));
            view.setTag(holder);
        } else {
            holder = (ItemGridViewHolder) view.getTag();
        }
        if (holder != null) {
            GridMenuItem menuItem = getItemAt(position);
            if (menuItem != null) {
                holder.label.setText(menuItem.labelRes);
                holder.icon.setImageResource(menuItem.iconRes);
                // INVISIBLE keeps the divider's space, so rows don't shift.
                if (menuItem.checked) {
                    holder.divider.setVisibility(View.VISIBLE);
                }else{
                    holder.divider.setVisibility(View.INVISIBLE);
                }
            }
        }
        return view;
    }

    public void setItemHeight(int height) {
        this.itemHeight = height;
    }
}
