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

public class ConversationAdapter extends BaseAdapter {
    private Context context;
    private List items;
    private ContactPhotoLoader imageLoader;
    private LayoutInflater inflater;

    public ConversationAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = ContactPhotoLoader.getInstance();
        // The first 40 rows are loaded in the constructor, so construction queries the database.
        items = queryConversations(40);
    }

    public List queryConversations(int number) {
        // Query range as "offset,count", always starting at 0.
        List list = SystemMsgDao.getInstance().queryMessages("0," + number);
        List data = new ArrayList(list.size());
        // Walks the result backwards, reversing its order for display.
        for (int i = list.size() - 1; i >= 0; i--) {
            ConversationItem item = new ConversationItem(this, (ConversationInfo) list.get(i));
            item.setAddress(PhoneFormatter.normalize(item.getAddress()));
            data.add(item);
        }
        return data;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return getConversation(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public ConversationItem getConversation(int position) {
        // Position is not range-checked; an out-of-range value throws.
        return items == null ? null : (ConversationItem) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items == null ? -1L : ((ConversationItem) items.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConversationViewHolder holder;
        if (convertView == null) {
            holder = new ConversationViewHolder(this);
            convertView = inflater.inflate(R.layout.sms_item_holo_light, null, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.cv_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.cv_time);
            holder.unreadDot = (ImageView) convertView.findViewById(R.id.unread_dot);
            holder.avatar = (ImageView) convertView.findViewById(R.id.cv_contact_photo);
            holder.snippetText = (TextView) convertView.findViewById(R.id.cv_desc);
            convertView.setTag(holder);
        } else {
            holder = (ConversationViewHolder) convertView.getTag();
        }
        ConversationItem item = getConversation(position);
        // Only type 1 rows are filled in; other types keep whatever the recycled view showed.
        if (item != null && item.getMsgType() == 1) {
            List numbers = new ArrayList(1);
            numbers.add(item.getAddress());
            String names = MsgUtil.getRecipients(numbers, true, false);
            holder.nameText.setText(StringUtils.nullToEmpty(names));
            holder.timeText.setText(item.getAddress());
            if (position == 0) {
                holder.snippetText.setVisibility(View.VISIBLE);
                holder.snippetText.setText(item.getDisplayTime());
            } else {
                ConversationItem previous = getConversation(position - 1);
                // The time line is hidden when the previous row is within 300 seconds; times are
                // stored in seconds.
                if (previous != null && Math.abs(DateUtil.secondsBetween(item.getData() * 1000L, previous.getData() * 1000L)) < 300) {
                    holder.snippetText.setVisibility(View.GONE);
                } else {
                    holder.snippetText.setVisibility(View.VISIBLE);
                    holder.snippetText.setText(item.getDisplayTime());
                }
            }
            // Status 0 means unread.
            if (item.getStatus() == 0) {
                holder.unreadDot.setVisibility(View.VISIBLE);
            } else {
                holder.unreadDot.setVisibility(View.INVISIBLE);
            }
            List contacts = ContactEngine.getInstance().findContacts(item.getAddress(), false);
            // 0 means no photo; a positive value is a contact photo id and a negative value comes
            // from the friend lookup.
            int resId = 0;
            if (contacts != null && contacts.size() > 0) {
                if (((ContactItem) contacts.get(0)).hasAvatar()) {
                    resId = ((ContactItem) contacts.get(0)).getPosition();
                }
            } else {
                DownloadTask task = FriendEngine.getInstance().findFriend(item.getAddress());
                if (task != null) {
                    resId = -(int) task.getCurrentSize();
                }
            }
            imageLoader.display(holder.avatar, resId, 0, null);
        }
        return convertView;
    }

    /**
     * Marks unread rows read in memory, then writes only the changed ids in one update; it does
     * not redraw.
     */
    public void markAllRead() {
        if (items != null) {
            ArrayList ids = new ArrayList();
            for (ConversationItem item : (List<ConversationItem>) items) {
                if (item.getStatus() == 0) {
                    item.setStatus(1);
                    ids.add(Integer.valueOf(item.getId()));
                }
            }
            if (ids.size() > 0) {
                SystemMsgDao.getInstance().updateStatus(ids, 1);
            }
        }
    }
}
