/*
 * Runnable that selects a fixed group position in an expandable list view when it runs. The list
 * and the final position are captured at construction.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.tencent.qqphonebook.views.QHListView.PinnedExpandableListView;

public class SelectGroupTask implements Runnable {

	final PinnedExpandableListView pinnedView;
	final ExpandableListView listView;
	final int groupPosition;

	public SelectGroupTask( PinnedExpandableListView pinnedView, ExpandableListView listView, int groupPosition) {
		super();
		this.pinnedView = pinnedView;
		this.listView = listView;
		this.groupPosition = groupPosition;
	}

	@Override
	public void run() {
		listView.setSelectedGroup(groupPosition);
    }
}
