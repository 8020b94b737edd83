/*
 * Shows a drop-down list of groups under an anchor view and turns a choice into a filter mode on
 * DisplayState. The popup and its adapter are built on the first show and reused afterwards.
 * Tapping a row, touching the content, pressing a key or stopping the host all dismiss it.
 * Dismissing clears the filtered flag that show set. The manage button opens GroupManageActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tencent.qqphonebook.ui.contact.GroupManageActivity;

import java.util.Map;
import com.tencent.qqphonebook.R;

public class GroupSelectPopup implements View.OnClickListener,
		AdapterView.OnItemClickListener, DataLoader {

	public GroupSelectPopup(Context context, DisplayState filterState,
			ContactListCache selectionHelper) {
		this.context = context;
		this.filterState = filterState;
		this.selectionHelper = selectionHelper;
	}

	@Override
	public void onStart() {

	}

	/**
	 * Clears the flag so the next show after a resume reloads the groups again.
	 */
	@Override
	public void onResume() {
		refreshPending = false;
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {
		dismiss();
	}

	@Override
	public void onDestroy() {

	}

	private void refreshGroups() {
		if (adapter != null) {
			adapter.loadGroups();
		}
	}

	public void show(View anchor) {
		// First show: builds the view, adapter and popup, wires the listeners and loads groups
		// once.
		if (popup == null) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.common_popup_selection_layout, null);
			listView = (ListView) view.findViewById(R.id.dialog_content);
			adapter = new GroupSelectPopupAdapter(context);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			popup.setOnDismissListener(new PopupDismissListener(this));
			manageButton = (Button) view
					.findViewById(R.id.btn_call_log_clear);
			manageButton.setOnClickListener(this);
			refreshGroups();
			popup.getContentView().setOnTouchListener(
					new PopupTouchListener(this));
			listView.setOnKeyListener(new PopupKeyListener(this));
		} else if (!refreshPending) {
			refreshPending = true;
			refreshGroups();
		}
		// Focus lets the list receive the key events that PopupKeyListener uses to dismiss.
		popup.setFocusable(true);
		popup.update();

		int width = anchor.getMeasuredWidth();
		// The popup's left edge sits at the anchor's horizontal middle minus
		// PaddingConstants.PAD_XXLARGE, and its top sits PaddingConstants.PAD_SMALL below the
		// anchor.
		popup.showAsDropDown(anchor, width / 2 - PaddingConstants.PAD_XXLARGE,
                PaddingConstants.PAD_SMALL);
		filterState.setFiltered(true);
	}

	public void dismiss() {
		// The filtered flag is cleared only when a visible popup is actually closed.
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
			filterState.setFiltered(false);
		}
	}

	public void refresh() {
		if (popup != null) {
			refreshGroups();
		}
	}

	// -2, -1 and 0 are built-in filters; any other value is a group id
	public static String getGroupName(int groupId) {
		Map groups;
		Context context = AppContext.context;
		String valueStr = "";
		switch (groupId) {
		case -2:
			valueStr = context.getString(2131166329);
			break;

		case -1:
			valueStr = context.getString(2131166863);
			break;

		case 0:
			valueStr = context.getString(2131166327);
			break;

		default:
			// Any other id is looked up in ContactEngine's group map; an unknown id falls back to
			// the same string used for 0.
			groups = ContactEngine.getInstance().getGroups();
			GroupInfo groupInfo = (GroupInfo) groups.get(groupId);
			if (groupInfo != null) {
				String groupName = groupInfo.getName();
				valueStr = groupName;
			} else {
				valueStr = context.getString(2131166327);
			}
			break;
		}
		return valueStr;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_call_log_clear:
			Intent intent = new Intent();
			intent.setClass(context, GroupManageActivity.class);
			context.startActivity(intent);
			break;
		}
	}

	public int getCurrentGroupId() {
		return filterState.getMode();
	}

	public SearchList getCurrentList() {
		return filterState.getList();
	}

	/**
	 * Marks the filter as checked, switches to the chosen id and tells the cache, in that order.
	 */
	public void selectGroup(int groupIndex) {
		filterState.setChecked(true);
		filterState.setMode(groupIndex);
		selectionHelper.onItemChanged(groupIndex, true);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Dismisses first, so the filtered flag is already cleared when the selection changes.
		dismiss();
		if (adapter != null) {
			// The adapter's item id is the group id used as the filter mode.
			int groupIndex = (int) adapter.getItemId(position);
			// Picking the group that is already active does not reselect it but resets the
			// selection to index 0.
			if (groupIndex == filterState.getMode()) {
				filterState.selectIndex(0);
			} else {
				selectGroup(groupIndex);
			}
		}
	}

	Context context;
	private PopupWindow popup;
	private ListView listView;
	private Button manageButton;
	private GroupSelectPopupAdapter adapter;
	private DisplayState filterState;
	private boolean refreshPending;
	private ContactListCache selectionHelper;
}
