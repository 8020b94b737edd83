/*
 * Lets the user edit and submit their own signature, resubmit a past one by tapping it in the
 * list, or delete one with a long press. onCreate builds the full-screen layout and wires the
 * views. It subscribes to "globalevent_qxin", then either shows the signature already held for the
 * self friend or posts a fetch request tagged with fetchTime. The matching event 24 runs
 * SignatureFetchRunnable on the UI thread. Helper classes reach the private state through the
 * static accessors, and leaving goes through confirmExit, which asks before an edited signature is
 * dropped.
 */
package com.tencent.qqphonebook.ui.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadTask;
import unnamed.MicroMsgEngine;
import unnamed.FriendEngine;
import unnamed.SignatureManager;
import unnamed.Signature;
import unnamed.SignatureHandler;
import unnamed.SignatureEditClickListener;
import unnamed.SignatureTextWatcher;
import unnamed.SignatureDeleteListener;
import unnamed.SignatureSaveListener;
import unnamed.SignatureFetchRunnable;
import unnamed.FetchSignatureTask;
import unnamed.SignatureSetSaveTask;
import unnamed.SignatureAdapter;
import unnamed.FullScreenDialogBuilder;
import unnamed.DialogUtil;
import unnamed.KeyUtil;
import unnamed.ThemeResources;
import unnamed.ToastUtils;
import unnamed.ServiceLocator;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.Logger;
import unnamed.NetworkStateUtil;
import unnamed.EventPoster;

/**
 * 签名设置页
 */
public class SignatureSetActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, EventListener {

	private static final String TAG = "SignatureSetActivity";

	private EditText txtSignature;

	/**
	 * Attached to the editor in initViews, so every edit passes through it.
	 */
	TextWatcher watcher = new SignatureTextWatcher(this);

	private ListView lstSignature;

	private SignatureManager manager;

	/**
	 * Rows shown in lstSignature and read by position in the click handlers; replaced as a whole
	 * through setSignatureList.
	 */
	private List list = new ArrayList();

	private TextView toggle;

	/**
	 * Starts false in initViews, is flipped by the record toggle and is read by helper classes
	 * through isExpanded.
	 */
	private boolean expanded;

	/**
	 * Signature text known to be current; confirmExit compares the editor against it, and null
	 * means none was loaded.
	 */
	private String old;

	private TextView count;

	private Button btnSubmit;

	/**
	 * 离开标志位
	 */
	public boolean stopped;

	/**
	 * 需要显示获取签名的progress dialog标志位
	 */
	public boolean needShowFetchProgressDialog = false;

	/**
	 * Tag sent with the fetch request; handleEventResult compares each incoming event id with it
	 * to spot the reply to this page's own request.
	 */
	private int fetchTime;

	/**
	 * 是否已经取回签名
	 */
	public boolean fetchDone = false;

	/**
	 * The one event channel this page subscribes to in onCreate and leaves in onStop; onEvent
	 * filters on the same name.
	 */
	private final String[] eventNames = new String[] { "globalevent_qxin" };

	/**
	 * Carries message 1, which loadSignature posts with a delay; onStop removes it so it cannot
	 * fire after the page is left.
	 */
	private final Handler handler = new SignatureHandler(this);

	// 供监听器和任务类访问页面状态的入口
	public static String setOldSignature(SignatureSetActivity activity, String old) {
		activity.old = old;
		return old;
	}

	public static List setSignatureList(SignatureSetActivity activity, List list) {
		activity.list = list;
		return list;
	}

	public static void callRefreshList(SignatureSetActivity activity) {
		activity.refreshList();
	}

	public static void callConfirmExit(SignatureSetActivity activity) {
		activity.confirmExit();
	}

	public static void callUpdateCountText(SignatureSetActivity activity) {
		activity.updateCountText();
	}

	public static SignatureManager getManager(SignatureSetActivity activity) {
		return activity.manager;
	}

	public static boolean isExpanded(SignatureSetActivity activity) {
		return activity.expanded;
	}

	public static List getSignatureList(SignatureSetActivity activity) {
		return activity.list;
	}

	public static Handler getHandler(SignatureSetActivity activity) {
		return activity.handler;
	}

	public static EditText getEditor(SignatureSetActivity activity) {
		return activity.txtSignature;
	}

	public static void callFocusEditAndSelectEnd(SignatureSetActivity activity) {
		activity.focusEditAndSelectEnd();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		builder.setContentLayout(2130903229);
		builder.setTitleRes(2131165822);
		builder.setTopListener(new SignatureEditClickListener(this));
		setContentView(builder.build());
		// initViews must run before loadSignature, which writes into txtSignature and moves its
		// cursor.
		initViews();
		manager = new SignatureManager();
		((EventCenter) ServiceLocator.getService("EventCenter")).addListener(SignatureSetActivity.this, eventNames);
		loadSignature();
		// Runs on every create, even when loadSignature has already found a signature.
		new FetchSignatureTask(this).execute(this, new Intent[0]);
	}

