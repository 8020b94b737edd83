/*
 * Builds and handles the long-press menu for a contact in a SearchList, adjusting items by focus
 * mode, batch mode, favorite status and contact type. Destructive actions go through confirm
 * dialogs whose listeners post messages to this helper's handler. The handler calls back into
 * deleteContactAsync or addToGroupAndNotify, and deleteContactAsync runs DeleteContactTask, which
 * calls removeContact in the background. The pinned contact is kept in FocusShortcutHelper: the
 * cancel item stores 0, and the focus item treats any id of 0 or less as nothing pinned.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import com.tencent.qqphonebook.R;

public final class ContextMenuHelper {

	Context context;

	Handler handler = new ContextMenuHandler(this);

	private LogManager logManager;

	FocusShortcutHelper focusHelper;

	public ContextMenuHelper(Context context) {
		this.context = context;
		// Precondition: the context must be an Activity, as this cast and the one in
		// deleteContactAsync require.
		logManager = LogManager.create((Activity) this.context);
		this.focusHelper = new FocusShortcutHelper();
	}

	public void buildContextMenu(
			boolean focusMode,
			boolean batchMode,
			ContextMenu menu,
			View v,
			ContextMenu.ContextMenuInfo menuInfo,
			SearchList list, int selection, int mContactType) {
		// A negative or out-of-range position leaves the menu untouched.
		if (selection < 0 || selection >= list.getCount()) {
			return;
		}
		int id = list.getContactId(selection);
		ContactItem contact = ContactEngine.getInstance().getContact(id);
		if (contact != null) {
			menu.setHeaderTitle(ContactCallUtils.getDisplayName(context, id));
			// The items must be inflated before the blocks below, because each of them looks items
			// up with findItem.
			if (context instanceof Activity) ((Activity) context).getMenuInflater().inflate(R.menu.search_ctx_dialog, menu);

			// Focus mode relabels delete as deleting a friend and hides SMS; in the same mode,
			// onMenuItemSelected routes delete to confirmDeleteFriend.
			if(focusMode){
				menu.findItem(R.id.cdialog_delete).setTitle(R.string.common_delete_friend);
				menu.findItem(R.id.cdialog_send_sms).setVisible(false);
			}
			
			// Batch mode swaps delete for add-to-group.
			if(batchMode){
				menu.findItem(R.id.cdialog_add_group).setVisible(true);
				menu.findItem(R.id.cdialog_delete).setVisible(false);
			}
			
			// For a favorite, the menu offers cancel when it is already the pinned contact.
			// Otherwise it offers pinning only if the contact has at least one number.
			if(contact.isFavorite()){
				if(focusHelper.getAddHeadContactId()==id){
					menu.findItem(R.id.cdialog_cancel_focus).setVisible(true);
				}else {
					if(contact.getNumbers()!=null && contact.getNumbers().size() >0){
						menu.findItem(R.id.cdialog_focus).setVisible(true);
					}
				}
			}
			
			// Contact types 8 and above show a visit item titled with the priority, for example
			// "TimesContacted:3".
			if(mContactType >=8 && contact.isVisible()) {
				menu.findItem(R.id.cdialog_visit).setVisible(true);
				menu.findItem(R.id.cdialog_visit).setTitle("TimesContacted:"+contact.getPriority());
			}
		}
	}

	/**
	 * Always returns true, so the item counts as handled even when no case matches. groupId is
	 * used only by the add-to-group item in batch mode.
	 */
	public boolean onMenuItemSelected(boolean focusMode, boolean batchMode, MenuItem item, SearchList list, int selection, int groupId) {

		int id = list.getContactId(selection);
		switch (item.getItemId()) {
		case R.id.cdialog_send_sms:
			MsgUtil.sendSmsToOne(context, "", ContactCallUtils.getDisplayName(context, id), false);
			break;
		case R.id.cdialog_delete:
			if(!focusMode){
				confirmDeleteContact(list, selection);				
			}else {
				confirmDeleteFriend(list, selection);				
			}

			break;
		case R.id.cdialog_focus:
		{
			int contactId = 	focusHelper.getAddHeadContactId();
			// If another contact is pinned and still exists, the user is asked before it is
			// replaced, through ReplaceConfirmListener. If that contact was deleted, or nothing is
			// pinned, this contact is pinned directly.
			if(contactId >0){
				ContactItem pinnedContact = ContactEngine.getInstance().getContact(contactId);
				if(pinnedContact == null) {
					focusHelper.setAddHeadContactId(id);
					ToastUtils.showToastWithDuration("添加成功", Toast.LENGTH_SHORT);
				}else {
					DialogUtil.showMessageDialog(context, "添加到状态栏", context.getString(R.string.common_confirm_focus,pinnedContact.getDisplayName()), new ReplaceConfirmListener(this, id));
				}
			}else {
				focusHelper.setAddHeadContactId(id);
				ToastUtils.showToastWithDuration("添加成功", Toast.LENGTH_SHORT);
			}

		}
		break;
		case R.id.cdialog_cancel_focus:
			focusHelper.setAddHeadContactId(0);
			ToastUtils.showToastWithDuration("取消成功", Toast.LENGTH_SHORT);
			break;
		case R.id.cdialog_add_group:
			if(batchMode){
				confirmAddToGroup(list, selection,groupId);
			}
			break;
		}
		return true;
	}

	private void confirmDeleteContact(SearchList list, int selection) {
		int id = list.getContactId(selection);
		String delMsg = context.getResources().getString(R.string.main_confirm_delete_contact,
				ContactCallUtils.getDisplayName(context, id));
		DialogUtil.showMessageDialog(context, context.getString(R.string.main_delete_contact), delMsg,
				R.string.common_dialog_cancel, R.string.common_ok, new RemoveConfirmListener(this, id));
	}

	private void confirmAddToGroup(SearchList list, int selection, int groupId) {
		int id = list.getContactId(selection);
		String delMsg = context.getResources().getString(R.string.main_confirm_add_contact,
				ContactCallUtils.getDisplayName(context, id));
		DialogUtil.showMessageDialog(context, context.getString(R.string.main_add_to_group), delMsg,
				R.string.common_dialog_cancel, R.string.common_ok, new AddToGroupConfirmListener(this, id, groupId));
	}

	private void confirmDeleteFriend(SearchList list, int selection) {
		int friendId = list.getContactId(selection);

		String delMsg;

		// Rank type 15 gets the delete-phone wording; every other type gets the friend wording.
		if (RecordEntry.rankType(friendId) == 15) {
			delMsg = context.getResources().getString(R.string.common_confirm_delete_phone,
					ContactCallUtils.getDisplayName(context, friendId));
		} else {
			delMsg = context.getResources().getString(R.string.common_confirm_delete_micro_msg_friend,
					ContactCallUtils.getDisplayName(context, friendId));
		}

		DialogUtil.showMessageDialog(context, context.getString(R.string.main_delete_contact), delMsg,
				R.string.common_dialog_cancel, R.string.common_ok, new DeleteConfirmListener(this, friendId));
	}

	final void deleteContactAsync(int contactId) {
		// This progress dialog is dismissed by DeleteContactTask once the delete finishes.
		ProgressDialog progressDiag = ProgressDialog.show(context, "", context.getString(R.string.common_deleting));
		new DeleteContactTask(this, contactId, progressDiag).execute((Activity) context, new Object[0]);
	}

	final boolean removeContact(int contactId) {
		// With protectHidden set, a hidden contact is refused with a failure toast before anything
		// is deleted.
		if (AppConfig.protectHidden) {
			ContactItem contact = ContactEngine.getInstance().getContact(contactId);
			if (contact != null && contact.isHidden()) {
				ToastUtils.showFormattedToastWithDuration(Toast.LENGTH_SHORT, R.string.common_delete_failed);
				return false;
			}
		}
		int result = ContactEngine.getInstance().deleteContact(contactId);
		// The focus helper is notified whatever deleteContact returned, including zero.
		focusHelper.onContactDeleted(contactId);
		if (result > 0) {
			return true;	
		}
		return false;
	}

	void addToGroupAndNotify(int contactId, int groupId) {
		// The single id is wrapped in a list for the batch call; a positive return counts as
		// success.
		boolean result = ContactEngine.getInstance().batchAddToGroup(java.util.Collections.singletonList(contactId), groupId, null) > 0;
		int message = (result) ? R.string.common_add_complete : R.string.common_add_failed;
		ToastUtils.showFormattedToastWithDuration(Toast.LENGTH_SHORT, message);

	}

	final int deleteFriend(int friendId) {
		// Returns the engine's code unchanged; DeleteFriendTask maps -101, and its own -1000, to
		// specific messages.
		return FriendEngine.getInstance().deleteFriend(friendId);
	}
}
