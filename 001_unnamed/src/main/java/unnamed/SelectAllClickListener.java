/*
 * Toggles selection of every entry in the batch edit list. When not all ids are collected it
 * collects them all and relabels the button to unselect all. When all are collected it clears the
 * selection and relabels the button to select all. In both cases the list goes back to the adapter
 * and the selected count is updated.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.GroupEditBatchActivity;
import com.tencent.qqphonebook.R;

public class SelectAllClickListener implements View.OnClickListener {

	final GroupEditBatchActivity activity;

	public SelectAllClickListener(GroupEditBatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SearchList matcher = activity.eventBus.getList();
		boolean isAllCollected = matcher.isAllCollected();
		if (!isAllCollected) {
			// 添加操作
			matcher.collectIds();
			GroupEditBatchActivity.getSelectAllButton(activity).setText(
					R.string.all_unselect);
		} else {
			// 移除操作
			matcher.clearSelection();
			GroupEditBatchActivity.getSelectAllButton(activity).setText(
					R.string.all_select);
		}
		// The adapter receives the updated list again and the count is recalculated after either
		// branch, so the rows and counter match the new selection.
		activity.adapter.setSearchList(matcher);
		GroupEditBatchActivity.updateSelectedCount(activity);
	}
}
