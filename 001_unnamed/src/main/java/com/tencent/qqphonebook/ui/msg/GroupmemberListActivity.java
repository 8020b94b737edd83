/*
 * Shows the members of a message group and lets the user rename the group. onCreate reads the
 * group id, name, level, thread id and recipients from the launching intent and builds the
 * full-screen dialog layout. It then takes one of three paths: it starts a background update-group
 * thread, builds the member list straight from the recipients extra, or starts a thread that adds
 * members. The public static accessors let the handler, threads and listeners used here read and
 * change private state such as the members, the group name and the progress dialog. Results 110
 * and 112 from the batch recipients screen are passed back and close this screen.
 */
package com.tencent.qqphonebook.ui.msg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;

import unnamed.AccountInfo;
import unnamed.MicroMsgEngine;
import unnamed.GroupmemberListAdapter;
import unnamed.GroupmemberListHandler;
import unnamed.DialogNegativeListener;
import unnamed.UpdateGroupThread;
import unnamed.AddGroupMembersThread;
import unnamed.ShowSoftInputRunnable;
import unnamed.ActivityLauncher;
import unnamed.FullScreenDialogBuilder;
import unnamed.PhoneFormatter;
import unnamed.ContactPhotoLoader;
import unnamed.AppContext;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.Logger;

/**
 * 群组成员列表页面
 */