	private void initViews() {
		txtSignature = (EditText) findViewById(R.id.signatur_editor);
		txtSignature.addTextChangedListener(watcher);
		toggle = (TextView) findViewById(R.id.signature_record_toggle);
		lstSignature = (ListView) findViewById(R.id.signature_list);
		lstSignature.setOnCreateContextMenuListener(SignatureSetActivity.this);
		lstSignature.setOnItemClickListener(this);
		lstSignature.setOnItemLongClickListener(this);
		btnSubmit = (Button) findViewById(R.id.signature_submit);
		expanded = false;
		updateToggleIcon(toggle, expanded);
		toggle.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		count = (TextView) findViewById(R.id.signature_count);
		updateCountText();
	}

	/**
	 * 加载当前签名，没有时请求拉取
	 */
	private void loadSignature() {
		DownloadTask self = FriendEngine.getInstance().getSelfFriend();
		// A non-null getErrorMessage on the self friend is taken as the current signature: it
		// fills the editor, the cursor moves to its end, and old records it so an unchanged exit
		// needs no prompt.
		if (self != null && self.getErrorMessage() != null) {
			Logger.e(TAG, "set signature=" + self.getErrorMessage());
			txtSignature.setText(self.getErrorMessage());
			this.focusEditAndSelectEnd();
			old = self.getErrorMessage();
		}
		else {
			// With no signature at hand, onResume will show the fetch progress dialog, and message
			// 1 is scheduled 15000 ms later.
			needShowFetchProgressDialog = true;
			handler.sendEmptyMessageDelayed(1, 15000);
			// 请求拉取签名
			fetchTime = (int) System.currentTimeMillis();
			EventPoster.getInstance().sendEvent(12, fetchTime, null);
			Logger.e(TAG, "request fetch mFetchTime=" + fetchTime);
		}
	}

