/*
 * List adapter that shows PluginInfo entries as rows with an icon, a description and a check box.
 * getView inflates a row once, keeps its views in a ContactViewHolder tag and reuses them. Each
 * check box gets the shared PluginEnableCheckListener and its row position as a tag, so toggling
 * it writes the enabled flag back into items and notifies the handler. getItems returns the same
 * list object, so its PluginInfo flags carry the user's choices.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SelectableContactAdapter extends BaseAdapter
{
	/**
	 * Package-visible so PluginEnableCheckListener can index into it directly.
	 */
	List items;
    private CompoundButton.OnCheckedChangeListener checkListener;
    private LayoutInflater inflater;
    /**
     * May be null; PluginEnableCheckListener checks for null before posting.
     */
    Handler handler;

    public Object getItem(int position)
    {
        return getItemAt(position);
    }

    public SelectableContactAdapter(Context context, Handler uiHandler)
    {
        items = new ArrayList();
        checkListener = new PluginEnableCheckListener(this);
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        handler = uiHandler;
    }

    public int getCount()
    {
        return items.size();
    }

    public PluginInfo getItemAt(int position)
    {
        // Out-of-range positions return null rather than throwing; for example, with getCount 3,
        // position 3 gives null.
        if (position >= 0 && position < getCount())
            return (PluginInfo)items.get(position);
        else
            return null;
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int position, View view, ViewGroup viewgroup)
    {
        View itemView;
        ContactViewHolder holder;
        if (view == null)
        {
            itemView = inflater.inflate(2130903264, null, false);
            holder = new ContactViewHolder(this);
            holder.checkBox = (CheckBox)itemView.findViewById(2131428478);
            holder.text = (TextView)itemView.findViewById(2131428480);
            holder.icon = (ImageView)itemView.findViewById(2131428479);
            // The listener is attached once per inflated row, and recycled rows keep it.
            holder.checkBox.setOnCheckedChangeListener(checkListener);
            itemView.setTag(holder);
        } else
        {
            itemView = view;
            holder = (ContactViewHolder)view.getTag();
        }
        if (getItemAt(position) != null)
        {
            PluginInfo plugininfo = getItemAt(position);
            if (plugininfo != null)
            {
                if (plugininfo.getIcon() != null)
                    holder.icon.setImageDrawable(plugininfo.getIcon());
                holder.text.setText(plugininfo.getDescription());
                // The tag must be set before setChecked, because setChecked on a recycled row
                // fires the listener, which looks up the item by this tag.
                holder.checkBox.setTag(Integer.valueOf(position));
                holder.checkBox.setChecked(plugininfo.isEnabled());
            }
        }
        return itemView;
    }

    public void setItems(List list)
    {
        // The given list object is used directly, so later changes the caller makes to it appear
        // in this adapter.
        items = list;
        notifyDataSetChanged();
    }

    public List getItems()
    {
        return items;
    }
    
    
}
