/*
 * Lists message categories from SmsCategoryManager under a header row that opens LockMsgAcitivity.
 * initViews builds the full-screen layout, registers this activity as a category listener and
 * starts CloudSmsCategoryLoadThread. Results arrive through onCategoryResult and are handed to
 * uiHandler as message 2. Picking a category starts CloudSmsSelectActivity with request code 2018.
 * An OK result from either child screen is forwarded to this activity's caller before it finishes.
 * The listener is removed in onDestroy or through the static accessor.
 */
package com.tencent.qqphonebook.ui.msg;

import BELNONOR.CategoryInfo;

import android.content.Intent;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryAdapter;
import unnamed.CategoryListener;
import unnamed.CloudSmsCategoryCloseListener;
import unnamed.CloudSmsCategoryHandler;
import unnamed.CloudSmsCategoryLoadThread;
import unnamed.ConfigManager;
import unnamed.FullScreenDialogBuilder;
import unnamed.Logger;
import unnamed.NetworkStateUtil;
import unnamed.SmsCatalog;
import unnamed.SmsCategoryManager;

public class CloudSmsCategorySelectActivity extends BaseListActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		CategoryListener {
	View newMsgTipView;
	/**
	 * Read from the "Jump2NewMsg" extra and passed unchanged to both child screens.
	 */
	boolean jumpToNewMsg;
	ListView listView = null;
	public CategoryAdapter categoryAdapter = null;
	public SmsCategoryManager cloudSmsManager = null;
	private View bottomBar = null;
	private TextView emptyText = null;

	private Handler uiHandler = new CloudSmsCategoryHandler(this);

	// Accessors used by the helper classes in the unnamed package
	public static TextView getEmptyText(CloudSmsCategorySelectActivity activity) {
		return activity.emptyText;
	}

	public static void accessShowEmptyToast(CloudSmsCategorySelectActivity activity, ArrayList list) {
		activity.showEmptyToast(list);
	}

	public static View getBottomBar(CloudSmsCategorySelectActivity activity) {
		return activity.bottomBar;
	}

	public static void accessUnregisterCallback(CloudSmsCategorySelectActivity activity) {
		activity.unregisterCallback();
	}

	public static List accessLoadCategories(CloudSmsCategorySelectActivity activity) {
		return activity.loadCategories();
	}

	public static Handler getHandler(CloudSmsCategorySelectActivity activity) {
		return activity.uiHandler;
	}

	private void showEmptyToast(ArrayList categories) {
		// The toast appears only when the list is null or empty and NetworkStateUtil reports no
		// connection. An empty list while connected shows nothing here.
		if (((categories == null) || (categories.size() == 0))
				&& (!NetworkStateUtil.isNetworkConnected2()))
			Toast.makeText(this, getString(2131167085), Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.jumpToNewMsg = getIntent().getBooleanExtra("Jump2NewMsg", false);
		initViews();
	}

	private void initViews() {
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		builder.setContentLayout(2130903124);
		builder.setTitleRes(2131167084);
		builder.setTopListener(new CloudSmsCategoryCloseListener(this));
		setContentView(builder.build());

		// Each field is created only when null, so a repeated call keeps the existing instances.
		if (this.cloudSmsManager == null)
			this.cloudSmsManager = SmsCategoryManager.getInstance();
		if (this.categoryAdapter == null)
			this.categoryAdapter = new CategoryAdapter(this);
		this.bottomBar = findViewById(2131427675);
		this.emptyText = ((TextView) findViewById(android.R.id.empty));

		LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
		View view = inflater.inflate(
				2130903093, null);
		this.newMsgTipView = view.findViewById(2131427550);
		this.listView = getListView();
		this.listView.setOnItemClickListener(this);
		this.listView.addHeaderView(view);
		this.listView.setHeaderDividersEnabled(true);
		this.listView.setAdapter(this.categoryAdapter);
		// Removed again in unregisterCallback, which onDestroy calls, so the manager stops calling
		// back this activity once it is destroyed.
		this.cloudSmsManager.addCategoryListener(this);

		// The tip header is made visible only while the settings flag is unset. The flag is stored
		// at once, so later launches keep the header's default visibility.
		boolean bool = ConfigManager.getInstance().getSettings().getBoolean("lock_new_tips_nolonger", false);
		if (!bool) {
			this.newMsgTipView.setVisibility(View.VISIBLE);
			ConfigManager.getInstance().getSettings().putBoolean("lock_new_tips_nolonger", true);
		}
		startLoadingTask();
	}

	private List loadCategories() {
		SmsCatalog smsCatalog = new SmsCatalog();
		return smsCatalog.loadCategories();
	}

	private void startLoadingTask() {
		new CloudSmsCategoryLoadThread(this).start();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		int headerCount = this.listView.getHeaderViewsCount();
		// The first header row opens the locked messages screen
		if (position < headerCount && position == 0) {
			this.newMsgTipView.setVisibility(View.GONE);
			Intent intent = new Intent(this, LockMsgAcitivity.class);
			intent.putExtra("Jump2NewMsg", this.jumpToNewMsg);
			startActivityForResult(intent, 2018);
		} else {
			// Header rows come first in the list, so the adapter index is the position minus their
			// count. With one header, position 3 opens category 2.
			int categoryIndex = position - headerCount;
			openCategory(categoryIndex);
		}
	}

	private void openCategory(int index) {
		CategoryInfo categoryInfo = this.categoryAdapter
				.getCategory(index);
		// No screen opens when the adapter returns no category for the index.
		if (categoryInfo != null) {
			Intent intent = new Intent(this, CloudSmsSelectActivity.class);
			intent.putExtra("classId", categoryInfo.getClassid());
			Logger.e("cloudsms",
					new StringBuilder()
							.append("\u4f20\u9012Classid  ")
							.append(categoryInfo.getClassid()).toString());
			intent.putExtra("smsCategoryName", categoryInfo.getName());
			intent.putExtra("Jump2NewMsg", this.jumpToNewMsg);
			startActivityForResult(intent, 2018);
		}

	}

	@Override
	public void onCategoryResult(ArrayList categories, int resultCode) {
		// Instead of touching views here, the result is packed into message 2 for uiHandler: the
		// list goes in obj and the result code in arg1.
		Message msg = this.uiHandler.obtainMessage();
		msg.what = 2;
		msg.obj = categories;
		msg.arg1 = resultCode;
		this.uiHandler.sendMessage(msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterCallback();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case android.R.id.empty:
			// Tapping the empty view acts as a retry. The manager is asked to update the
			// categories and sets a status text on the empty view and bottom bar.
			this.cloudSmsManager.updateCategory();
			this.cloudSmsManager.setErrorText(this, this.emptyText, this.bottomBar, 2131166287);
			break;
		}
	}

	private void unregisterCallback() {
		this.cloudSmsManager.removeCategoryListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Both child screens use request code 2018. An OK result carries their intent back up and
		// closes this screen too, so the chosen message reaches this activity's caller.
		if ((requestCode == 2018) && (resultCode == Activity.RESULT_OK)) {
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}
}