	/**
	 * 用签名表刷新列表，并按内容调整列表高度
	 */
	private void refreshList() {
		// Builds a new adapter over the current list each time, so callers refresh by replacing
		// list and then calling this.
		BaseAdapter adapter = new SignatureAdapter(this, this, list);
		lstSignature.setAdapter(adapter);
		int count = adapter.getCount();
		if (count > 0) {
			// Only the first row is measured and every row is assumed to match it; the list is
			// then sized to show all rows without scrolling. For example, 3 rows of 40 px with a 1
			// px divider give 40*3 + 1*2 = 122 px.
			View view = adapter.getView(0, null, lstSignature);
			view.measure(0, 0);
			ViewGroup.LayoutParams layoutParams = lstSignature.getLayoutParams();
			layoutParams.height = (view.getMeasuredHeight() * count) + (lstSignature.getDividerHeight() * (count - 1));
			lstSignature.setLayoutParams(layoutParams);
		}
		// An empty list hides the view, and its height keeps its previous value.
		if (list.size() == 0) {
			lstSignature.setVisibility(View.GONE);
		} else {
			lstSignature.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.signature_record_toggle:
			expanded = !expanded;
			updateToggleIcon(toggle, expanded);
			break;

		case R.id.signature_submit:
			// With no connection the submit stops at a toast; a stopped engine only shows a toast,
			// and the save still goes ahead.
			if (!NetworkStateUtil.isNetworkConnected2()) {
				ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
				break;
			}
			if (!MicroMsgEngine.getInstance().isRunning()) {
				ToastUtils.showToastResWithDuration(2131166735, Toast.LENGTH_SHORT);
			}
			MicroMsgEngine.getInstance().isFinished();

			// The editor text is saved as typed, even when it is empty.
			new SignatureSetSaveTask(this, null).execute(this, new String[] { this.txtSignature.getText().toString() });
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Positions outside 0..size-1 are ignored; a valid tap resubmits that row's text through
		// the same save task and checks as the submit button.
		if (position >= 0 && position < list.size()) {
			if (!NetworkStateUtil.isNetworkConnected2()) {
				ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
			} else {
				if (!MicroMsgEngine.getInstance().isRunning()) {
					MicroMsgEngine.getInstance().isFinished();
					ToastUtils.showToastResWithDuration(2131166735, Toast.LENGTH_SHORT);
				}
				Signature signature = (Signature) list.get(position);
				String text = signature.text;
				new SignatureSetSaveTask(this, null).execute(this, new String[] { text });
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		if (position >= 0 && position < list.size()) {
			Signature sign = (Signature) list.get(position);
			// Deletion is keyed by signatureId rather than position and is handed to the dialog's
			// SignatureDeleteListener.
			confirmDelete(sign.signatureId);
		}
		// Returning true consumes the long press, so the row click does not also fire on release.
		return true;
	}

	private void updateToggleIcon(TextView toggle, boolean expanded) {
		Drawable drawable;
		// The two branches differ only in the state flag passed for the drawable. Bounds are set
		// to 80% of the intrinsic size (30x30 becomes 24x24), since setCompoundDrawables draws
		// with the bounds as given, and the tag records the state shown.
		if (expanded == true) {
			drawable = ThemeResources.getThemeDrawableByState(this, true, true);
			drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.8), (int) (drawable.getIntrinsicHeight() * 0.8));
			toggle.setCompoundDrawables(drawable, null, null, null);
			toggle.setTag(expanded);
		} else {
			drawable = ThemeResources.getThemeDrawableByState(this, false, true);
			drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.8), (int) (drawable.getIntrinsicHeight() * 0.8));
			toggle.setCompoundDrawables(drawable, null, null, null);
			toggle.setTag(expanded);
		}
	}

	private void confirmDelete(final int signatureId) {
		DialogUtil.showMessageDialog(SignatureSetActivity.this, 2131166198, 2131165824,
				2131166247, 2131166259, new SignatureDeleteListener(
						this, signatureId));
	}

	private void updateCountText() {
		// The normalized length is halved, rounding up, and shown against 20: 5 characters give
		// (5+1)/2 = 3, shown as "3/20".
		String e = KeyUtil.normalize(txtSignature.getText().toString());
		int length = (e.length() + 1) / 2;
		count.setText(length + "/20");
	}

	private void confirmExit() {
		String signature = txtSignature.getText().toString();
		// No prompt when the text equals old, or when nothing was loaded and the editor is blank
		// after trim. With old null and "  " the page finishes at once; with old "a" and text "ab"
		// the SignatureSaveListener dialog appears.
		if (!signature.equals(old) && !(old == null && signature.trim().length() == 0)) {
			DialogUtil.showMessageDialog(this, 2131166198, 2131165826,
					2131166247, 2131166259, new SignatureSaveListener(this));
		} else {
			this.finish();
		}
	}

	/**
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		// Back is consumed by returning true, so the framework does not finish the page;
		// confirmExit decides whether to finish or ask first.
		case KeyEvent.KEYCODE_BACK:
			ret = true;
			confirmExit();
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	/**
	 * 将输入focus设置到最后
	 */
	private void focusEditAndSelectEnd() {
		// Guards against a call before initViews has assigned the editor.
		if (txtSignature != null) {
			txtSignature.requestFocus();
			txtSignature.setSelection(txtSignature.getText().toString().length());
		}
	}

	/**
	 * 处理Signature Fetched事件
	 * 
	 * @param event
	 * @param time
	 * @param result
	 * @param obj
	 */
	private void handleEventResult(final int event, final int time, final int result, Object obj) {
		Logger.e(TAG, "event arg1=" + time + " arg2=" + result);
		// A reply tagged with fetchTime sets fetchDone and is always applied. An event with any
		// other tag is applied only when its result is 0; a mismatched tag with result 1 is
		// dropped.
		if (time == fetchTime) {
			fetchDone = true;
		} else if (result != 0) {
			return;
		}
		// The result is applied through runOnUiThread rather than directly in this method.
		runOnUiThread(new SignatureFetchRunnable(this, result));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The page finishes whenever it stops. Before that it drops its dialog, cancels message 1
		// and leaves EventCenter, so no later event reaches it.
		stopped = true;
		DialogUtil.dismissDialog();
		handler.removeMessages(1);
		((EventCenter) ServiceLocator.getService("EventCenter")).removeListener(eventNames, this);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		stopped = false;
		Logger.e(TAG, "onResume mNeedShowFetchProgressDialog=" + needShowFetchProgressDialog);
		// Set by loadSignature when no signature was available; the dialog is shown again on each
		// resume while the flag stays true.
		if (needShowFetchProgressDialog) {
			DialogUtil.showProgressDialog(this, 2131165789, 2131166631);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onEvent(String e, int event, int hashCode, int result, Object obj) {
		if ("globalevent_qxin".equals(e)) {
			switch (event) {
			// Only event 24 is handled; its hashCode argument carries the request tag that is
			// compared with fetchTime.
			case 24:
				handleEventResult(event, hashCode, result, obj);
				break;
			}
		}
	}
}
