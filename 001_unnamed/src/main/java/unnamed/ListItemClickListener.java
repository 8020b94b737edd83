/*
 * Item click listener that asks the CheckItemAdapter to toggle the row at the clicked position;
 * the view and id are not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

	final CheckItemAdapter callback;

	ListItemClickListener(CheckItemAdapter callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		callback.toggleItem(position);
	}
}
