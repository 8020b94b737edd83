/*
 * Feeds a list view from a MessageList. setData stores the list, caches its count and notifies
 * observers, and getView shows each MessageItem's body in a recycled or freshly inflated TextView.
 * Positions outside the cached count, or any position before data is set, yield null and show
 * empty text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MessageListAdapter extends BaseAdapter {
    MessageList data = null;
    int count = 0;
    Context context;
    LayoutInflater inflater;

    @Override
    public Object getItem(int index) {
        return getMessageAt(index);
    }

    public MessageListAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    public void setData(MessageList list) {
        this.data = list;
        // The count is cached here, so later changes to the list are not seen until setData is
        // called again.
        this.count = this.data.getCount();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.count;
    }

    public MessageItem getMessageAt(int position) {
        if (position < 0 || position >= this.count || this.data == null) {
            return null;
        }
        return (MessageItem) this.data.getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(2130903123, null);
        }
        // The inflated layout's root must be a TextView for this cast to hold.
        TextView text = (TextView) convertView;
        MessageItem item = getMessageAt(position);
        if (item != null) {
            text.setText(item.getBody());
        } else {
            text.setText("");
        }
        return text;
    }
}
