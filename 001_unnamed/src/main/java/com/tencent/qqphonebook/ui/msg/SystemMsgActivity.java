package com.tencent.qqphonebook.ui.msg;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseListActivity;

import java.util.List;

import unnamed.SystemMsgClearConfirmListener;
import unnamed.ConversationAdapter;
import unnamed.DialogUtil;
import unnamed.LoadMoreThread;
import unnamed.UpdateListRunnable;

/**
 * The system messages of the app's own systemmsg table, 40 rows at a time: the footer loads the
 * next 40 on a LoadMoreThread, the menu clears them all.
 */
public class SystemMsgActivity extends BaseListActivity implements View.OnClickListener {
	private static final int MENU_CLEAR = 1;

	private ConversationAdapter adapter;
	private ListView listView;
	private View loadMoreView;
	private boolean hasMore;
	private IdModel.Id threadId;

	public static ConversationAdapter getAdapter(SystemMsgActivity activity) {
		return activity.adapter;
	}

	public static void setHasMore(SystemMsgActivity activity, boolean more) {
		activity.hasMore = more;
	}

	public static boolean hasMore(SystemMsgActivity activity) {
		return activity.hasMore;
	}

	public static View getLoadMoreView(SystemMsgActivity activity) {
		return activity.loadMoreView;
	}

	/** Called on the loading thread: the new rows are shown on the UI thread. */
	public static void updateItems(SystemMsgActivity activity, List items) {
		activity.runOnUiThread(new UpdateListRunnable(activity, items));
	}

	public static void refresh(SystemMsgActivity activity) {
		activity.adapter.notifyDataSetChanged();
	}

	public static IdModel.Id getThreadId(SystemMsgActivity activity) {
		return activity.threadId;
	}

	public static ListView getListView(SystemMsgActivity activity) {
		return activity.listView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		threadId = (IdModel.Id) getIntent().getParcelableExtra("thread_id");
		listView = getListView();
		TextView footer = new TextView(this);
		footer.setText(R.string.loading);
		footer.setOnClickListener(this);
		loadMoreView = footer;
		listView.addFooterView(loadMoreView);
		adapter = new ConversationAdapter(this);
		// The adapter loads the first 40 rows; a full first page means more may follow.
		hasMore = adapter.getCount() >= 40;
		loadMoreView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
		setListAdapter(adapter);
		adapter.markAllRead();
	}

	@Override
	public void onClick(View v) {
		if (v == loadMoreView) {
			new LoadMoreThread(this, "system msg load more").start();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_CLEAR, 0, R.string.sms_log_clear_all);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_CLEAR) {
			DialogUtil.showMessageDialog(this, getString(R.string.sms_log_clear_all),
					getString(R.string.sms_log_clear_all), new SystemMsgClearConfirmListener(this));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
