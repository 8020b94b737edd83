/*
 * Drives the attachment menu grid of the compose screen. The constructor wires a MenuItemFactory,
 * an ItemGridAdapter and the grid view. show sizes the cells for the current orientation, makes
 * the grid visible and fills it, and hide only sets it GONE. onItemClick dispatches on the
 * adapter's item id, which is the menu item's index, and starts activities whose results come back
 * with request codes 10, 11, 102, 103 and 2018. It then reports the id, and whether it acted
 * itself, to the optional AttachMenuListener. openPhotoPreview relies on show having set
 * recipientSource first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.ContactInsertActivity;
import com.tencent.qqphonebook.ui.msg.CloudSmsCategorySelectActivity;
import com.tencent.qqphonebook.ui.msg.GraffitiTabActivity;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;
import com.tencent.qqphonebook.ui.msg.PhotoPreviewActivity;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import java.util.Date;

public class AttachMenuController implements AdapterView.OnItemClickListener, DataLoader {
	private Activity activity;
	private ItemGridAdapter adapter;
	private MenuItemFactory listBuilder;
	private MsgBuilder composeInfo;
	private HorizontalScrollGridView gridView;
	private int layoutMode;
	/**
	 * Set by show; openPhotoPreview calls a method on it, so the photo items must not be clicked
	 * before show has run.
	 */
	private ThreadInfo recipientSource;
	private AttachMenuListener listener;

	public AttachMenuController(Activity activity, HorizontalScrollGridView gridView, MsgBuilder composeInfo) {
		this.gridView = gridView;
		this.activity = activity;
		this.listBuilder = new MenuItemFactory();
		this.adapter = new ItemGridAdapter(this.activity);
		this.gridView.setAdapter(this.adapter);
		this.gridView.setOnItemClickLinstener(this);
		this.composeInfo = composeInfo;
	}

	public void setClickListener(AttachMenuListener attachMenuListener) {
		this.listener = attachMenuListener;
	}

	public void show(ThreadInfo threadInfo, boolean includeExtras, int layoutMode) {
		this.layoutMode = layoutMode;
		this.recipientSource = threadInfo;
		// 横屏一行四列，竖屏两行三列
		int itemHeight = this.activity.getResources().getConfiguration().orientation == 2 ? this.gridView.configureByColumns(1, 4, layoutMode, 1, 1)
				: this.gridView.configureByColumns(2, 3, layoutMode, 1, 1);
		// The adapter applies this height only to cells it inflates, so it is set before setItems
		// triggers the redraw.
		this.adapter.setItemHeight(itemHeight);
		// VISIBLE is also the value isShowing tests against.
		this.gridView.setVisibility(View.VISIBLE);
		this.adapter.setItems(this.listBuilder.buildMenuItems(includeExtras, threadInfo));
	}

	public void hide() {
		this.gridView.setVisibility(View.GONE);
	}

	public boolean isShowing() {
		return this.gridView.getVisibility() == View.VISIBLE;
	}

	/**
	 * The DataLoader lifecycle callbacks are empty here; the controller keeps no loading state.
	 */
	@Override
	public void onStop() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// This is GridMenuItem.index from ItemGridAdapter.getItemId, not the grid position.
		int itemId = (int) id;
		// Branches that return early (attach refused, no storage, net messaging off) skip the
		// listener call; branches that break reach it.
		boolean handled = true;
		switch (itemId) {
		case 0:
			if (checkCanAttach()) {
				// Item 0 also needs external storage unless AppConfig.needSdcard is off; without
				// it a toast is shown and nothing opens.
				if (StorageUtil.isExternalStorageMounted() || !AppConfig.needSdcard) {
					// Type 2 makes openPhotoPreview use request code 11.
					openPhotoPreview(2, false);
					hide();
					this.composeInfo.setAttachHandled(true);
					break;
				}
				ToastUtils.showToastWithDuration("请插入SD卡", Toast.LENGTH_SHORT);
				return;
			}
			return;
		case 1:
			if (checkCanAttach()) {
				openPhotoPreview(1, false);
				hide();
				this.composeInfo.setAttachHandled(true);
				break;
			}
			return;
		case 2:
			hide();
			Intent intent = new Intent(this.activity, ContactInsertActivity.class);
			this.activity.startActivityForResult(intent, 102);
			this.composeInfo.setAttachHandled(true);
			break;
		case 3:
			openCloudCategory();
			hide();
			this.composeInfo.setAttachHandled(true);
			break;
		case 4:
			// Items 4 to 6 and unknown ids do no work here beyond item 4's report event, so the
			// listener receives handled=false.
			ReportSettings.getInstance().recordEvent(10807, ReportKey.Goto_Timing_Msg_Form_Composemsg, 1,
					new Date().getTime(), false);
			handled = false;
			break;
		case 5:
			handled = false;
			break;
		case 6:
			handled = false;
			break;
		case 7:
			// Item 7 requires net messaging; otherwise the toast chosen depends on whether routing
			// is in system-messages-only mode.
			if (!this.composeInfo.isNetMsgEnabled()) {
				if (MsgRouterEngine.getInstance().getRouteMode() == RouteMode.ONLY_SYS_MSG_MODE) {
					ToastUtils.showToastResWithDuration(2131167138, Toast.LENGTH_SHORT);
					return;
				}
				ToastUtils.showToastResWithDuration(2131167136, Toast.LENGTH_SHORT);
				return;
			}
			hide();
			this.composeInfo.setAttachHandled(true);
			Intent graffitiIntent = new Intent(this.activity, GraffitiTabActivity.class);
			graffitiIntent.putExtra("thread_id", this.composeInfo.getThreadId());
			// the drawn picture comes back to the compose screen's onActivityResult
			this.activity.startActivityForResult(graffitiIntent, 103);
			break;
		default:
			handled = false;
			break;
		}
		if (this.listener != null) {
			this.listener.onItemClicked(itemId, handled);
		}
	}

	protected void openCloudCategory() {
		this.activity.startActivityForResult(new Intent(this.activity, CloudSmsCategorySelectActivity.class), 2018);
	}

	/**
	 * Passes when the system check is off or net messaging is enabled; otherwise it shows a toast
	 * and returns false.
	 */
	private boolean checkCanAttach() {
		if (!AppConfig.msgSystemCheck || this.composeInfo.isNetMsgEnabled()) {
			return true;
		}
		ToastUtils.showToastResWithDuration(2131165387, Toast.LENGTH_SHORT);
		return false;
	}

	private void openPhotoPreview(int type, boolean flag) {
		int size = this.composeInfo.getRecipientNumbers().size();
		Id threadId = this.composeInfo.getThreadId();
		// Proceeds when the thread allows no recipients or at least one is set; e.g. zero
		// recipients on a thread that disallows empty ones shows a toast and opens nothing.
		if (this.recipientSource.allowsEmptyRecipients() || size >= 1) {
			Intent intent;
			int requestCode;
			// For a micro message on a channel thread a long toast is shown, but the preview still
			// opens.
			if (this.composeInfo.isMicroMsg() && threadId != null) {
				if (threadId.isChannel()) {
					ToastUtils.showToastResWithDuration(2131167271, Toast.LENGTH_LONG);
				}
			}
			this.composeInfo.setAttachHandled(true);
			intent = new Intent(this.activity, PhotoPreviewActivity.class);
			intent.putExtra("type", type);
			// Type 2 maps to request code 11, and any other type (1 here) to 10.
			switch (type) {
			case 2:
				requestCode = 11;
				break;
			default:
				requestCode = 10;
				break;
			}
			this.activity.startActivityForResult(intent, requestCode);
			return;
		}
		ToastUtils.showToastResWithDuration(2131166207, Toast.LENGTH_SHORT);
	}
}
