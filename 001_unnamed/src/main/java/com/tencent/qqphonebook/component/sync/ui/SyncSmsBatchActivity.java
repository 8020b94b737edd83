/*
 * Lets the user pick SMS conversations to sync and returns their thread ids to the caller.
 * onCreate puts the shared SmsDataManager in mode 3, attaches a SmsBatchAdapter with a
 * CheckChangeListener, and starts a SyncTask that reports to SyncSmsBatchHandler. selector is
 * assigned only through setSelector, so the select and confirm buttons do nothing until an outside
 * caller supplies it. Confirming returns RESULT_FIRST_USER with the thread ids under
 * "sync_sms_threadid_list" and caches the chosen addresses in ThreadIdCache. onDestroy clears the
 * selection and stops the task.
 */
package com.tencent.qqphonebook.component.sync.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SmsThreadItem;
import unnamed.SmsLoader;
import unnamed.ThreadIdCache;
import unnamed.SmsSelector;
import unnamed.SyncTask;
import unnamed.ToastUtils;
import unnamed.SmsBatchAdapter;
import unnamed.SmsDataManager;
import unnamed.SyncSmsBatchHandler;
import unnamed.CheckChangeListener;
import unnamed.DialogBuilder;

public class SyncSmsBatchActivity extends BaseListActivity implements
		View.OnClickListener {
	private SmsLoader loader = null;

	private ListView listView;
	private TextView emptyView;

	private Button confirmButton;
	private Button selectButton;

	private SmsBatchAdapter adapter;

	private SmsDataManager dataManager;

	private CompoundButton.OnCheckedChangeListener checkListener = new CheckChangeListener(
			this);

	private SmsSelector selector;

	private Handler handler = new SyncSmsBatchHandler(this);

	private SyncTask syncTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DialogBuilder builder = new DialogBuilder(this);
		builder.setLayout(R.layout.sms_delete_list);
		builder.setLeftButton(true, getText(R.string.ok), this);
		builder.setRightButton(true, getText(R.string.cancel), this);

		setContentView(builder.build());
		setTitle(R.string.select_sms_plan);

		dataManager = SmsDataManager.getInstance();
		// dataManager is a shared instance, so this mode change also affects other users of it.
		dataManager.setMode(3);

		adapter = new SmsBatchAdapter(this, dataManager, null, checkListener);

		listView = getListView();
		listView.setAdapter(adapter);

		// The task posts its results through this activity's handler; with showProgress false it
		// shows no progress UI of its own.
		syncTask = new SyncTask(handler, dataManager);
		syncTask.setShowProgress(false);
		syncTask.start();

		emptyView = (TextView) findViewById(android.R.id.empty);
		emptyView.setText(R.string.my_sms_empty_message);

		registerForContextMenu(listView);

		initViews();

		// This works only because initViews has already assigned confirmButton; the button starts
		// disabled and is not enabled anywhere in this class.
		confirmButton.setEnabled(false);
	}

	@Override
	protected void onDestroy() {
		// The selection is cleared before the task stops and before the base class tears down the
		// activity.
		cancelSelection();
		syncTask.stop();
		super.onDestroy();
	}

	private void initViews() {
		confirmButton = (Button) findViewById(R.id.ok);
		selectButton = (Button) findViewById(R.id.select);

		confirmButton.setText(R.string.sms_sync_confirm);
		confirmButton.setVisibility(View.VISIBLE);

		confirmButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		reloadData();
		super.onResume();
	}

	@Override
	protected void onPause() {
		pauseLoading();
		// Only a loader that exists and is still running is cancelled, so a null loader is
		// skipped.
		if (loader != null && loader.isRunning()) {
			loader.cancel();
		}
		super.onPause();
	}

	private void reloadData() {
	}

	private void pauseLoading() {
	}

	@Override
	public void onClick(View v) {
		Map<Integer, Object> selected;
		switch (v.getId()) {
		case R.id.select:
			if (selector != null) {
				// Toggles between all selected and none selected. Handing the selector back to the
				// adapter makes it redraw the checkboxes, and updateSelectButton then changes the
				// label.
				if (!selector.isSelectAll()) {
					selector.selectAll();
					adapter.setSelector(selector);

				} else {
					selector.deselectAll();
					adapter.setSelector(selector);

				}
				updateSelectButton();
			}

			break;
		case R.id.ok:
			if (selector != null) {
				selected = selector.getSelectedMap();
				// A null or empty selection map shows a toast and keeps the activity open.
				if (selected != null && selected.size() > 0) {
					// collect the thread ids of the selected items; null means all
					String[] items = null;
					if (!selector.isSelectAll()) {
						// Keys outside 0..count-1 are skipped. For example, with count 5 the keys
						// 0 to 4 are used and a key of 5 or -1 is dropped.
						int count = selector.getCount();
						List<String> tmp = new ArrayList<String>();
						Set<Integer> ids = selected.keySet();
						Iterator<Integer> iterator = ids.iterator();
						Map<String, String> cacheMap = new HashMap<String, String>();
						while (iterator.hasNext()) {
							Integer index = iterator.next();
							if (index.intValue() > -1
									&& index.intValue() < count) {
								SmsThreadItem item = (SmsThreadItem) selector
										.getItem(index.intValue());
								tmp.add(String.valueOf(item.getThreadInfo().getId()));
								// Only the keys are used, so duplicate addresses collapse into one
								// entry; the cache is saved only when some but not all items are
								// selected.
								cacheMap.put(item.getAddress(), "");
							}
						}
						items = new String[tmp.size()];
						tmp.toArray(items);
						ThreadIdCache.getInstance().save(cacheMap);
					}

					Intent it = new Intent();
					it.putExtra("sync_sms_threadid_list", items);
					// RESULT_FIRST_USER and the extra name are what the caller reads to tell this
					// result apart.
					setResult(RESULT_FIRST_USER, it);
					finish();
				} else {
					ToastUtils.show(R.string.sync_sms_selected_none, Toast.LENGTH_SHORT);
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// The checkbox in the tapped row is flipped directly, so a tap anywhere on the row toggles
		// it. updateSelectButton then reads the selector's state.
		CheckBox checkbox = (CheckBox) v.findViewById(R.id.check);
		if (checkbox != null) {
			boolean checked = checkbox.isChecked();
			checkbox.setChecked(!checked);
		}
		updateSelectButton();

		super.onListItemClick(l, v, position, id);
	}

	/**
	 * The label shows what the next click will do: deselect_all when everything is selected,
	 * otherwise select_all.
	 */
	private void updateSelectButton() {
		if (selector != null) {
			if (selector.isSelectAll()) {
				selectButton.setText(getResources().getString(
						R.string.deselect_all));
			} else {
				selectButton.setText(getResources().getString(
						R.string.select_all));
			}
		}
	}

	private void cancelSelection() {
		if (selector != null) {
			selector.deselectAll();
		}
	}

	/**
	 * Static accessors let SyncSmsBatchHandler and the other outside classes reach the private
	 * views, the task and the selector.
	 */
	public static TextView getEmptyView(SyncSmsBatchActivity obj) {
		return obj.emptyView;
	}

	/**
	 * This is the only place selector is assigned; the method returns the same object it was
	 * given.
	 */
	public static SmsSelector setSelector(SyncSmsBatchActivity obj, SmsSelector selector) {
		obj.selector = selector;
		return selector;
	}

	public static SyncTask getSyncTask(SyncSmsBatchActivity obj) {
		return obj.syncTask;
	}

	public static SmsSelector getSelector(SyncSmsBatchActivity obj) {
		return obj.selector;
	}

	public static SmsBatchAdapter getAdapter(SyncSmsBatchActivity obj) {
		return obj.adapter;
	}

	public static void callUpdateSelectButton(SyncSmsBatchActivity obj) {
		obj.updateSelectButton();
	}

	public static Button getConfirmButton(SyncSmsBatchActivity obj) {
		return obj.confirmButton;
	}

}