public class GroupmemberListActivity extends BaseActivity implements
		View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, AdapterView.OnItemClickListener {

	/**
	 * Sent as EXTRA_LIST_TYPE to the batch recipients screen; it is fixed at 1.
	 */
	private final int mode = 1;
	private long groupId;
	private ListView memberList;
	private GroupmemberListAdapter adapter;
	private IdModel.Id threadId;
	private int groupLevel;
	private String groupName;
	private EditText nameEdit;
	private TextView countText;
	private ProgressDialog progressDialog;
	/**
	 * Set false at the end of onCreate and true in onStop, and readable from outside through
	 * isStopped.
	 */
	private boolean stopped = false;
	/**
	 * Set true in onResume and never cleared. Focus lost before the first resume therefore does
	 * not save the name.
	 */
	private boolean resumed = false;
	/**
	 * Built at field initialisation with this activity; onFocusChange posts the keyboard runnable
	 * to it.
	 */
	private Handler handler = new GroupmemberListHandler(this);
	private ContactPhotoLoader dataSource;

	public static ProgressDialog getProgressDialog(GroupmemberListActivity activity) {
		return activity.progressDialog;
	}

	public static String setGroupName(GroupmemberListActivity activity, String groupName) {
		activity.groupName = groupName;
		return groupName;
	}

	/**
	 * Replaces the list held by the activity and returns the same list, so a caller can use it in
	 * one expression.
	 */
	public static ArrayList setMembers(GroupmemberListActivity activity, ArrayList members) {
		activity.members = members;
		return members;
	}

	public static ArrayList getMembers(GroupmemberListActivity activity) {
		return activity.members;
	}

	public static GroupmemberListAdapter getAdapter(GroupmemberListActivity activity) {
		return activity.adapter;
	}

	public static void updateViews(GroupmemberListActivity activity) {
		activity.refreshViews();
	}

	public static int getGroupLevel(GroupmemberListActivity activity) {
		return activity.groupLevel;
	}

	public static void launchRecipientsBatch(GroupmemberListActivity activity) {
		activity.openRecipientsBatch();
	}

	public static long getGroupId(GroupmemberListActivity activity) {
		return activity.groupId;
	}

	public static boolean isStopped(GroupmemberListActivity activity) {
		return activity.stopped;
	}

	public static Handler getHandler(GroupmemberListActivity activity) {
		return activity.handler;
	}

	public static EditText getNameEdit(GroupmemberListActivity activity) {
		return activity.nameEdit;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<String> recipients = getIntent().getStringArrayListExtra(
				"extra_recipients");
		// A missing group_id becomes -1, and a missing group_level becomes 0 on the next line.
		groupId = getIntent().getLongExtra("group_id", -1);
		groupName = getIntent().getStringExtra("group_name");
		groupLevel = getIntent().getIntExtra("group_level", 0);
		// The conversation id that a renamed group name is sent to in saveGroupName.
		threadId = (IdModel.Id) getIntent().getParcelableExtra("thread_id");
		boolean isUpdateGroup = getIntent().getBooleanExtra(
				"update_group", false);
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		builder.setContentLayout(2130903146).setMessage(
				2131166753);
		builder.setNegativeButton(true, getText(2131166754),
				new DialogNegativeListener(this));
		// The layout must be set before the findViewById calls below, or they would find nothing.
		setContentView(builder.build());
		memberList = (ListView) findViewById(R.id.memberList);
		memberList.setOnTouchListener(this);
		nameEdit = (EditText) findViewById(R.id.group_name_edit);
		// Focus is cleared before the focus listener is attached, so this call cannot trigger
		// onFocusChange.
		nameEdit.clearFocus();
		nameEdit.setOnFocusChangeListener(this);
		countText = (TextView) findViewById(R.id.count_text);

		// Only the middle branch fills members before the adapter is built below; the other two
		// branches show a non-cancelable progress dialog and start a background thread.
		if (isUpdateGroup) {
			showUpdateGroupProgress();
		} else if(recipients != null && recipients.size() != 0){
		   // The own account id is added only when it is absent in both its plain and its
		   // formatted form, so it is never listed twice.
		   if (!recipients.contains(String.valueOf(AccountInfo.getInstance().getQxinId())) &&
               !recipients.contains(PhoneFormatter.formatLong(AccountInfo.getInstance().getQxinId()))){
		       recipients.add(String.valueOf(AccountInfo.getInstance().getQxinId()));
		    }
			// Every recipient is normalised before it is stored, including the own id that was
			// just added.
			members = new ArrayList<String>();
			for (String recipient : recipients) {
				members.add(PhoneFormatter.normalizeNumber(recipient));
			}
			// refreshViews reads members.size(), so it runs only once the list exists.
			refreshViews();
		}else{
             showAddMembersProgress();
		}

		adapter = new GroupmemberListAdapter(this, members, groupId);
		memberList.setAdapter(adapter);
		memberList.setOnItemClickListener(this);
		// Kept so that onResume can resume the adapter's photo loading.
		dataSource = adapter.getDataSource();
		stopped = false;
	}

	private void showUpdateGroupProgress() {
		// The last two arguments make the dialog determinate and not cancelable; onStop dismisses
		// it.
		progressDialog = ProgressDialog.show(this, "", getString(2131166778), false, false);
		new UpdateGroupThread(this, "UpdateGroup").start();
	}

	@Override
	protected void onResume() {
		resumed = true;
		dataSource.resume();
		// Redraws the rows with anything that loaded while the screen was not in front.
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Clearing focus here fires onFocusChange, which saves an edited name before the screen
		// leaves the foreground.
		nameEdit.clearFocus();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;

		// Dismissed only while still showing, because a background thread may already have closed
		// it.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public void onClick(View v) {
		//empty
	}

	private void openRecipientsBatch() {
		Intent intent = new Intent(this, RecipientsBatchActivity.class);
		intent.putExtra("extra_recipients", members);
		intent.putExtra("group_id", groupId);
		intent.putExtra("group_level", groupLevel);
		intent.putExtra("EXTRA_LIST_TYPE", mode);
		// Request code 100. onActivityResult looks only at the result code.
		startActivityForResult(intent, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other result codes, including a cancel, leave this screen open.
		switch (resultCode) {
		case 110:
			setResult(110);
			finish();
			break;
		case 112:
			setResult(112, data);
			finish();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onItemClick(AdapterView listView, View view, int position,
			long id) {

		// The phone number is stored as the tag of the row's number view; a row without that view
		// ignores the click.
		TextView userNumber = (TextView) view
				.findViewById(R.id.recipients_number);
		if (userNumber != null) {
			String number = (String)userNumber.getTag();
			Logger.logInfo("peng", "onListItemClick == " + position);
			if(!StringUtils.isBlank(number)){
			    ActivityLauncher.openContactByNumber(this, number, true);
			}else{
				ToastUtils.showToastWithDuration(getString(2131166774), Toast.LENGTH_SHORT);
			}
		}
	}

	private void showAddMembersProgress() {
		progressDialog = ProgressDialog.show(this, "", getString(2131166777), false, false);
		new AddGroupMembersThread(this, "addGroupMembers").start();
	}

	private ArrayList<String> members;

	/**
	 * Gaining focus sets result 111 and shows the keyboard 100 ms later. Losing focus saves the
	 * name, but only after the first resume. Either way refreshViews switches between the full and
	 * the shortened name.
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setResult(111);
			handler.postDelayed(new ShowSoftInputRunnable(this), 100);
		} else if (resumed) {
			saveGroupName();
		}
		refreshViews();
	}

	private void saveGroupName() {
		String newName = nameEdit.getText().toString();
		// An unchanged name sends nothing to the dispatcher.
		if (newName.equals(groupName))
			return;
		
		// A blank name only shows a toast, and groupName keeps its old value, so the following
		// refreshViews puts the old name back.
		if (StringUtils.isBlank(newName)){
			ToastUtils.showToastResWithDuration(2131166770, Toast.LENGTH_SHORT);
		}else{ 
			MicroMsgEngine.getDispatcher().matchName(threadId, newName);
			groupName = newName;
			setResult(111);
		}
	}

    /**
     * The full name is shown while editing. Otherwise a name over 15 characters is cut to 15 plus
     * an ellipsis, so a 20-character name shows its first 15 characters followed by "…". The count
     * line is formatted with members.size().
     */
    private void refreshViews() {
        if (nameEdit.hasFocus()) {
            nameEdit.setText(groupName);
        } else {
            if(groupName != null && groupName.length() > 15){
                nameEdit.setText(groupName.substring(0, 15) + "\u2026");
            }else{
                nameEdit.setText(groupName);
            }
        }

        countText.setText(getString(2131166755,
                members.size()));
    }

	/**
	 * Touching the member list clears focus from the name field, which saves it, and hides the
	 * keyboard. Returning false lets the list still scroll and take item clicks.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.memberList) {
			nameEdit.clearFocus();
			AppContext.hideKeyboard(this);
		}
		return false;
	}
}
