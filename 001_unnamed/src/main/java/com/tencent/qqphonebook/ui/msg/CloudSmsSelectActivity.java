/*
 * Shows the messages of one category, loads more pages as the user scrolls, and returns the tapped
 * message to the caller. onCreate reads the category id and name from the intent and builds the
 * layout. initViews registers an SmsListener and starts CloudSmsLoadByIdThread. Later pages come
 * from CloudSmsRangeLoadThread, anchored on the seqid of the last loaded item. onSmsResult posts
 * every result to uiHandler, and helper classes use the static accessors to change loadingMore and
 * pendingSeqId and to toggle the footer. loadingMore and allLoaded stop scrolling from starting a
 * page while one is pending or after a short page has arrived.
 */
package com.tencent.qqphonebook.ui.msg;

import BELNONOR.SmsInfo;

import android.content.Intent;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloudSmsLoadByIdThread;
import unnamed.CloudSmsRangeLoadThread;
import unnamed.CloudSmsSelectCloseListener;
import unnamed.CloudSmsSelectHandler;
import unnamed.FullScreenDialogBuilder;
import unnamed.Logger;
import unnamed.MsgUtil;
import unnamed.NetworkStateUtil;
import unnamed.SmsAdapter;
import unnamed.SmsCatalog;
import unnamed.SmsCategoryManager;
import unnamed.SmsListener;

