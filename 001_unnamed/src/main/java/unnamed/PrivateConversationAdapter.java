/*
 * List adapter that shows keyword entries as rows with a name, the number followed by its area
 * location, and a delete control. Rows are inflated once and reused through a view holder stored
 * as the row's tag. Each row's container and delete view carry the current entry as their tag, so
 * one shared click listener can tell which entry was tapped and through which view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

public class PrivateConversationAdapter extends BaseAdapter {

   List items = new ArrayList();
   Context context;
   LayoutInflater inflater;
   /**
    * Must be set before rows are first inflated, because it is attached only when a row view is
    * created, not when one is reused.
    */
   View.OnClickListener itemClickListener;
   public PrivateConversationAdapter(Context context) {
      super();
      this.context = context;
      inflater = LayoutInflater.from(this.context);
   }
   public int getCount() {
      return items == null ? 0 : items.size();
   }

   public Object getItem(int position) {
      if( items == null )
         return null;
      else if( position >= 0 && position < items.size() ) {
         return items.get(position);
      }

      return null;
   }

   public long getItemId(int position) {
      // -888888 is returned for a null list or an out-of-range position instead of an entry id.
      if( items == null )
         return -888888;
      else if( position >= 0 && position < items.size() ) {
         return ((KeywordEntry) items.get(position)).getId();
      }

      return -888888;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      // Positions outside 0 to count-1 give null instead of a row.
      if( position < this.getCount() && position >= 0 ) {
         PrivateConversationViewHolder holder;
         View contentView;
         if( convertView == null ) {
            contentView = inflater.inflate(R.layout.private_msg_mem_list_item, null);
            holder = new PrivateConversationViewHolder();
      
            holder.container = (LinearLayout) contentView.findViewById(R.id.viewer_container);
            holder.nameView = (TextView) holder.container.findViewById(R.id.private_list_item_name);
            holder.numberView = (TextView) holder.container.findViewById(R.id.private_list_item_number_area);
            holder.deleteView = (TextView) contentView.findViewById(R.id.private_list_item_delete);
            contentView.setTag(holder);
            holder.container.setOnClickListener(itemClickListener);
            holder.deleteView.setOnClickListener(itemClickListener);
         } else {
            contentView = convertView;
            holder = (PrivateConversationViewHolder) contentView.getTag();
         }
         KeywordEntry entry = (KeywordEntry) this.getItem(position);
         if( entry == null )
            return null;
         String realName = entry.getName();
         // A blank name is shown as a fixed unknown-name placeholder.
         if(StringUtils.isBlank(realName)) {
            realName = "（未知）";
         }
         holder.nameView.setText(realName);
         String number = entry.getKeyword();
         String location = PhoneLocationFinder.getInstance().getAreaLocation(entry.getKeyword());
         holder.numberView.setText(number + " " + location);
         // Both tags are rewritten on every bind, so a reused row never keeps the entry of its
         // previous position.
         holder.container.setTag(entry);
         holder.deleteView.setTag(entry);
         return contentView;
      }
      return null;
   }

   public void setItemClickListener(View.OnClickListener listener) {
      this.itemClickListener = listener;
   }
   public void setItems(List items) {
      // A null list is replaced by an empty one, so getCount reports 0 through the list itself.
      this.items = items == null ? new ArrayList() : items;
   }
   public List getItems() {
      return items;
   }
}
