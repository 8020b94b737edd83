/*
 * A list adapter for keywords. Each row shows a Bookmark's title and a delete button, and the
 * row's divider is hidden on the last row. Tapping delete posts what=0 with the row position to
 * the handler given at construction, and acting on it is left to that handler's owner.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class KeywordListAdapter extends GroupedListAdapter {
  Handler handler;
  private Context context;

  public KeywordListAdapter(Context context, List data, Handler handler) {
    super(context, data);
    this.context = context;
    this.handler = handler;
  }

  @Override
  public boolean isCompact() {
    return false;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ItemViewHolder viewHolder;
    View itemView = null;
    if (convertView == null) {
      // The row is inflated through the parent adapter, and the holder caches its three views for
      // reuse.
      itemView = createRowView(position, 2130903290);
      viewHolder = new ItemViewHolder();
      viewHolder.titleView = (TextView) itemView.findViewById(2131428577);
      viewHolder.actionButton = (Button) itemView.findViewById(2131428578);
      viewHolder.dividerView = itemView.findViewById(2131428664);
    } else {
      itemView = convertView;
      viewHolder = (ItemViewHolder) itemView.getTag();
    }
    // Every item in the data list must be a Bookmark, or the cast throws.
    Bookmark bookMark = (Bookmark) getItem(position);
    viewHolder.titleView.setText(bookMark.getTitle());
    viewHolder.actionButton.setBackgroundResource(2130838104);
    // A new listener on each bind holds the current position, so a recycled row does not post its
    // old position.
    viewHolder.actionButton.setOnClickListener(new KeywordDeleteClickListener(this, position));

    itemView.setTag(viewHolder);
    // With 5 rows, positions 0 to 3 show the divider and position 4 hides it.
    if (position != getCount() - 1) {
      viewHolder.dividerView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.dividerView.setVisibility(View.GONE);
    }
    return itemView;
  }
}
