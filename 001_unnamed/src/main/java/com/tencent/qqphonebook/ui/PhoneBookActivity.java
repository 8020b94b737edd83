/*
 * Hosts a four-tab shell (dialer, contacts, messages, tools). Each tab button starts a child
 * activity through the local activity manager, and attachTabWindow swaps that child's window into
 * the content frame. The lifecycle drives the rest. onActivityCreate builds the views and
 * subscribes to global events. onActivityPostCreate and onNewIntent route the launch intent to a
 * tab through handleIntent. onActivityStart runs the update and ads checks, and
 * onActivityPostResume runs the sync, friend and once-per-version root setup checks. Helper
 * objects built with this activity (handler, listeners, runnables, callbacks) reach its private
 * state through the static accessor methods, and the handler receives the message codes sent here.
 * The sIsFirststart value, taken at construction, skips much of the startup work when set.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.CallLog;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.telephony.ITelephony;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.qqphonebook.ui.lock.LockForTab;
import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;
import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;
import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;
import com.tencent.qqphonebook.views.QHLayout.TabBar;

import java.util.Date;

import unnamed.ContactAutoSync;
import unnamed.RootPluginManager;
import unnamed.ReportKey;
import unnamed.QxinLauncher;
import unnamed.EntryInfo;
import unnamed.CloudUpdateManager;
import unnamed.ToolItemData;
import unnamed.ResourceListener;
import unnamed.ReportSettings;
import unnamed.UpdateManager;
import unnamed.PhoneBookHandler;
import unnamed.ShowUpdateDialogTask;
import unnamed.ExitConfirmTask;
import unnamed.PostCheckTask;
import unnamed.ActivityCheckCallback;
import unnamed.StartImageLoadRunnable;
import unnamed.CheckFinishedListener;
import unnamed.RefreshTitleRunnable;
import unnamed.SendCheckMessageCallback;
import unnamed.ResetStateCallback;
import unnamed.InstallShortcutListener;
import unnamed.PhoneBookRegisterConfirmListener;
import unnamed.CancelListener;
import unnamed.RootInjectionCheckRunnable;
import unnamed.StartServiceRunnable;
import unnamed.RestartServiceRunnable;
import unnamed.CleanupRunnable;
import unnamed.ResourceEventListener;
import unnamed.LongClickListener;
import unnamed.FlushRunnable;
import unnamed.UpdateRunnable;
import unnamed.GlobalEventListener;
import unnamed.TabClickListener;
import unnamed.TabItem;
import unnamed.VerifyCodeDialog;
import unnamed.MessageServiceProvider;
import unnamed.ResourceCache;
import unnamed.PluginManager;
import unnamed.ActivityLauncher;
import unnamed.FriendChecker;
import unnamed.DialogUtil;
import unnamed.StatusBarIconHelper;
import unnamed.NotifySettings;
import unnamed.ContactPhotoLoader;
import unnamed.AppConfig;
import unnamed.ContactMerger;
import unnamed.DefaultHelper;
import unnamed.RootChecker;
import unnamed.ShortcutUtil;
import unnamed.SessionManager;
import unnamed.TelephonyHelper;
import unnamed.ToastUtils;
import unnamed.ServiceLocator;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.NetConfig;
import unnamed.Logger;
import unnamed.DelegateStateHandler;
import unnamed.TabStateHandler;
import unnamed.HelperFactory;
import unnamed.AppRuntime;
import unnamed.AppBootstrap;
import unnamed.Callback;
import unnamed.StartupGuard;
import unnamed.UpdateInfoManager;
import unnamed.ActiveNetworkUtil;
import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.PropertyStore;
import unnamed.AppServerConfig;
import unnamed.DualSimManager;
import unnamed.MessageNotifier;
import unnamed.UnreadDraftManager;
import unnamed.ScreenDisplayManager;
import unnamed.PluginRegistry;

public class PhoneBookActivity extends SuperActivityGroup implements View.OnClickListener {
	/**
	 * When set, onNewIntent starts the verification-code registration screen and drops the new
	 * intent instead of routing it to a tab.
	 */
	public static boolean sVerifyCodeNeeded = false;
	public static String sLauncherComponent = "LAUNCHER_COMPONENT";
	public static String sLauncherActivity = "";
	public static String sLauncherAction = "";
	public static boolean sLauncherFlag = false;
	/**
	 * setCurrentTab sets this to true whenever a tab other than contacts (index 1) becomes
	 * current; nothing in this class clears it.
	 */
	public static boolean sLeftContactFlag = false;
	/** What the registration screens had typed, kept here while they are recreated. */
	public static boolean hasSavedRegisterInput = false;
	public static String savedRegisterPhone = "";
	public static String savedRegisterCode = "";

	private View dialKeyThree;
	private TextView simOne;
	private TextView simTwo;
	private ImageView unreadMsgImg;
	private ImageView tmsUnreadCountView;
	/**
	 * True from onPause until the next onActivityResume; helpers read it through isPaused.
	 */
	private boolean bPasuing;
	private Bitmap mVerifyCodeBitmap;
	private VerifyCodeDialog mVerifyCodeDialog;
	/**
	 * The last unread count accepted for the release badge in handleUnreadCount; it is reset to 0
	 * when the checked plugin is not installed.
	 */
	private int mTmsUnreadCount;
	private EventListener mGlobalEventListener;
	private QxinLauncher mQxinLauncher;
	private TabStateHandler mTabStateHandler;
	private PluginManager mPluginManager;
	private boolean isOnCreated;
	/**
	 * Set in onActivityCreate. Because inflate is called with attachToRoot true, this holds the
	 * content FrameLayout itself: child 0 is the inflated layout and child 1 is the current tab
	 * window.
	 */
	ViewGroup contentContainer;
	/**
	 * Pixel height that attachTabWindow subtracts when it sizes a tab window.
	 */
	int mTitleHeight;
	ViewGroup tabContainer;
	CloudUpdateManager mAdsManager;
	ProgressDialog mPopupUpdateProgress;
	/**
	 * Data of a dial intent, kept by saveDataUri until consumePendingUri hands it out once.
	 */
	private Uri mPendingUri;
	private TabBar mTabBar;
	/**
	 * Filled by initTabs in the order 0 dial, 1 contacts, 2 messages, 3 tools. Every index literal
	 * in this class (handleIntent, onKeyDown, updateDialIcon, setSpecialTabsVisible) depends on
	 * that order.
	 */
	private TabItem[] mTabItems;
	/**
	 * The dial-key strip, inflated lazily by initSpecialTabs. It stays null until the dial tab is
	 * first entered, and setSpecialTabsVisible does nothing while it is null.
	 */
	private View contentTab;
	private View dialKeyOne;
	private View simInfoTab;
	private View dialKeyTwo;
	private final int TAB_COUNT;
	private final int TAB_LAST_INDEX;
	/**
	 * Stays -1 until the first tab is shown. closeTabMenu skips its lookup while the value is -1,
	 * and onStop stores it as LAST_TAB_INT.
	 */
	private int mCurrentTab;
	View view;
	/**
	 * One-shot flag: onActivityPostResume sends handler message 100 and then clears it.
	 */
	private boolean mNeedSaveUri;
	/**
	 * The package versionCode read by showFirstGuide. It stays 0 if the lookup fails, and it is
	 * appended to the per-version first-run and root-dialog keys.
	 */
	private int sTmsVersionCode;
	/**
	 * Set to 1 by the constructor and not reassigned here; the dual-mode icon branches apply only
	 * when it equals 2.
	 */
	private int nDualMode;
	/**
	 * Set by checkRootInjection when the root plugin is not registered yet. onGlobalEvent then
	 * retries the check when that plugin's event (id 29) arrives.
	 */
	private boolean mIsCheckRootAfterUpdate;
	private boolean isCheckRootEnable;
	private boolean isShowRootDialog;
	private boolean shortcutDialogHandled;
	private boolean mShouldShowMessageDlg;
	private ToolItemData mUpdateToolItemData;
	private boolean rebootInit;
	private boolean isForceDialogShowing;
	private boolean mContactTabClicked;
	/**
	 * When true, initStartup, the post-create icon setup and cleanup, and all of
	 * onActivityPostResume's own work are skipped.
	 */
	private final boolean sIsFirststart;
	/**
	 * Registered with the event center in onActivityCreate and removed in onDestroy using the same
	 * array and listener.
	 */
	private final String[] EVENT_TOPICS;
	/**
	 * Created in the constructor. It receives every message code this class sends: 100, 233, 230,
	 * 85, 58, 59 and 1000.
	 */
	private final Handler handler;
	public ResourceListener resourceListener;
	public Callback checkCallback;
	public Callback resetCallback;

	public PhoneBookActivity() {
		setUseAltDelegate(true);
		setUseWrapper(false);
		TAB_COUNT = 4;
		TAB_LAST_INDEX = 3;
		mCurrentTab = -1;
		view = null;
		mNeedSaveUri = false;
		sTmsVersionCode = 0;
		nDualMode = 1;
		mIsCheckRootAfterUpdate = false;
		isCheckRootEnable = false;
		isShowRootDialog = false;
		mShouldShowMessageDlg = false;
		mUpdateToolItemData = null;
		rebootInit = false;
		isForceDialogShowing = false;
		// Sampled once per activity instance, so later changes to the guard do not alter which
		// startup work this instance skips.
		sIsFirststart = StartupGuard.isBlocked();
		EVENT_TOPICS = new String[] { "globalevent_file_watcher", "globalevent_qxin", "globalevent_read_status",
				"globalevent_theme", "globalevent_plugin", "qqphonebook.updateEngineItemRedPointFlag", "update_event",
				"qqphonebook.downloadfaild" };
		handler = new PhoneBookHandler(this);
		resourceListener = new ResourceEventListener(this);
		checkCallback = new SendCheckMessageCallback(this);
		resetCallback = new ResetStateCallback(this);
	}

	// Cleared when the user confirms exit; exitApp then ends the process instead of leaving it running.
	private boolean mBackgroundRunning = true;

	public static void setBackgroundRunning(PhoneBookActivity activity, boolean running) {
		activity.mBackgroundRunning = running;
	}

	public static void exitApp(PhoneBookActivity activity) {
		activity.finish();
		if (!activity.mBackgroundRunning) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * Like the other set accessors here, this returns the value it stored. The call accessors
	 * forward their arguments unchanged to the private method they wrap.
	 */
	public static Bitmap setVerifyCodeBitmap(PhoneBookActivity activity, Bitmap bitmap) {
		activity.mVerifyCodeBitmap = bitmap;
		return bitmap;
	}

	public static ToolItemData setUpdateToolItemData(PhoneBookActivity activity, ToolItemData data) {
		activity.mUpdateToolItemData = data;
		return data;
	}

	public static PluginManager setPluginManager(PhoneBookActivity activity, PluginManager pluginManager) {
		activity.mPluginManager = pluginManager;
		return pluginManager;
	}

	public static void callHandleUnreadCount(PhoneBookActivity activity, int count, int type) {
		activity.handleUnreadCount(count, type);
	}

	public static void callHandleActivityEvent(PhoneBookActivity activity, int what, int arg1, Object obj) {
		activity.handleActivityEvent(what, arg1, obj);
	}

	public static void callHandleTabUpdateResult(PhoneBookActivity activity, int updateRet, boolean isLoaded,
			String title, String message, int checkType, int askType, String updateUrl, String fallbackUrl,
			String buttonUrl) {
		activity.handleTabUpdateResult(updateRet, isLoaded, title, message, checkType, askType, updateUrl,
				fallbackUrl, buttonUrl);
	}

	public static void callShowProgress(PhoneBookActivity activity, CharSequence msg, CharSequence title,
			boolean determinate, boolean cancellable) {
		activity.showProgress(msg, title, determinate, cancellable);
	}

	public static void callShowMessageDialog(PhoneBookActivity activity, String title) {
		activity.showMessageDialog(title);
	}

	public static void callOnGlobalEvent(PhoneBookActivity activity, String topic, int id, int arg1, int arg2,
			Object obj) {
		activity.onGlobalEvent(topic, id, arg1, arg2, obj);
	}

	public static boolean isPaused(PhoneBookActivity activity) {
		return activity.bPasuing;
	}

	public static boolean setNeedSaveUri(PhoneBookActivity activity, boolean value) {
		activity.mNeedSaveUri = value;
		return value;
	}

	public static Bitmap getVerifyCodeBitmap(PhoneBookActivity activity) {
		return activity.mVerifyCodeBitmap;
	}

	public static void callNotifyConversationState(PhoneBookActivity activity, int oldState, int newState) {
		activity.notifyConversationState(oldState, newState);
	}

	public static void callShowVerifyCode(PhoneBookActivity activity, Bitmap bmp) {
		activity.showVerifyCode(bmp);
	}

	public static boolean setCheckRootEnable(PhoneBookActivity activity, boolean value) {
		activity.isCheckRootEnable = value;
		return value;
	}

	public static VerifyCodeDialog getVerifyCodeDialog(PhoneBookActivity activity) {
		return activity.mVerifyCodeDialog;
	}

	public static boolean setCheckRootAfterUpdate(PhoneBookActivity activity, boolean value) {
		activity.mIsCheckRootAfterUpdate = value;
		return value;
	}

	public static void callStartLockTab(final PhoneBookActivity activity) {
		// Posted: a tab asks from its own start, while the host still attaches that tab's window,
		// so the lock is attached after it and stays in front.
		activity.handler.post(new Runnable() {
			public void run() {
				activity.startLockTab();
			}
		});
	}

	public static boolean setForceDialogShowing(PhoneBookActivity activity, boolean value) {
		activity.isForceDialogShowing = value;
		return value;
	}

	public static void callStartLockForCurrent(PhoneBookActivity activity) {
		activity.startLockForCurrent();
	}

	public static void callCheckRootPlugin(PhoneBookActivity activity, boolean pluginOpra) {
		activity.checkRootPlugin(pluginOpra);
	}

	public static void callShowUpdateTip(PhoneBookActivity activity) {
		activity.showUpdateTip();
	}

	public static boolean setShouldShowMessageDlg(PhoneBookActivity activity, boolean value) {
		activity.mShouldShowMessageDlg = value;
		return value;
	}

	public static Handler getHandler(PhoneBookActivity activity) {
		return activity.handler;
	}

	public static void callUpdateContactIcon(PhoneBookActivity activity, boolean isHide) {
		activity.updateContactIcon(isHide);
	}

	public static boolean isCheckRootEnable(PhoneBookActivity activity) {
		return activity.isCheckRootEnable;
	}

	public static boolean setShowRootDialog(PhoneBookActivity activity, boolean value) {
		activity.isShowRootDialog = value;
		return value;
	}

	public static boolean isCheckRootAfterUpdate(PhoneBookActivity activity) {
		return activity.mIsCheckRootAfterUpdate;
	}

	public static boolean setRebootInit(PhoneBookActivity activity, boolean value) {
		activity.rebootInit = value;
		return value;
	}

	public static void callEnsureTmsBadge(PhoneBookActivity activity) {
		activity.ensureTmsBadge();
	}

	public static ImageView getTmsUnreadCountView(PhoneBookActivity activity) {
		return activity.tmsUnreadCountView;
	}

	public static void callEnsureMsgBadge(PhoneBookActivity activity) {
		activity.ensureMsgBadge();
	}

	public static ImageView getUnreadMsgImg(PhoneBookActivity activity) {
		return activity.unreadMsgImg;
	}

	public static void callDismissProgress(PhoneBookActivity activity) {
		activity.dismissProgress();
	}

	public static PluginManager getPluginManager(PhoneBookActivity activity) {
		return activity.mPluginManager;
	}

	public static void callShowUpdateDialog(PhoneBookActivity activity) {
		activity.showUpdateDialog();
	}

	public static void callRefreshUpdateRedPoint(PhoneBookActivity activity) {
		activity.refreshUpdateRedPoint();
	}

	public static void callCheckUpdate(PhoneBookActivity activity) {
		activity.checkUpdate();
	}

	public static boolean isShowRootDialog(PhoneBookActivity activity) {
		return activity.isShowRootDialog;
	}

	/** Whether the root setup dialog got its answer, so its cancel does not continue startup twice. */
	public static boolean isShortcutDialogHandled(PhoneBookActivity activity) {
		return activity.shortcutDialogHandled;
	}

	public static void setShortcutDialogHandled(PhoneBookActivity activity, boolean value) {
		activity.shortcutDialogHandled = value;
	}

	public static void callCheckRootInjection(PhoneBookActivity activity) {
		activity.checkRootInjection();
	}

	public static int getCurrentTabIndex(PhoneBookActivity activity) {
		return activity.mCurrentTab;
	}

	public static TabItem[] getTabItems(PhoneBookActivity activity) {
		return activity.mTabItems;
	}

	public static void callDispatchPendingUpdate(PhoneBookActivity activity) {
		activity.dispatchPendingUpdate();
	}

	public static void setContactTabClicked(PhoneBookActivity activity, boolean value) {
		activity.mContactTabClicked = value;
	}

	public static boolean isRebootInit(PhoneBookActivity activity) {
		return activity.rebootInit;
	}

	private void showMessageDialog(String title) {
		// The fixed string resource becomes the dialog's first text and the given title its
		// second. PhoneBookRegisterConfirmListener, built with this activity, handles the confirm
		// button.
		DialogUtil.showMessageDialog(this, getString(2131166728), title, 2131166247, -1, new PhoneBookRegisterConfirmListener(this));
	}

	@Override
	protected DelegateStateHandler createStateHandler() {
		mTabStateHandler = new TabStateHandler(activityDelegate);
		return mTabStateHandler;
	}

	private void initStartup() {
		// On a blocked first start, none of the timing, first-run, soft-input or service work
		// below runs.
		if (sIsFirststart) {
			return;
		}

		// 开始启动
		long start = System.nanoTime();
		// The start time is stored under the same key that onWindowFocusChanged overwrites with 0
		// once the window gains focus.
		MessageServiceProvider.getInstance().putLong("程序启动", start);

		PropertyStore.checkLegacyFiles();
		showFirstGuide();

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// The service start runs on the core executor. The restart runnable is posted 1000 ms
		// later on a Handler bound to the thread running this method.
		AppRuntime.getCoreConfig().execute(new StartServiceRunnable(this));
		new Handler().postDelayed(new RestartServiceRunnable(this), 1000);
	}

	@Override
	public void onActivityCreate(Bundle savedInstanceState) {
		// The platform requires window features to be requested before any content is added, and
		// the inflation below adds the first content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initStartup();
		mQxinLauncher = new QxinLauncher();
		mGlobalEventListener = new GlobalEventListener(this);
		((EventCenter) ServiceLocator.getService("EventCenter")).addListener(mGlobalEventListener, EVENT_TOPICS);

		FrameLayout root = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
		root.setBackgroundColor(getResources().getColor(2131296268));

		LayoutInflater inflater = LayoutInflater.from(this);
		// With attachToRoot true, inflate returns root rather than the inflated view.
		// contentContainer is therefore the content frame, and attachTabWindow relies on the
		// inflated layout being its child 0.
		contentContainer = (ViewGroup) inflater.inflate(2130903243, root, true);
		mTitleHeight = getResources().getDimensionPixelSize(2131361853);
		// initViews finds its views by id, so it must follow the inflation above.
		initViews();
	}

	@Override
	public void onActivityPostCreate(Bundle savedInstanceState) {
		// Set before super so that onNewIntent routes intents from now on. Intents that arrive
		// earlier only replace the stored intent, which the handleIntent call below reads through
		// getIntent.
		isOnCreated = true;
		super.onActivityPostCreate(savedInstanceState);
		if (!sIsFirststart) {
			ConfigStore configStore = ConfigManager.getInstance().getMainConfig();
			boolean isHide = configStore.getBoolean("hide_dial_pad");
			updateDialIcon(isHide);
		}

		boolean isInit = AppBootstrap.initApp(false);
		Intent intent = getIntent();
		// handleCallButton must run first. It rewrites a call-button intent to the call-log type
		// and adds the call_key extra, and handleIntent and isCallScreenShown both read those.
		handleCallButton(intent);
		handleIntent(intent);

		if (isInit) {
			// handleIntent has just set mCurrentTab. For example, opening on the messages tab (2)
			// gives a 4000 ms release delay, while opening on contacts (1) gives 0.
			StartupGuard.setReleaseDelay(mCurrentTab == 2 || mCurrentTab == 0 ? 4000 : 0);
		}

		if (!sIsFirststart) {
			HelperFactory.getHelper().attach(this);
			// Same rule as above: 3000 ms when the dial or messages tab opened, otherwise the
			// cleanup runs on the next message-loop turn.
			new Handler().postDelayed(new CleanupRunnable(this), mCurrentTab == 2 || mCurrentTab == 0 ? 3 * 1000 : 0);
		}
	}

	private boolean showFirstGuide() {
		long start = System.currentTimeMillis();
		try {
			sTmsVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The key changes with each versionCode, so the guide runs once per installed version. For
		// versionCode 120 the key is SOFT_IS_FIRST_RUN120exp; after a failed lookup the key uses
		// 0.
		final String SOFT_IS_FIRST_RUN = "SOFT_IS_FIRST_RUN" + String.valueOf(sTmsVersionCode) + "exp";
		PropertyStore propertyStore = new PropertyStore();
		boolean isFirst = !"1".equals(propertyStore.getProperty(SOFT_IS_FIRST_RUN));

		if (isFirst) {
			// On the guide run, the root flow in checkRootPlugin is not armed for resume; on every
			// later run it is.
			ActivityLauncher.checkRootOnResume = false;

			// The flag is saved before the guide starts, so the guide is not shown again even if
			// it does not complete.
			propertyStore.saveProperty(SOFT_IS_FIRST_RUN, "1");
			Intent myIntent = new Intent(this, FirstGuideActivity.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(myIntent);
		} else {
			ActivityLauncher.checkRootOnResume = true;
		}
		Logger.d("time", "showFirstGuide|cost=", System.currentTimeMillis() - start);
		return isFirst;
	}

	private void initViews() {
		tabContainer = (ViewGroup) findViewById(R.id.tab_container);
		mTabBar = (TabBar) findViewById(R.id.provider);
		// This line needs mTabStateHandler from createStateHandler, and the loop below needs
		// mTabItems from initTabs.
		mTabBar.setDrawListener(mTabStateHandler.getDrawListener());

		initTabs();

		TabClickListener clickListener = new TabClickListener(this);
		for (TabItem tabItem : mTabItems) {
			tabItem.getTabView().setOnClickListener(clickListener);
		}

		// tab2长按触发
		mTabItems[2].getTabView().setOnLongClickListener(new LongClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((EventCenter) ServiceLocator.getService("EventCenter")).removeListener(EVENT_TOPICS, mGlobalEventListener);
		ResourceCache.getInstance().setListener(resourceListener, false);
	}

	public void setTabBarVisible(boolean visible) {
		mTabBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void updateDialIcon(boolean isHide) {
		// When dual mode is 2 and the dual icon is enabled, both hide states use one icon;
		// otherwise isHide picks between two single-mode icons. Since nDualMode is 1, the
		// single-mode pair is the one used.
		final int icon = isHide ? (2 == nDualMode && !AppConfig.dualIconDisabled ? 2130837683 : 2130838443)
				: (2 == nDualMode && !AppConfig.dualIconDisabled ? 2130837683 : 2130838442);

		mTabItems[0].setIconRes(icon);
	}

	private void updateContactIcon(boolean isHide) {
		final int icon = isHide ? 2130838441 : 2130838440;
		mTabItems[1].setIconRes(icon);
	}

	public void setDialTabHighlighted(boolean highlighted) {
		mTabItems[0].setSelected(highlighted);
	}

	public void updateDialTab(boolean isHide) {
		// Unlike updateContactTab, this updates and selects the dial tab whichever tab is current.
		updateDialIcon(isHide);
		mTabItems[0].setSelected(true);
	}

	public void updateContactTab(boolean isHide) {
		// Acts only when contacts is the current tab; otherwise the call changes nothing.
		if (mCurrentTab == 1) {
			updateContactIcon(isHide);
			mTabItems[1].setSelected(true);
		}
	}

	@Override
	public void onActivityRestart() {
		super.onActivityRestart();
		// Flush work runs on the core executor each time the activity restarts after being
		// stopped.
		AppRuntime.getCoreConfig().execute(new FlushRunnable(this));
	}

	public void onUpdateStateChanged(int updateState) {
		// State 2 re-shows the update popup only if one is already showing. State 0 checks the
		// pack version: 1 forces the update dialog, and 0 shows the normal dialog when a pop is
		// due and no download is running. Every state ends with a red-point refresh.
		if (2 == updateState && true == UpdateManager.getInstance().isPopupShowing()) {
			UpdateManager.getInstance().showUpdatePopup();
		} else if (updateState == 0) {
			int pack = UpdateManager.getInstance().getPackVersion();
			if (pack == 1) {
				// 弹出强更窗口
				showForceUpdateDialog();
			} else if (pack == 0) {
				boolean isUpdate = UpdateManager.getInstance().isDownloading();
				if (true == UpdateManager.getInstance().shouldPopUpdate() && !isUpdate) {
					Logger.e("update", "gotoDoUpdateOpr_checkUpdateInfo");
					UpdateManager.getInstance().recordUpdateTime();
					showUpdateDialog();
				}
			}
		}
		refreshUpdateRedPoint();
	}

	public void scheduleUpdate() {
		AppRuntime.getCoreConfig().execute(new UpdateRunnable(this));
	}

	private void showUpdateDialog() {
		// runOnUiThread runs the task at once on the main thread and posts it from any other
		// thread, so worker runnables can reach this through callShowUpdateDialog.
		runOnUiThread(new ShowUpdateDialogTask(this));
	}

	private void showProgress(CharSequence msg, CharSequence title, boolean determinate, boolean cancellable) {
		// One dialog is created lazily and reused for every later call.
		if (mPopupUpdateProgress == null) {
			mPopupUpdateProgress = new ProgressDialog(this);
			mPopupUpdateProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		// The first text becomes the dialog title and the second its message. determinate is
		// passed straight to setIndeterminate, so true gives an indeterminate spinner.
		mPopupUpdateProgress.setTitle(msg);
		mPopupUpdateProgress.setMessage(title);
		mPopupUpdateProgress.setIndeterminate(determinate);
		mPopupUpdateProgress.setCancelable(cancellable);
		mPopupUpdateProgress.show();
	}

	private void dismissProgress() {
		// Any exception from the check or from dismiss is swallowed, so onPause cannot fail here.
		try {
			if (mPopupUpdateProgress != null && mPopupUpdateProgress.isShowing()) {
				mPopupUpdateProgress.dismiss();
			}
		} catch (Exception e) {

		}
	}

	public synchronized void showForceUpdateDialog() {
		// Returns early only when the flag is set and a dialog is still up. A flag left true after
		// its dialog closed does not block a new dialog.
		if (isForceDialogShowing && DialogUtil.isDialogShowing()) {
			Logger.e("mlee", "showFocrceUpdateDialog_is_showing");
			return;
		}
		isForceDialogShowing = true;

		// A showing dialog is replaced unless it is locked. If a locked dialog is up, nothing new
		// is shown, but the flag stays true.
		if (!DialogUtil.isDialogShowing() || !DialogUtil.isDialogLocked()) {
			DialogUtil.dismissDialog();

			String title = getString(2131167516);
			String mIsServerLogV2 = UpdateManager.getInstance().getFullPackSize();
			getString(2131166259);
			String okText = getString(2131166247);
			runOnUiThread(new ExitConfirmTask(this, title, mIsServerLogV2, okText));
		}
	}

	private void checkUpdate() {
		// When the update page cannot be opened, a connected network starts a user check. Offline,
		// a toast appears only if startDownloadOrUpdate returns true.
		if (!UpdateManager.getInstance().openUpdatePage(this)) {
			if (ActiveNetworkUtil.isNetworkConnected()) {
				startUpdateCheck();
			} else if (UpdateManager.getInstance().startDownloadOrUpdate()) {
				ToastUtils.show(2131167531, Toast.LENGTH_SHORT);
			}
		}
	}

	private void startUpdateCheck() {
		// A started check is completed by PostCheckTask on the core executor; otherwise the same
		// toast rule as in checkUpdate applies.
		if (true == UpdateManager.getInstance().startUserUpdate()) {
			AppRuntime.getCoreConfig().execute(new PostCheckTask(this));
		} else if (UpdateManager.getInstance().startDownloadOrUpdate()) {
			ToastUtils.show(2131167531, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onActivityStart() {
		super.onActivityStart();

		// Created once per instance, here or in ensureCloudUpdate. refreshUpdateRedPoint below
		// reads mAdsManager without a null check, so creation must come first.
		if (null == mAdsManager) {
			mAdsManager = new CloudUpdateManager(this);
			mAdsManager.setCallback(new ActivityCheckCallback(this));
		}

		StartupGuard.markStart();

		// 设置自动升级回调
		setupUpdateCallback();
		mAdsManager.checkAdsIfDue();

		checkUpdateInfo();
		refreshUpdateRedPoint();

		if (!UpdateManager.isMainAppInstalled()) {
			scheduleUpdate();
		}

		scheduleStartupTask();
		ContactMerger.resetMergeState();
		// Records one usage event per start, stamped with the current time in milliseconds.
		ReportSettings.getInstance().recordEvent(19998, ReportKey.PHONEBOOK_USING, 1, new Date().getTime(), true);
	}

	private void scheduleStartupTask() {
		AppRuntime.getCoreConfig().execute(new StartImageLoadRunnable(this));
	}

	private void checkUpdateInfo() {
		// Only network type 4 triggers the info check; any other type skips it.
		boolean isUpdateCloud = NetConfig.networkType == 4;
		if (isUpdateCloud) {
			final UpdateInfoManager infoManager = new UpdateInfoManager(this, null);
			infoManager.checkUpdate();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// This writes to the same key that initStartup filled with the start time.
		if (hasFocus && hasFocus) {
			Logger.d("LazyTaskQueue", "onWindowFocusChanged");
			MessageServiceProvider.getInstance().putInt("程序启动", 0);
		}
	}

	private void handleUpdateType(boolean isLoaded, String title, String message, int checkType, int askType,
			String updateUrl, String fallbackUrl, String buttonUrl) {
		// Only checkType 6 acts. It first stores the three URLs on mAdsManager, then askType
		// decides the dialog: 2 shows it only after the cooldown, 1 shows it every time with auto
		// check on, and any other value stores the URLs and shows nothing.
		switch (checkType) {
		case 6: // 弹窗
			mAdsManager.setUpdateUrl(updateUrl);
			mAdsManager.setFallbackUrl(fallbackUrl);
			mAdsManager.setCachedUrl(buttonUrl);
			if (2 == askType) {
				// 检查上次取消时间是否在7天以内，如果是，则本次不弹更新tips
				long current = System.currentTimeMillis();
				long delta = current - ConfigManager.getInstance().getUpdateConfig().getLong("UPDATE_CANCEL_TIME");
				// Integer division by 86,400,000 ms. A cancel 6.9 days ago gives 6 and the tip
				// stays hidden; a cancel 7.0 days ago gives 7 and the tip shows.
				long days = delta / (1000 * 3600 * 24);
				if (days >= 7) {
					mAdsManager.setAutoCheck(false);
					Logger.log("jsmith", new Object[] { "EMessageType._EMT_Android_Pop_Up" });
					mAdsManager.showRetryDialog(title, message);
				}
			} else if (1 == askType) {
				mAdsManager.setAutoCheck(true);
				Logger.log("jsmith", new Object[] { "EAskType._EAT_Only_OK" });
				mAdsManager.showRetryDialog(title, message);
			}
			break;
		default:
			break;
		}
	}

	private void setupUpdateCallback() {
		// 设置回调
		final CheckFinishedListener cb = new CheckFinishedListener(this);
		mAdsManager.checkUpdate(true, cb);
		mAdsManager.notifyCurrentState(cb);
	}

	/**
	 * 重新放入消息
	 */
	private void dispatchPendingUpdate() {
		if (mShouldShowMessageDlg) {
			// Clearing the flag before sending makes this one-shot: repeated calls send message
			// 1000 only once, until setShouldShowMessageDlg sets the flag again.
			mShouldShowMessageDlg = false;
			Message msg = handler.obtainMessage(1000);
			msg.obj = mUpdateToolItemData;
			handler.sendMessage(msg);
		}
	}

	private void handleTabUpdateResult(int updateRet, boolean isLoaded, String title, String message, int checkType,
			int askType, String updateUrl, String fallbackUrl, String buttonUrl) {
		// Results 0 and 1 are handled identically, and other results are ignored.
		// ensureCloudUpdate also creates mAdsManager when it is missing, which handleUpdateType
		// then needs.
		switch (updateRet) {
		case 0:
			ensureCloudUpdate();
			handleUpdateType(isLoaded, title, message, checkType, askType, updateUrl, fallbackUrl, buttonUrl);
			break;
		case 1:
			ensureCloudUpdate();
			handleUpdateType(isLoaded, title, message, checkType, askType, updateUrl, fallbackUrl, buttonUrl);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResume() {
		// Set true before super and false in onPause, so the flag covers the whole resumed span.
		ScreenDisplayManager.getInstance().setInQQPhonebook(true);
		super.onActivityResume();
		ActivityLauncher.handleFromDefaultSetting(this);
		bPasuing = false;
		boolean isNetswitchon = AppServerConfig.isNetworkSwitchOn();
		boolean isLogSwitchOn = AppServerConfig.isLogSwitch();
		// A long toast warns when the server switch or the log switch is on. There is one message
		// for both, one for the server switch only and one for the log switch only.
		if (isNetswitchon && isLogSwitchOn) {
			ToastUtils.show("NOTICE：此版本连接测试服务器(日志已打开)", Toast.LENGTH_LONG);
		} else if (isNetswitchon) {
			ToastUtils.show("NOTICE：此版本连接测试服务器", Toast.LENGTH_LONG);
		} else if (isLogSwitchOn) {
			ToastUtils.show("NOTICE：日志已打开", Toast.LENGTH_LONG);
		}
	}

	@Override
	public void onActivityPostResume() {
		super.onActivityPostResume();
		if (!sIsFirststart) {
			new ContactAutoSync(this).checkAutoSync();
			// 更新tab
			if (mCurrentTab != 0) {
				// On resume the tab bar is made visible again for every tab except dial, where it
				// keeps whatever state it had.
				if (mTabBar.getVisibility() == View.GONE) {
					mTabBar.setVisibility(View.VISIBLE);
				}
			}
			new FriendChecker(this).autoCheckFriend();
			if (mNeedSaveUri) {
				handler.sendEmptyMessage(100);
				mNeedSaveUri = false;
			}
			mQxinLauncher.openRegister(this);

			boolean isUpdatePluginSuccess = false;
			if (null != mAdsManager) {
				isUpdatePluginSuccess = mAdsManager.isChecking();
			}

			// The root check is skipped while the ads manager reports that a check is in progress.
			checkRootPlugin(isUpdatePluginSuccess);
		}
	}

	private void checkRootPlugin(boolean pluginOpra) {
		// Runs only when ActivityLauncher has armed it, skipRootCheck is off and no plugin check
		// is running. The flag is cleared at the end, so later resumes skip this until it is armed
		// again.
		if (ActivityLauncher.checkRootOnResume && !ActivityLauncher.skipRootCheck && !pluginOpra) {
			final PropertyStore localconfig = new PropertyStore();
			final ConfigStore plugin = ConfigManager.getInstance().getPluginConfig("com.tencent.qqphonebook.plugin.root");
			// 每个版本都弹一次引导
			String ROOT_SETTING_ONE_KEY_HAS_SHOW_DIALOG_PER_VERSION = "ROOT_SETTING_ONE_KEY_HAS_SHOW_DIALOG_PER_VERSION"
					+ sTmsVersionCode;
			// The key ends in the versionCode, for example 120, so each new version gets one more
			// pass through the guide.
			if (!"1".equals(localconfig.getLocalProperty(ROOT_SETTING_ONE_KEY_HAS_SHOW_DIALOG_PER_VERSION))) {
				isShowRootDialog = true;
				// Marked before any shortcut or dialog work, so this version does not repeat the
				// guide even if that work is left unfinished.
				localconfig.setLocalProperty(ROOT_SETTING_ONE_KEY_HAS_SHOW_DIALOG_PER_VERSION, "1");

				boolean isRooted = RootChecker.isRooted();
				if (!isRooted) {
					// Unlike the per-version key, SHORTCUT_CREATED is set once and not reset here,
					// so an unrooted device is offered the shortcut at most once. Every other path
					// still reports completion through checkCallback.
					if (!"1".equals(localconfig.getLocalProperty("SHORTCUT_CREATED"))) {
						localconfig.setLocalProperty("SHORTCUT_CREATED", "1");
						if (HelperFactory.getHelper().isShortcutSupported()) {
							ShortcutUtil.createShortcut(this, checkCallback, true);
						} else {
							checkCallback.onComplete();
						}
					} else {
						checkCallback.onComplete();
					}
				} else {
					// On a rooted device where the one-key default already succeeded, the title is
					// refreshed on the core executor and the check completes; otherwise the setup
					// dialog decides the next step.
					if (plugin.getBoolean("ROOT_SETTING_ONE_KEY_DEFAULT_SUCEESS")) {
						AppRuntime.getCoreConfig().execute(new RefreshTitleRunnable(this));
						checkCallback.onComplete();
					} else {
						showRootSetupDialog();
					}
				}
			} else {
				// On later resumes of the same version, completion is reported once after the
				// shortcut flow sets SHORTCUT_CREATED_END_ACTION, and the flag is cleared first.
				if (plugin.getBoolean("SHORTCUT_CREATED_END_ACTION")) {
					plugin.putBoolean("SHORTCUT_CREATED_END_ACTION", false);
					checkCallback.onComplete();
				}
			}
			ActivityLauncher.checkRootOnResume = false;
		}
	}

	private void refreshUpdateRedPoint() {
		int entryId = mAdsManager.getAdsSettingDisplay();
		EntryInfo info = mAdsManager.loadAdsInfo(entryId);

		Logger.e("update_test", "has install = ", UpdateManager.isMainAppInstalled(), ", setRed = ",
				UpdateManager.getInstance().hasRedPoint());

		// && binds tighter than ||, so the point shows when any of three cases holds. First, an
		// enabled, loaded and showable ads entry exists while DISPLAY_NEW_ADS_ONCE_TIP is false (a
		// missing key counts as true). Second, the update tab is wanted. Third, the main app is
		// absent and a red point is pending.
		if (!ConfigManager.getInstance().getAdsConfig().getBooleanOrDefault("DISPLAY_NEW_ADS_ONCE_TIP", true)
				&& mAdsManager.isAdsEnabledFor(entryId) && info != null && mAdsManager.isAdsShowable(info)
				|| mAdsManager.needShowUpdateTab()
				|| !UpdateManager.isMainAppInstalled() && UpdateManager.getInstance().hasRedPoint()) {
			Logger.e("update_test", "showUpdatePoint true");
			setUpdatePointVisible(true);
		} else {
			Logger.e("update_test", "showUpdatePoint false");
			setUpdatePointVisible(false);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Logger.e("TaskQueue", "PhonebookActivity|onNewIntent");
		// Each tab re-reads its data when next shown, whatever this intent turns out to be.
		TabDialActivity.pendingReload = true;
		TabContactActivity.pendingGroupReload = true;
		TabConversationListActivity.pendingReload = true;

		// Returns before setIntent, so getIntent keeps the previous intent.
		if (sVerifyCodeNeeded) {
			startActivity(new Intent(this, RegisterForVCodeActivity.class));
			return;
		}

		setIntent(intent);
		handleCallButton(intent);
		// Before post-create has run, only the stored intent is updated here.
		if (isOnCreated) {
			handleIntent(intent);
			final String action = intent.getAction();
			if (action != null) {
				// The action is checked after handleIntent has routed the intent. A dial intent's
				// data is then kept for the dial tab, which collects it through consumePendingUri.
				if (action.equals("com.android.contacts.action.FILTER_CONTACTS")) {
					handleFilterIntent(intent);
				} else if (isDialIntent(intent)) {
					saveDataUri(intent);
				}

				if (action.equals("com.tencent.qqphonebook.find_fiends")) {
					intent.removeExtra("com.tencent.qqphonebook.find_fiends");
				}
			}
		}
	}

	@Override
	protected void onStop() {
		SessionManager.getInstance().save();
		super.onStop();
		// Written after super. The value can be -1 if no tab was ever shown, and openDefaultTab
		// maps that to tab 1.
		ConfigManager.getInstance().getMainConfig().putInt("LAST_TAB_INT", mCurrentTab);
	}

	@Override
	protected void onPause() {
		ScreenDisplayManager.getInstance().setInQQPhonebook(false);

		// Both kinds of dialog are closed before super, and the paused flag is set only after
		// super returns.
		DialogUtil.dismissDialog();
		dismissProgress();
		super.onPause();
		bPasuing = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			ContactPhotoLoader.getInstance().shutdown();
			// When this activity is the task root, Back moves the task to the background instead
			// of finishing and reports the key as handled. The status bar tip is posted and marked
			// only when shouldShowTips allows.
			if (!isTaskRoot()) {
				return super.onKeyDown(keyCode, event);
			}
			moveTaskToBack(false); // 返回手机主界面
			if (StatusBarIconHelper.shouldShowTips()) {
				StatusBarIconHelper.postTipsDialog();
				StatusBarIconHelper.setStatusBarSwitchTips(true);
			}
			return true;
		case KeyEvent.KEYCODE_DPAD_LEFT: {
			// Switch to the left tab.
			if (this.mCurrentTab > 0) {
				// From tab 0 nothing happens. After the break, the key still reaches
				// super.onKeyDown.
				setCurrentTab(this.mCurrentTab - 1, null, false, false);
			}
			break;
		}
		case KeyEvent.KEYCODE_DPAD_RIGHT: {
			// Switch to the right tab.
			int right = this.mCurrentTab + 1;
			// The tab bar is shown before leaving the dial tab. Moving right from tab 3 gives 4,
			// which is clamped to 3, and setCurrentTab then ignores it as the same tab.
			if (this.mCurrentTab == 0) {
				setTabBarVisible(true);
			}
			setCurrentTab(right <= 3 ? right : 3, null, false, false);
			break;
		}
		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void handleFilterIntent(Intent intent) {
	}

	private boolean isDialIntent(Intent intent) {
		String action = intent.getAction();
		// ACTION_DIAL always counts. ACTION_VIEW counts only with a tel URI, so tel:123 is a dial
		// intent while a content URI is not.
		if (Intent.ACTION_DIAL.equals(action)) {
			return true;
		}

		if (Intent.ACTION_VIEW.equals(action)) {
			Uri data = intent.getData();
			if (data != null && "tel".equals(data.getScheme())) {
				return true;
			}
		}

		return false;
	}

	private void saveDataUri(Intent intent) {
		int flags = intent.getFlags();
		// An intent relaunched from the recent-tasks list leaves mPendingUri unchanged.
		if ((flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
			mPendingUri = intent.getData();
		}
	}

	/**
	 * 初始化tab
	 */
	private void initTabs() {
		// Views are found by id, so this must follow the content inflation. Each title doubles as
		// the local activity id in setCurrentTab and closeTabMenu.
		mTabItems = new TabItem[TAB_COUNT];

		mTabItems[0] = new TabItem(mTabBar);
		mTabItems[0].setIconId(2131428359);
		mTabItems[0].setIconView((ImageView) findViewById(2131428359));
		mTabItems[0].setTabView(findViewById(2131428358));
		mTabItems[0].setLabelView((TextView) findViewById(2131428360));
		mTabItems[0].setBadgeId(2131428361);
		mTabItems[0].setTitle("tab_dialer");
		mTabItems[0].setTargetClass(TabDialActivity.class);
		// Same dual-mode rule as updateDialIcon; with nDualMode at 1, the single-mode resources
		// are used.
		if (2 == nDualMode && !AppConfig.dualIconDisabled) {
			mTabItems[0].setBackgroundRes(2130837681);
			mTabItems[0].setIconRes(2130837683);
		} else {
			mTabItems[0].setBackgroundRes(2130838444);
			mTabItems[0].setIconRes(2130838442);
		}

		mTabItems[1] = new TabItem(mTabBar);
		mTabItems[1].setIconId(2131428364);
		mTabItems[1].setIconView((ImageView) findViewById(2131428364));
		mTabItems[1].setTabView(findViewById(2131428363));
		mTabItems[1].setLabelView((TextView) findViewById(2131428365));
		mTabItems[1].setBadgeId(2131428366);
		mTabItems[1].setTitle("tab_contacts");
		mTabItems[1].setTargetClass(TabContactActivity.class);
		mTabItems[1].setBackgroundRes(2130838438);
		mTabItems[1].setIconRes(2130838441);

		mTabItems[2] = new TabItem(mTabBar);
		mTabItems[2].setIconId(2131428368);
		mTabItems[2].setIconView((ImageView) findViewById(2131428368));
		mTabItems[2].setTabView(findViewById(2131428367));
		mTabItems[2].setLabelView((TextView) findViewById(2131428370));
		mTabItems[2].setBadgeId(2131428371);
		mTabItems[2].setTitle("tab_mms");
		mTabItems[2].setTargetClass(NotifySettings.getConversationActivityClass());
		mTabItems[2].setBackgroundRes(2130838448);
		mTabItems[2].setIconRes(2130838447);

		mTabItems[3] = new TabItem(mTabBar);
		mTabItems[3].setIconId(2131428373);
		mTabItems[3].setIconView((ImageView) findViewById(2131428373));
		mTabItems[3].setTabView(findViewById(2131428372));
		mTabItems[3].setLabelView((TextView) findViewById(2131428375));
		mTabItems[3].setBadgeId(2131428376);
		mTabItems[3].setTitle("tab_settings");
		mTabItems[3].setTargetClass(TabToolActivity.class);
		mTabItems[3].setBackgroundRes(2130838450);
		mTabItems[3].setIconRes(2130838449);
	}

	/** 将通话键 Intent 转为查看通话记录 **/
	private void handleCallButton(Intent intent) {
		final String action = intent.getAction();
		// Only the call-button action is rewritten. Its data and type become the call log,
		// call_key marks its origin for isCallScreenShown, and setIntent stores the changed
		// intent.
		if (Intent.ACTION_CALL_BUTTON.equals(action)) {
			Logger.d("kbrown", "ACTION_CALL_BUTTON");
			intent.setDataAndType(CallLog.Calls.CONTENT_URI, CallLog.Calls.CONTENT_TYPE);
			intent.putExtra("call_key", true);
			setIntent(intent);
		}
	}

	public int getCurrentTab() {
		return mCurrentTab;
	}

	/**
	 * 设置当前标签
	 * 
	 * @param index
	 *            要显示的标签索引
	 * @param startIntent
	 *            启动新标签的intent，用于传递参数
	 * @param isLoginCheckTab
	 *            为true时即使标签未变化也重新启动
	 */
	public void setCurrentTab(int index, Intent startIntent, boolean setAnimation, boolean isLoginCheckTab) {
		long start = System.currentTimeMillis();
		// A repeat of the current tab is ignored unless an intent is passed or isLoginCheckTab
		// forces a restart; the DialEntryActivity route in handleIntent uses the latter.
		if (mCurrentTab == index && startIntent == null && !isLoginCheckTab) {
			return;
		}

		for (int i = 0; i < TAB_COUNT; ++i) {
			mTabItems[i].setSelected(i == index);
		}

		mCurrentTab = index;
		// Leaving the dial tab hides the key strip, if it is showing, and restores the messages
		// and tools buttons. Entering the dial tab inflates the strip on the first visit.
		if (mCurrentTab != 0) {
			setSpecialTabsVisible(false);
		}

		if (mCurrentTab != 1) {
			sLeftContactFlag = true;
		}

		if (mCurrentTab == 2) {
			MessageNotifier.dismissNotification(this);
		} else if (mCurrentTab == 0) {
			initSpecialTabs();
		}

		if (startIntent != null) {
			// A passed intent must carry an action. It is retargeted to the tab's class, and a
			// FILTER_GO_CONVERSATION intent also gets FLAG_FROM_WIDGET. Without an intent, a plain
			// ACTION_MAIN intent is built.
			if (startIntent.getAction().equals("com.android.contacts.action.FILTER_GO_CONVERSATION")) {
				startIntent.setClass(this, mTabItems[mCurrentTab].getTargetClass());
				startIntent.putExtra("FLAG_FROM_WIDGET", true);
			} else {
				startIntent.setClass(this, mTabItems[mCurrentTab].getTargetClass());
			}
		} else {
			startIntent = new Intent(this, mTabItems[mCurrentTab].getTargetClass());
			startIntent.setAction(Intent.ACTION_MAIN);
		}

		// setFlags replaces any flags the caller set, leaving CLEAR_TOP alone.
		startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		long now = System.currentTimeMillis();
		// The child activity is keyed by the tab title, and attachTabWindow puts the returned
		// window on screen.
		Window window = getLocalActivityManager().startActivity(mTabItems[mCurrentTab].getTitle(), startIntent);
		long passed = System.currentTimeMillis() - now;
		Logger.e("time", "PhoneBookActivity|setCurrentTab|startActivity|cost=", passed);
		attachTabWindow(window);
		long totalPassed = System.currentTimeMillis() - start;
		Logger.d("time", "PhoneBookActivity|setCurrentTab|cost=", totalPassed);
	}

	public void notifyPrimary() {
		handler.sendEmptyMessage(58);
	}

	public void notifySecondary() {
		handler.sendEmptyMessage(59);
	}

	private void startLockForCurrent() {
		// Restarts the current tab's class under the lock id, the same id startLockTab uses for
		// LockForTab, rather than under the tab's title.
		Intent intent = new Intent(this, mTabItems[mCurrentTab].getTargetClass());
		intent.setAction(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Window window = getLocalActivityManager().startActivity("lock", intent);
		attachTabWindow(window);
	}

	private void startLockTab() {
		Intent intent = new Intent(this, LockForTab.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Window window = getLocalActivityManager().startActivity("lock", intent);
		attachTabWindow(window);
	}

	/**
	 * 根据intent切换到对应的tab
	 * 
	 * @param intent
	 */
	private void handleIntent(Intent intent) {
		// True for call-log typed intents, which includes call-button intents after
		// handleCallButton has rewritten them.
		final boolean isCallLog = CallLog.Calls.CONTENT_TYPE.equals(intent.getType());

		// If the in-call screen took over, this activity finishes and no tab is chosen.
		if (isCallScreenShown(intent, isCallLog)) {
			finish();
			return;
		}

		closeTabMenu();
		// ignore-state is true only while the tab is being started and is reset to false at the
		// end; the finish path above returns before it is set.
		intent.putExtra("ignore-state", true);

		final String name = intent.getComponent().getClassName();
		// Intents aimed at this class are routed by action and type, and the first match wins. For
		// example, a VIEW tel intent reaches the dial branch before the contacts URI check.
		// Intents for the entry aliases go to fixed tabs, and any other component opens contacts.
		if ((getClass().getName()).equals(name)) {
			final String type = intent.getType();

			if (isCallLog && !Intent.ACTION_CALL_BUTTON.equals(intent.getAction())) {
				// 查看拨号记录直接到达拨号界面
				setCurrentTab(0, intent, false, false);
			} else if (Intent.ACTION_CALL_BUTTON.equals(intent.getAction()) || isDialIntent(intent)) {
				// 拨号到主界面选择拨号页
				setCurrentTab(0, intent, false, false);
			} else if (Intent.ACTION_VIEW.equals(intent.getAction())
					&& Uri.parse("content://com.android.contacts/contacts").equals(intent.getData())) {
				setCurrentTab(1, intent, false, false);
			} else if (type != null && ("vnd.android-dir/mms-sms".equals(type) || "vnd.android-dir/msms".equals(type))) {
				// 显示短信列表
				setCurrentTab(2, intent, false, false);
			} else if ("com.tencent.qqphonebook.find_fiends".equals(intent.getAction())) {
				TabContactActivity.needsRefresh = true;
				setCurrentTab(1, intent, false, false);
			} else if ("com.android.contacts.action.FILTER_GO_CONTACTS".equals(intent.getAction())) {
				setCurrentTab(1, intent, false, false);
			} else if ("com.android.contacts.action.FILTER_GO_CONVERSATION".equals(intent.getAction())) {
				setCurrentTab(2, intent, false, false);
			} else if ("com.tencent.qqphonebook.statusbar_launch_icon".equals(intent.getAction())) {
				// 状态栏进入，进入默认tab
				openDefaultTab();
			} else if ("com.tencent.qqphonebook.desktop_call".equals(intent.getAction())) {
				setCurrentTab(0, intent, false, false);
			} else {
				openDefaultTab();

				// Launches are counted only on this plain-launch branch, not on the status bar
				// route.
				StatusBarIconHelper.countLaunch();
			}
		} else if ("com.tencent.qqphonebook.MsgEntryActivity".equals(name)) {
			setCurrentTab(2, null, false, false);
		} else if ("com.tencent.qqphonebook.DialEntryActivity".equals(name)) {
			// The true argument makes the dial tab restart even when it is already current.
			setCurrentTab(0, null, false, true);
		} else if ("com.tencent.qqphonebook.ProfileEntryActivity".equals(name)) {
			setCurrentTab(3, intent, false, false);
		} else {
			setCurrentTab(1, null, false, false);
		}
		intent.putExtra("ignore-state", false);
	}

	/**
	 * Resets mCurrentTab to -1 so the setCurrentTab call below never takes its "same tab, no
	 * intent" early return. DEFAULT_TAB_INT is the display settings' row plus one (dialpad, contacts,
	 * call history, messages), so a stored 0 gives -1 and falls back to the last tab; the call
	 * history is the dial tab's log. A missing or negative LAST_TAB_INT falls back to tab 1.
	 */
	private void openDefaultTab() {
		// 初始化当前tab为无效的-1，保证下面一次调用一定会跳转到目标tab
		mCurrentTab = -1;

		final ConfigStore config = ConfigManager.getInstance().getMainConfig();
		// Worked lookups: a stored 2 gives tab 1 (contacts), 3 gives tab 0 and 4 gives tab 2
		// (messages).
		final int defaultTab = new int[] { -1, 0, 1, 0, 2 }[config.getInt("DEFAULT_TAB_INT")];
		if (defaultTab > -1) {
			setCurrentTab(defaultTab, null, false, false);
		} else {
			final int lastTab = config.getIntOrDefault("LAST_TAB_INT", 1);
			setCurrentTab(lastTab < 0 ? 1 : lastTab, null, false, false);
		}
	}

	/**
	 * Returns true if the in-call screen was shown for a call log intent from the call key.
	 */
	private boolean isCallScreenShown(Intent intent, boolean isCallLog) {
		if (!isCallLog) {
			return false;
		}

		// Only an intent marked by handleCallButton can bring up the call screen. A
		// RemoteException from the telephony service is logged and counts as not shown.
		boolean isFromCallKey = intent.getBooleanExtra("call_key", false);
		try {
			ITelephony telephony = TelephonyHelper.getTelephony(this);

			if (isFromCallKey && telephony != null && TelephonyHelper.showCallScreen(telephony)) {
				return true;
			}
		} catch (RemoteException e) {
			Logger.log("kbrown", new Object[] { e });
		}
		return false;
	}

	public Uri consumePendingUri() {
		// Hands the URI out once: a second call returns null until saveDataUri stores another.
		Uri result = mPendingUri;
		mPendingUri = null;
		return result;
	}

	private void notifyConversationState(int oldState, int newState) {
		// Only a change into or out of state 2 posts an event: 2 to 0 posts arg 3, 0 to 2 posts
		// arg 2, and 0 to 1 posts nothing.
		if (oldState != newState) {
			EventCenter evtCenter = (EventCenter) ServiceLocator.getService("EventCenter");
			if (oldState == 2) {
				evtCenter.post("msg_conv_evt_topic_caller", 109, 3, 0, null);
			} else if (newState == 2) {
				evtCenter.post("msg_conv_evt_topic_caller", 109, 2, 0, null);
			}
		}
	}

	private void showVerifyCode(Bitmap bmp) {
		ConfigStore configStore = ConfigManager.getInstance().getVerifyConfig();
		// A new dialog is built on every call with the stored vcode_message text;
		// getVerifyCodeDialog returns the latest one.
		mVerifyCodeDialog = new VerifyCodeDialog(this, handler, bmp, configStore.getString("vcode_message"));
		mVerifyCodeDialog.showDialog();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	private void closeTabMenu() {
		// Before any tab is shown, the index would be -1, so the lookup is skipped.
		if (mCurrentTab <= -1) {
			return;
		}

		Activity activity = getLocalActivityManager().getActivity(mTabItems[mCurrentTab].getTitle());
		if (activity != null) {
			activity.closeOptionsMenu();
		}
	}

	private void attachTabWindow(Window window) {
		View decor = window.getDecorView();
		// Making the child decor focusable and giving it focus lets key events reach the tab's
		// activity.
		decor.setFocusableInTouchMode(true);
		((ViewGroup) decor).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		decor.requestFocus();

		Rect rect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// The window fills the height below the visible frame top and the title strip. For
		// example, a 1280 px decor, a 96 px title height and a frame top of 50 give 1134 px.
		int height = getWindow().getDecorView().getHeight() - mTitleHeight - rect.top;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);

		// tabContainer is detached from whatever parent holds it. Then the previous tab window at
		// index 1 is removed and the new one is added in its place.
		ViewGroup parent = (ViewGroup) tabContainer.getParent();
		if (parent != null) {
			parent.removeView(tabContainer);
		}

		if (contentContainer.getChildCount() > 1) {
			contentContainer.removeViewAt(1);
		}

		contentContainer.addView(decor, params);
	}

	/**
	 * 需要时显示更新红点
	 */
	private void ensureCloudUpdate() {
		// This only ever turns the point on; it never hides it.
		if (null == mAdsManager) {
			mAdsManager = new CloudUpdateManager(this);
		}

		if (mAdsManager.needShowUpdateTab()) {
			setUpdatePointVisible(true);
		}
	}

	public void setUpdatePointVisible(boolean visibility) {
		// ensureTmsBadge inflates the badge stub on first use, so tmsUnreadCountView is non-null
		// below.
		ensureTmsBadge();
		if (visibility) {
			tmsUnreadCountView.setVisibility(View.VISIBLE);
		} else {
			if (mTmsUnreadCount > 0) {
				tmsUnreadCountView.setVisibility(View.GONE);
			} else {
				tmsUnreadCountView.setVisibility(View.GONE);
			}
		}
	}

	private void handleActivityEvent(int what, int arg1, Object obj) {
		// Event 4 forwards a non-null obj as message 100, 7 reopens registration, 8 forwards obj
		// as message 85 even when it is null, and 9 opens a web view for a non-null URL string.
		// Other codes are ignored.
		switch (what) {
		case 4:
			if (obj != null) {
				Message msg = handler.obtainMessage(100);
				msg.obj = obj;
				msg.sendToTarget();
			}
			break;
		case 7:
			mQxinLauncher.openRegister(this);
			break;
		case 8: {
			Message msg = handler.obtainMessage(85);
			msg.obj = obj;
			handler.sendMessage(msg);
			break;
		}
		case 9:
			if (obj != null) {
				mQxinLauncher.openWebView(this, (String) obj);
			}
			break;
		default:
			break;
		}
	}

	private void handleUnreadCount(int count, int type) {
		int iconResId = 0;
		Logger.d("msg_count", "phonebookActivity|handleUnreadCountChange|count=", count, "|type=", type);
		switch (type) {
		case 11:
			// For type 11 the incoming count is replaced by the total from UnreadDraftManager.
			count = UnreadDraftManager.getInstance().getTotalUnreadCount();
			Logger.d("globalevent_read_status", "PhoneBookActivity|READ_STATUS_UNREAD_MSG_CHANGE|unreadCount=",
					count);
			// The badge stub id travels as arg1 of message 233; it is the same stub that
			// ensureMsgBadge inflates.
			iconResId = R.id.ng_im_news;
			break;
		case 13:
			// PluginManager is created on first use. Without the plugin installed, the count is
			// forced to 0.
			if (null == mPluginManager) {
				mPluginManager = new PluginManager(this);
			}

			if (mPluginManager.isPluginInstalled("com.tencent.qqphonebook.plugin.tms")) {
				mTmsUnreadCount = count;
			} else {
				mTmsUnreadCount = 0;
				count = 0;
			}
			// This is the stub that ensureTmsBadge inflates.
			iconResId = R.id.ng_release_news;
			break;
		default:
			break;
		}

		// Unread badge updates are coalesced per badge: a pending message 233 of the same type (its
		// obj, the boxed type, is one cached Integer) is dropped and a new one is sent after 1000 ms,
		// so bursts of changes redraw once. Unknown types leave iconResId at 0 and send nothing.
		if (iconResId > 0) {
			handler.removeMessages(233, Integer.valueOf(type));
			Message msg = handler.obtainMessage(233, iconResId, count, Integer.valueOf(type));
			handler.sendMessageDelayed(msg, 1000);
		}
	}

	public void logThemeChange() {
		long start = System.currentTimeMillis();
		Logger.d("onThemeChange", getClass().getName() + " time=" + (System.currentTimeMillis() - start));
	}

	public View getTabBar() {
		return mTabBar;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Held MENU repeats (repeat count above 0) are consumed, so only the first press reaches
		// the tab activities.
		if (event.getRepeatCount() > 0 && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	public void setSpecialTabsVisible(boolean isVisible) {
		// Does nothing until initSpecialTabs has inflated the strip.
		if (contentTab == null)
			return;

		if (!isVisible) {
			// Hiding acts only when the strip is showing. Showing it always hides the messages and
			// tools buttons, whose place the strip takes.
			if (contentTab.getVisibility() == View.VISIBLE) {
				contentTab.setVisibility(View.GONE);
				mTabItems[2].getTabView().setVisibility(View.VISIBLE);
				mTabItems[3].getTabView().setVisibility(View.VISIBLE);
			}
		} else {
			contentTab.setVisibility(View.VISIBLE);
			mTabItems[2].getTabView().setVisibility(View.GONE);
			mTabItems[3].getTabView().setVisibility(View.GONE);
		}

	}

	public void updateSimLabels(boolean isVisible) {
		// Needs initSpecialTabs to have run first, since it touches the strip's views.
		if (isVisible) {
			dialKeyOne.setVisibility(View.GONE);
			simInfoTab.setVisibility(View.VISIBLE);

			String sim1 = null;
			String sim2 = null;
			// The SIM tags are looked up as 1 and 2, or as 0 and 1, depending on simTagsOneBased.
			if (AppConfig.simTagsOneBased) {
				sim1 = DualSimManager.getInstance().getSimFromTag(String.valueOf(1));
				sim2 = DualSimManager.getInstance().getSimFromTag(String.valueOf(2));
			} else {
				sim1 = DualSimManager.getInstance().getSimFromTag(String.valueOf(0));
				sim2 = DualSimManager.getInstance().getSimFromTag(String.valueOf(1));
			}

			// If either lookup fails, the labels become C and G, but a SIM that is not ready sets
			// both back to 1 and 2. For example, a missing second SIM on a ready device gives C
			// and G; on a device that is not ready it gives 1 and 2.
			if (sim1 == null || sim2 == null) {
				simOne.setText("C");
				simTwo.setText("G");
			} else {
				simOne.setText("1");
				simTwo.setText("2");
			}
			if (!DualSimManager.getInstance().isSimReady()) {
				simOne.setText("1");
				simTwo.setText("2");
			}
		} else {
			dialKeyOne.setVisibility(View.VISIBLE);
			simInfoTab.setVisibility(View.GONE);
		}
	}

	/**
	 * 拨号盘按键点击
	 */
	@Override
	public void onClick(View v) {
		Activity activity = getCurrentActivity();
		// Dial keys act only while the dial tab's activity is current; clicks arriving while
		// another tab is current are ignored.
		if (activity != null && activity instanceof TabDialActivity) {
			TabDialActivity tabdialActivity = (TabDialActivity) activity;
			switch (v.getId()) {
			case R.id.dial_digit_1_tab:
				tabdialActivity.onDigitOneClick();
				break;
			case R.id.dial_digit_2_tab:
				tabdialActivity.onDigitTwoClick();
				break;
			case R.id.dial_digit_3_tab:
				tabdialActivity.onDigitThreeClick();
				break;
			default:
				break;
			}
		}
	}

	private void initSpecialTabs() {
		// ViewStub.inflate replaces the stub in the hierarchy, so a second lookup by its id would
		// find nothing. The null check on contentTab makes this block run once.
		if (contentTab == null) {
			contentTab = ((ViewStub) findViewById(R.id.tab_special)).inflate();

			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) contentTab.getLayoutParams();
			// Weight 2 is set on the strip's LinearLayout params before they are applied back.
			param.weight = 2;
			contentTab.setLayoutParams(param);

			// 拨号按键，号码标签
			dialKeyOne = contentTab.findViewById(R.id.dial_digit_1_tab);
			simInfoTab = contentTab.findViewById(R.id.dial_digit_1_tab_sim_info);
			dialKeyTwo = contentTab.findViewById(R.id.dial_digit_2_tab);
			dialKeyThree = contentTab.findViewById(R.id.dial_digit_3_tab);
			simOne = (TextView) contentTab.findViewById(R.id.sim_tag_one);
			simTwo = (TextView) contentTab.findViewById(R.id.sim_tag_two);
			// Clicks on the three keys arrive in onClick.
			dialKeyOne.setOnClickListener(this);
			dialKeyTwo.setOnClickListener(this);
			dialKeyThree.setOnClickListener(this);
		}
	}

	private void onGlobalEvent(String topic, int id, int arg1, int arg2, Object obj) {
		if (29 == id) {
			// 如果是插件广播
			String pluginId = (String) obj;
			// Only the root plugin's event matters, and only while a check is waiting. The flag is
			// cleared before retrying, so one event triggers one retry.
			if ("com.tencent.qqphonebook.plugin.root".equals(pluginId) && mIsCheckRootAfterUpdate) {
				mIsCheckRootAfterUpdate = false;
				checkRootInjection();
			}
		}
	}

	private void showRootSetupDialog() {
		DialogUtil.showCheckBoxDialog(this, getString(2131167492), 2130903336, 2131167492, 2131166259,
				new InstallShortcutListener(this), new CancelListener(this), true, false, true,
				new SpannableString(getText(2131167500)), true);
	}

	private void showUpdateTip() {
		// The progress dialog goes up first, then the injection check runs on the core executor.
		DialogUtil.showProgressDialog(this, 2131167493, 2131167278, false, null);
		AppRuntime.getCoreConfig().execute(new RootInjectionCheckRunnable(PhoneBookActivity.this));
	}

	private void checkRootInjection() {
		final PluginRegistry pluginManager = (PluginRegistry) ServiceLocator.getService("PluginManager");
		final RootPluginManager rootPluginInterface = pluginManager == null ? null
				: (RootPluginManager) pluginManager.getPlugin("com.tencent.qqphonebook.plugin.root");
		// onGlobalEvent performs the deferred retry when event id 29 names the root plugin.
		if (rootPluginInterface == null) {
			// 插件未就绪，等插件事件到达后再检查
			mIsCheckRootAfterUpdate = true;
			return;
		}
		int success = rootPluginInterface.enableAllFeatures();

		boolean result = false;
		// DefaultHelper.checkRoot runs only when enableAllFeatures returns 0; any other value
		// leaves result false.
		if (success == 0) {
			PackageManager pm = PhoneBookActivity.this.getPackageManager();
			DefaultHelper rootInjector = new DefaultHelper(PhoneBookActivity.this, pm);
			result = rootInjector.checkRoot();
		}
		Logger.d("PhoneBookActivity", "SetDefault", "RootInjector clear result", success, "setSuccess", result);
		// The outcome reaches the handler as message 230 after 3000 ms, with arg1 1 for success
		// and 2 otherwise. It is sent only while isCheckRootEnable is set.
		if (isCheckRootEnable) {
			Message msg = handler.obtainMessage(230);
			if (result) {
				msg.arg1 = 1;
			} else {
				msg.arg1 = 2;
			}
			handler.sendMessageDelayed(msg, 3000);
		}
	}

	private void ensureTmsBadge() {
		// ViewStub.inflate replaces the stub, so the inflated view is cached here and later calls
		// reuse it.
		if (tmsUnreadCountView == null) {
			tmsUnreadCountView = (ImageView) ((ViewStub) findViewById(R.id.ng_release_news)).inflate();
		}
	}

	private void ensureMsgBadge() {
		// Same caching pattern for the message badge, whose stub id handleUnreadCount sends for
		// type 11.
		if (unreadMsgImg == null) {
			unreadMsgImg = (ImageView) ((ViewStub) findViewById(R.id.ng_im_news)).inflate();
		}
	}
}