public class CloudSmsSelectActivity extends BaseListActivity implements
		View.OnClickListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, SmsListener {
	public int categoryId;
	boolean jumpToNewMsg;
	ListView listView = null;
	public SmsAdapter smsAdapter = null;
	public SmsCategoryManager cloudSmsManager = null;
	private View bottomBar = null;
	private TextView emptyText = null;
	private LayoutInflater inflater;
	private View footerView;
	/**
	 * Set just before a page load starts. onScrollStateChanged starts no further page until it is
	 * cleared through setLoadingMore.
	 */
	private boolean loadingMore;
	/**
	 * Starts true, so scrolling requests no page until a first result clears it through
	 * updateFooterVisibility.
	 */
	private boolean allLoaded = true;
	/**
	 * Both values start at -1 and are refreshed by onScroll. They are equal only when the last
	 * row, footer included, is on screen.
	 */
	private int totalItemCount = -1;
	private int lastVisibleIndex = -1;
	private int pendingSeqId = -1;

	private Handler uiHandler = new CloudSmsSelectHandler(this);

	// Accessors used by the helper classes in the unnamed package
	public static int setPendingSeqId(CloudSmsSelectActivity activity, int pendingSeqId) {
		activity.pendingSeqId = pendingSeqId;
		return pendingSeqId;
	}

	public static TextView getEmptyText(CloudSmsSelectActivity activity) {
		return activity.emptyText;
	}

	public static void accessUpdateFooterVisibility(CloudSmsSelectActivity activity, int loadedCount, int requestedCount) {
		activity.updateFooterVisibility(loadedCount, requestedCount);
	}

	public static boolean setLoadingMore(CloudSmsSelectActivity activity, boolean loadingMore) {
		activity.loadingMore = loadingMore;
		return loadingMore;
	}

	public static View getBottomBar(CloudSmsSelectActivity activity) {
		return activity.bottomBar;
	}

	public static int getPendingSeqId(CloudSmsSelectActivity activity) {
		return activity.pendingSeqId;
	}

	public static void accessUnregisterCallback(CloudSmsSelectActivity activity) {
		activity.unregisterCallback();
	}

	public static List accessLoadSmsList(CloudSmsSelectActivity activity) {
		return activity.loadSmsList();
	}

	public static Handler getHandler(CloudSmsSelectActivity activity) {
		return activity.uiHandler;
	}

	private void updateFooterVisibility(int loadedCount, int requestedCount) {
		// A page shorter than requested means the end was reached. With 20 requested and 12
		// loaded, the footer hides and paging stops. A full page of 20 shows the footer and allows
		// another request.
		if (loadedCount < requestedCount) {
			this.footerView.setVisibility(View.GONE);
			this.allLoaded = true;
		} else {
			this.footerView.setVisibility(View.VISIBLE);
			this.allLoaded = false;
		}
	}

	public void showEmptyToast(ArrayList messages) {
		if (((messages == null) || (messages.size() == 0))
				&& (!NetworkStateUtil.isNetworkConnected2()))
			Toast.makeText(this, getString(2131167085), Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Defaults to 0 when the extra is missing. loadSmsList checks the id with
		// SmsCatalog.isValidType.
		this.categoryId = intent.getIntExtra("classId", 0);
		if (this.cloudSmsManager == null)
			this.cloudSmsManager = SmsCategoryManager.getInstance();
		if (this.smsAdapter == null)
			this.smsAdapter = new SmsAdapter(this);
		CharSequence text = intent
				.getStringExtra("smsCategoryName");
		// Falls back to a fixed title string when no category name was passed.
		if (text == null)
			text = getText(2131167084);
		this.jumpToNewMsg = getIntent().getBooleanExtra("Jump2NewMsg", false);
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(
				this);
		builder
				.setContentLayout(2130903122);
		builder.setMessage(text);
		builder
				.setTopListener(new CloudSmsSelectCloseListener(this));
		setContentView(builder.build());
		initViews();
	}

	private void initViews() {
		this.inflater = ((LayoutInflater) getSystemService("layout_inflater"));
		this.bottomBar = findViewById(2131427675);
		this.emptyText = ((TextView) findViewById(android.R.id.empty));
		this.footerView = this.inflater.inflate(
				2130903085, null);
		this.footerView.setVisibility(View.GONE);
		this.listView = getListView();
		this.listView.addFooterView(this.footerView);
		this.listView.setFooterDividersEnabled(false);
		this.listView.setOnItemClickListener(this);
		this.listView.setAdapter(this.smsAdapter);
		this.listView.setOnScrollListener(this);
		this.cloudSmsManager.addSmsListener(this);
		startInitialLoad(this.categoryId);
	}

	private List loadSmsList() {
		int i = this.categoryId;
		boolean bool = SmsCatalog.isValidType(i);
		// An id that fails the check returns null rather than an empty list.
		if (bool) {
			SmsCatalog smsCatalog = new SmsCatalog();
			int j = this.categoryId;
			return smsCatalog.loadSmsByType(j);
		}

		return null;
	}

	private void startInitialLoad(int categoryId) {
		new CloudSmsLoadByIdThread(this, categoryId).start();
	}

	private void startPageLoad(int categoryId, int afterSeqId) {
		new CloudSmsRangeLoadThread(this, categoryId, afterSeqId).start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case android.R.id.empty:
			this.cloudSmsManager.updateSmsForClass(this.categoryId, true);
			this.cloudSmsManager.setErrorText(this, this.emptyText, this.bottomBar, 2131166287);
			break;
		}
	}

	private void unregisterCallback() {
		this.cloudSmsManager.removeSmsListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterCallback();
	}

	@Override
	public void onSmsResult(ArrayList messages, boolean refresh,
			int loaded, int anchorId, int status) {
		Message msg = this.uiHandler.obtainMessage();
		// A refresh result becomes message 2 with the status in arg2. A page result becomes
		// message 4, and only an empty page carries anchorId in arg2. Either way the loaded count
		// goes in arg1 and the list in obj.
		if (refresh) {
			msg.what = 2;
			msg.arg2 = status;
		} else {
			msg.what = 4;
			if ((messages == null) || (messages.size() == 0))
				msg.arg2 = anchorId;
		}
		msg.arg1 = loaded;
		msg.obj = messages;
		this.uiHandler.sendMessage(msg);
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// The list has a footer but no header, so the position indexes the adapter directly. A
		// null item does nothing.
		SmsInfo smsInfo = this.smsAdapter.getSmsAt(position);
		if (smsInfo != null) {
			Intent intent = new Intent();
			intent.putExtra("body", smsInfo.getSms());
			intent.putExtra("smsid", smsInfo.smsid);
			// The result is set before finish so the caller receives the body and smsid with
			// RESULT_OK.
			setResult(Activity.RESULT_OK, intent);
			finish();
			// With the "Jump2NewMsg" flag set, the body is also passed to MsgUtil.sendSmsTo with a
			// null recipient.
			if (this.jumpToNewMsg)
				MsgUtil.sendSmsTo(this, null, smsInfo.getSms());
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Load the next page once scrolling stops at the end of the list
		if ((!this.loadingMore) && (!this.allLoaded)
				&& (scrollState == 0)
				&& (this.lastVisibleIndex == this.totalItemCount)) {
			Logger
					.e(
							"cloudsms",
							new StringBuilder()
									.append("\u6b63\u5728\u52a0\u8f7d...\u6570\u636e\u5e93ID: ")
									.append(this.smsAdapter
											.getSmsAt(this.smsAdapter
													.getCount() - 1).seqid)
									.toString());
			this.loadingMore = true;
			// The next page is anchored on the seqid of the adapter's last item, the same value
			// logged above.
			startPageLoad(this.categoryId, this.smsAdapter
					.getSmsAt(this.smsAdapter.getCount() - 1).seqid);
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible item 10 with 8 rows shown gives 18. That equals a total of 18
		// only when the final row is visible.
		this.lastVisibleIndex = (firstVisibleItem + visibleItemCount);
		this.totalItemCount = totalItemCount;
	}
}
