/*
 * Lists schedule tasks that have already run and lets the user open, delete or clear them. The
 * adapter is built in onCreate and attached in initViews, and ScheduleHistoryLoadTask loads the
 * data on every onStart. historyTasks, the adapter, the handler and the scheduletask service from
 * ServiceLocator are shared with helper classes through the static accessors. A successful delete
 * here trims historyTasks and posts message 101 to the handler. Opening a task starts
 * ScheduleTaskEditActivity with the task and History_Mode set to true.
 */
package com.tencent.qqphonebook.ui.scheduletask;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScheduleTask;
import unnamed.ScheduleTaskManager;
import unnamed.ScheduleHistoryClickListener;
import unnamed.ScheduleHistoryHandler;
import unnamed.ScheduleHistoryClearListener;
import unnamed.ScheduleHistoryLoadTask;
import unnamed.ScheduleTaskAdapter;
import unnamed.FullScreenDialogBuilder;
import unnamed.DialogUtil;
import unnamed.ToastUtils;
import unnamed.ServiceLocator;

/**
 * 显示已执行定时任务的接口
 * 
 */
public class ScheduleHistoryTaskActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;

	private ScheduleTaskAdapter adapter;

	/**
	 * Replaced through setHistoryTasks, and trimmed here when a delete succeeds.
	 */
	private List historyTasks = new ArrayList();

	private ScheduleTaskManager scheduleTaskPlugin;

	private View emptyView;

	private final Handler handler = new ScheduleHistoryHandler(this);

	// 供监听器和任务类访问页面状态的入口
	public static List getHistoryTasks(ScheduleHistoryTaskActivity activity) {
		return activity.historyTasks;
	}

	public static List setHistoryTasks(ScheduleHistoryTaskActivity activity, List historyTasks) {
		activity.historyTasks = historyTasks;
		return historyTasks;
	}

	public static void clearHistoryDialog(ScheduleHistoryTaskActivity activity) {
		activity.showClearHistoryDialog();
	}

	public static ScheduleTaskManager getScheduleTaskPlugin(ScheduleHistoryTaskActivity activity) {
		return activity.scheduleTaskPlugin;
	}

	public static Handler getHandler(ScheduleHistoryTaskActivity activity) {
		return activity.handler;
	}

	public static ScheduleTaskAdapter getAdapter(ScheduleHistoryTaskActivity activity) {
		return activity.adapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		builder.setContentLayout(2130903204);
		builder.setTitleRes(2131167388);
		Drawable drawable = this.getResources().getDrawable(2130838568);
		// The title bar's right button gets an icon from resources and
		// ScheduleHistoryClickListener as its handler.
		builder.setRightButton(true, drawable, new ScheduleHistoryClickListener(this));
		setContentView(builder.build());
		scheduleTaskPlugin = (ScheduleTaskManager) ServiceLocator
				.getService("com.tencent.qqphonebook.plugin.scheduletask");
		// Created before initViews, because initViews attaches it to the list.
		adapter = new ScheduleTaskAdapter(this);
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not only on create, so returning from the editor reloads the list.
		new ScheduleHistoryLoadTask(this).execute(this);
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.schedule_list);
		emptyView = findViewById(R.id.history_list_empty_view);
		// ListView shows this view in place of the rows whenever the adapter has no entries.
		listView.setEmptyView(emptyView);
		registerForContextMenu(listView);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Stays -1 when the menu info is not an adapter info; if getEntry returns null, the menu
		// is left empty.
		int position = -1;
		if (menuInfo instanceof AdapterView.AdapterContextMenuInfo) {
			position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
		}
		ScheduleTask taskModel = adapter.getEntry(position);
		if (taskModel != null) {
			menu.setHeaderTitle(taskModel.content);
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(2131689482, menu);
			// The shared menu's send item is hidden for history entries.
			menu.findItem(R.id.schedule_send).setVisible(false);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int position = menuInfo.position;
		ScheduleTask taskModel = adapter.getEntry(position);
		switch (item.getItemId()) {
		case R.id.schedule_delete:
			// The row leaves historyTasks only when the service reports success, and then message
			// 101 is posted; a failed delete changes nothing and shows no toast.
			if (scheduleTaskPlugin.deleteTask(taskModel.taskId)) {
				historyTasks.remove(taskModel);
				ToastUtils.showToastResWithDuration(2131166279,
						Toast.LENGTH_LONG);
				handler.sendEmptyMessage(101);
			}
			break;

		case R.id.schedule_edit:
			// 打开该定时任务
			openTaskEditor(taskModel);
			break;
		}
		// Returns the superclass result for every item instead of true.
		return super.onContextItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ScheduleTask taskModel = adapter.getEntry(position);
		openTaskEditor(taskModel);
	}

	private void openTaskEditor(ScheduleTask taskModel) {
		Intent intent = new Intent(ScheduleHistoryTaskActivity.this, ScheduleTaskEditActivity.class);
		intent.putExtra("Schedule_Task", taskModel);
		intent.putExtra("History_Mode", true);
		startActivity(intent);
	}

	private void showClearHistoryDialog() {
		DialogUtil.showMessageDialog(ScheduleHistoryTaskActivity.this, getString(2131166198),
				getString(2131167400),
				2131166247, 2131166259,
				new ScheduleHistoryClearListener(this));
	}
}
