/*
 * Lists history schedule tasks and lets the user open or delete them. Tasks are loaded in the
 * background each time the screen starts and shown through the adapter. A row tap or the edit menu
 * entry opens the editor in history mode. A delete goes through the schedule-task plugin, and only
 * then is message 101 sent to the handler. The title bar gets a right-hand button with its own
 * listener. showConfirmDialog builds a two-button message dialog whose result goes to a
 * ClearHistoryListener.
 */
package com.tencent.qqphonebook.component.plugin.scheduletask.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadHistoryTasksTask;
import unnamed.DialogUtil;
import unnamed.ClearHistoryListener;
import unnamed.ClearButtonListener;
import unnamed.HistoryTaskHandler;
import unnamed.ToastUtils;
import unnamed.ScheduleTask;
import unnamed.ScheduleTaskAdapter;
import unnamed.DialogBuilder;
import unnamed.ScheduleTaskManager;
import unnamed.PluginManager;

public class ScheduleHistoryTaskActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ScheduleTaskAdapter adapter;

	private ScheduleTaskManager taskManager;

	private ListView listView;

	private View emptyView;

	/**
	 * A task is removed from this list only after the plugin confirms its deletion.
	 */
	private List tasks = new ArrayList();

	/**
	 * The handler is built with this activity and receives message 101 after each successful
	 * delete.
	 */
	private final Handler handler = new HistoryTaskHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DialogBuilder builder = new DialogBuilder(this);
		builder.setLayout(2130903186);
		builder.setTitle(2131167173);
		builder.setRightButton(true, getResources().getDrawable(2130838479),
				new ClearButtonListener(this));
		setContentView(builder.build());

		// The manager is fetched from the plugin registry by name rather than created here. The
		// cast needs that name to be registered with a ScheduleTaskManager.
		taskManager = (ScheduleTaskManager) PluginManager
				.getPlugin("com.tencent.qqphonebook.plugin.scheduletask");
		adapter = new ScheduleTaskAdapter(
				this);
		initList();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Loading in onStart, not onCreate, repeats the load each time the screen becomes visible
		// again, for example after returning from the editor.
		new LoadHistoryTasksTask(this).execute(this);
	}

	private void initList() {
		listView = (ListView) findViewById(R.id.schedule_task_history_list);
		emptyView = (View) findViewById(R.id.history_task_empty_view);
		listView.setEmptyView(emptyView);
		registerForContextMenu(listView);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Position stays -1 unless the menu was opened on a list row. The menu is filled only when
		// the adapter returns a task for that position.
		int position = -1;
		if (menuInfo instanceof AdapterView.AdapterContextMenuInfo) {
			position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
		}
		ScheduleTask task = adapter.getItem(position);
		if (task != null) {
			menu.setHeaderTitle(task.content);
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(2131623944, menu);
			// The shared menu resource includes a cancel entry, and it is hidden on this screen.
			menu.findItem(R.id.schedule_history_task_menu_cancel).setVisible(
					false);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
		ScheduleTask task = adapter.getItem(position);
		switch (item.getItemId()) {
		case R.id.schedule_task_delete:
			// The local list, toast and handler are touched only after the plugin reports a
			// successful delete. A failed delete shows nothing.
			boolean success = taskManager.deleteTask(task.id);
			if (success) {
				tasks.remove(task);
				ToastUtils.show(2131166099,
						1);
				handler.sendEmptyMessage(101);
			}
			break;
		case R.id.schedule_history_task_menu_edit: {
			openEditor(task);
		}
		}
		return super.onContextItemSelected(item);
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		ScheduleTask task = adapter.getItem(position);
		openEditor(task);
	}

	private void openEditor(ScheduleTask task) {
		Intent intent = new Intent(this,
				ScheduleTaskEditActivity.class);
		intent.putExtra("Schedule_Task", task);
		// History_Mode tells the editor that the task came from this history list.
		intent.putExtra("History_Mode", true);
		startActivity(intent);
	}

	private void showConfirmDialog() {
		DialogUtil.showMessageDialog(
				this,
				getString(2131166018),
				getString(2131167185),
				2131166067,
				2131166079,
				new ClearHistoryListener(this));
	}
}
