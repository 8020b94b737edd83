/*
 * Drives the main settings screen: each row opens a sub-screen, starts a login or account flow, or
 * runs an update check. onCreate wires the rows, shows the dual-SIM row only when call actions are
 * enabled, and hides the recommend row for listed device ids or when DeviceChecker reports true.
 * Lifecycle pairs keep registrations balanced: onStart/onStop register the observer callback and
 * event-center listener, and onResume/onPause add and remove this activity as an update-manager
 * listener. An update check shows a progress dialog and hands an UpdateCallback to UpdateChecker.
 * Results come back through dispatchResultOf to dispatchResult, which dismisses the dialog and,
 * for some codes, passes the data to applyUpdateResult. Helper classes reach private state only
 * through the static accessors.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.customcall.ui.CustomCallSettingActivity;
import com.tencent.qqphonebook.component.dualsim.ui.DualSettingActivity;
import com.tencent.qqphonebook.component.plugin.bumpgroup.ui.TestBumpGroupActivity;
import com.tencent.qqphonebook.component.tooltab.ui.ToolsListActivity;
import com.tencent.qqphonebook.ui.About;
import com.tencent.qqphonebook.ui.AccountDetailActivity;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;
import com.tencent.qqphonebook.ui.ContactSettingsActivity;
import com.tencent.qqphonebook.ui.DisplaySettingActivity;
import com.tencent.qqphonebook.ui.HideActivity;
import com.tencent.qqphonebook.ui.MmsSettingsActivity;
import com.tencent.qqphonebook.ui.MyWebView;
import com.tencent.qqphonebook.ui.RecommendSoftwareActivity;
import com.tencent.qqphonebook.ui.TrafficStaticsActivity;

import unnamed.AccountInfo;
import unnamed.AccountState;
import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.AppSettings;
import unnamed.CallActionChecker;
import unnamed.ConfirmListener;
import unnamed.DebugFlags;
import unnamed.DelayedRefresh;
import unnamed.DeviceChecker;
import unnamed.DeviceInfo;
import unnamed.DialogUtil;
import unnamed.EntryStatus;
import unnamed.EventCenter;
import unnamed.EventData;
import unnamed.EventListener;
import unnamed.MessageHandler;
import unnamed.NetworkStateUtil;
import unnamed.ObserverCallback;
import unnamed.ObserverRegistry;
import unnamed.ConfigStore;
import unnamed.RegistryCallback;
import unnamed.ResourceText;
import unnamed.ServiceRegistry;
import unnamed.StateListener;
import unnamed.ToastUtils;
import unnamed.UiRefreshTask;
import unnamed.UpdateCallback;
import unnamed.UpdateChecker;
import unnamed.UpdateManager;

public class SystemSettingsActivity extends BaseActivity implements StateListener, View.OnClickListener,
        EventListener {
    private final int delayMillis = 3000;
    /**
     * These result codes are switch case labels in dispatchResult, so they must stay final with
     * constant initializers.
     */
    private final int resultOk = 0;
    private final int resultRetry = 1;
    private final int resultNotice = 2;
    private final int resultTimeout = 3;
    @SuppressWarnings("unused")
    private final int resultFailed = 4;

    private ConfigStore prefs;
    private UpdateChecker updateChecker;
    private ProgressDialog progressDialog;
    private TextView aboutEntry;
    private TextView updateEntry;
    /**
     * Counts onPrepareOptionsMenu calls and resets to 0 each time it reaches 8.
     */
    private int tapCount = 0;
    /**
     * Created and initialised in onCreate; onPause and onResume call it without a null check.
     */
    private UpdateManager updateManager = null;
    private ScrollView scrollView;
    /**
     * Built at the end of onCreate; onResume reads its guide flags, and the custom-call row marks
     * it visited.
     */
    private EntryStatus entryStatus;
    private TextView accountEntry;
    private TextView loginEntry;
    private TextView mmsEntry;
    private TextView contactEntry;
    private TextView helpEntry;
    private TextView toolsEntry;
    private TextView hiddenEntry;
    private TextView dualSimEntry;
    /**
     * Stays null unless call actions are enabled in onCreate; onResume checks for null before
     * using it.
     */
    private View dualSimGroup;
    private View dualSimDivider;
    private TextView recommendEntry;
    /**
     * onCreate compares these against the device id, and any match hides the recommend row.
     */
    private final long[] featureIds = new long[] { 221002L, 221004L, 222003L, 870724L };
    /**
     * The same array is passed to both register and unregister, so both calls name the same
     * events.
     */
    private final String[] eventNames = new String[] { "globalevent_qxin" };

    /**
     * Receives message 1 from sendRefreshMessage and message 114 from onStateChanged;
     * MessageHandler handles them.
     */
    private final Handler handler = new MessageHandler(this);

    // Accessors used by the helper classes
    public static void refreshUpdateEntryOf(SystemSettingsActivity activity) {
        activity.refreshUpdateEntry();
    }

    public static void dispatchResultOf(SystemSettingsActivity activity, int code, boolean forced, String filePath,
            String msg, int result, int flag, String updateInfo) {
        activity.dispatchResult(code, forced, filePath, msg, result, flag, updateInfo);
    }

    public static void showUpdateVersionOf(SystemSettingsActivity activity, String arg) {
        activity.showUpdateVersion(arg);
    }

    public static Handler getHandler(SystemSettingsActivity activity) {
        return activity.handler;
    }

    public static UpdateManager getUpdateManager(SystemSettingsActivity activity) {
        return activity.updateManager;
    }

    public static void sendRefreshMessageOf(SystemSettingsActivity activity) {
        activity.sendRefreshMessage();
    }

    public static ScrollView getScrollView(SystemSettingsActivity activity) {
        return activity.scrollView;
    }

    public static TextView getAccountEntry(SystemSettingsActivity activity) {
        return activity.accountEntry;
    }

    private void sendRefreshMessage() {
        Message msg = handler.obtainMessage(1);
        // obtainMessage can return a pooled Message, so arg1 is set to 0 explicitly.
        msg.arg1 = 0;
        handler.sendMessage(msg);
    }

    /**
     * The content view must be set before the findViewById calls below, which would otherwise
     * return null.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.setting_layout);
        builder.setTitle(R.string.settings_item);
        setContentView(builder.build());

        scrollView = (ScrollView) findViewById(R.id.ScrollViewSettings);
        prefs = AppContext.get().getPreferences();
        toolsEntry = (TextView) findViewById(R.id.TextViewTools);
        recommendEntry = (TextView) findViewById(R.id.TextViewRecommend);
        mmsEntry = (TextView) findViewById(R.id.TextViewMMS);
        aboutEntry = (TextView) findViewById(R.id.TextViewAbout);
        helpEntry = (TextView) findViewById(R.id.TextViewHelp);
        contactEntry = (TextView) findViewById(R.id.TextViewContact);

        findViewById(R.id.TextViewFeedback).setOnClickListener(this);
        toolsEntry.setOnClickListener(this);
        recommendEntry.setOnClickListener(this);
        mmsEntry.setOnClickListener(this);
        aboutEntry.setOnClickListener(this);
        helpEntry.setOnClickListener(this);
        contactEntry.setOnClickListener(this);

        // Only when enabled are the dual-SIM views looked up, made visible and given a listener;
        // otherwise their fields stay null.
        CallActionChecker actionChecker = CallActionChecker.instance();
        if (actionChecker.isEnabled()) {
            dualSimGroup = findViewById(R.id.GroupDualSim);
            dualSimEntry = (TextView) findViewById(R.id.TextViewDualSim);
            dualSimDivider = findViewById(R.id.ImageViewDualSim);

            dualSimEntry.setVisibility(View.VISIBLE);
            dualSimDivider.setVisibility(View.VISIBLE);

            dualSimEntry.setOnClickListener(this);
        }

        findViewById(R.id.TextViewDisplay).setOnClickListener(this);
        findViewById(R.id.TextViewDial).setOnClickListener(this);
        findViewById(R.id.TextViewDataStatics).setOnClickListener(this);
        findViewById(R.id.TextViewDefaultApp).setOnClickListener(this);
        findViewById(R.id.TextViewCustomCall).setOnClickListener(this);
        loginEntry = (TextView) findViewById(R.id.TextViewLogin);
        accountEntry = (TextView) findViewById(R.id.TextViewAccount);
        accountEntry.setOnClickListener(this);
        loginEntry.setOnClickListener(this);
        updateEntry = (TextView) findViewById(R.id.TextViewUpdate);
        updateEntry.setOnClickListener(this);
        updateManager = new UpdateManager(this);
        // Must be initialised here because onResume starts polling on it without checking.
        updateManager.init();

        boolean hidden = false;

        // Stops at the first match; a match only forces the recommend row to be hidden.
        for (long cur : featureIds) {
            if (DeviceInfo.deviceId() == cur) {
                hidden = true;
                break;
            }
        }

        // The device check always runs, even when the id already matched
        DeviceChecker checker = new DeviceChecker(AppSettings.config);
        hidden = checker.check() || hidden;

        if (hidden) {
            recommendEntry.setVisibility(View.GONE);
            findViewById(R.id.RecommendSplitView).setVisibility(View.GONE);
        }

        // Created after all views are wired, and only read from onResume onwards.
        entryStatus = new EntryStatus();
    }

    protected void onStart() {
        super.onStart();
        // Runs on every start, so the update row reflects the stored update flag each time the
        // screen becomes visible.
        refreshUpdateEntry();

        ObserverRegistry.instance().register(messageListener);
        ((EventCenter) ServiceRegistry.get("EventCenter")).register(this, eventNames);
    }

    protected void onStop() {
        // Undoes both registrations made in onStart, using the same listener instance and event
        // names.
        super.onStop();
        ObserverRegistry.instance().unregister(messageListener);
        ((EventCenter) ServiceRegistry.get("EventCenter")).unregister(eventNames, this);
    }

    protected void onPause() {
        // The progress dialog from checkUpdate is dismissed so it does not stay attached after the
        // screen pauses.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Paired with addListener in onResume, so this activity gets state changes only while
        // resumed.
        updateManager.removeListener(this);
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        // Starts polling, adds this activity as a listener and clears the manager's handler on
        // every resume.
        updateManager.setPolling(true);
        updateManager.addListener(this);
        updateManager.setHandler(null);
        // The account row follows AccountInfo and the login row follows AccountState, matching
        // the two branches in onClick.
        if (AccountInfo.getInstance().isLoggedIn()) {
            accountEntry.setText(R.string.setting_entrance);
        } else {
            accountEntry.setText(R.string.setting_account);
        }
        if (AccountState.isLoggedIn()) {
            loginEntry.setText(R.string.setting_logged_in);
        } else {
            loginEntry.setText(R.string.setting_login);
        }
        // A true hidden flag makes a guide INVISIBLE, so its space is kept. Example: first true,
        // second false leaves the recommend guide invisible and the dial guide visible, and a
        // DelayedRefresh is posted.
        boolean firstGuide = entryStatus.isFirstHidden();
        findViewById(R.id.RecommendGuide).setVisibility(firstGuide ? View.INVISIBLE : View.VISIBLE);
        boolean secondGuide = entryStatus.isSecondHidden();
        findViewById(R.id.DialGuide).setVisibility(secondGuide ? View.INVISIBLE : View.VISIBLE);
        if (null != dualSimGroup) {
            boolean thirdGuide = entryStatus.isThirdHidden();
            dualSimGroup.setVisibility(thirdGuide ? View.INVISIBLE : View.VISIBLE);
        }
        // Posting to the scroll view runs the refresh after the current layout pass, and only when
        // at least one of the first two guides is showing.
        if (!firstGuide || !secondGuide) {
            scrollView.post(new DelayedRefresh(this));
        }
        // Unlike the other three flags, a true value here makes the guide visible.
        boolean fourthGuide = entryStatus.isFourthShown();
        findViewById(R.id.TextViewSettingGuide).setVisibility(fourthGuide ? View.VISIBLE : View.INVISIBLE);

    }

    public void onClick(View v) {
        // One Intent per click, which each branch fills in; an unknown view id starts nothing.
        Intent intent = new Intent();

        switch (v.getId()) {
        case R.id.hiddenButton:
            intent.setClass(this, HideActivity.class);
            startActivity(intent);
            break;
        case R.id.TextViewLogin:
            if (AccountState.isLoggedIn()) {
                intent.setClass(this, AccountDetailActivity.class);
                intent.putExtra("ACCOUNT_FLAG", true);
                startActivity(intent);
            } else {
                // When not logged in, the login flow is started with request value 1 instead of
                // opening the account screen.
                AccountState.requestLogin((Context) this, 1);
            }
            break;
        case R.id.TextViewTools:
            intent.setClass(this, ToolsListActivity.class);
            startActivity(intent);
            break;
        case R.id.TextViewRecommend:
            intent.setClass(this, RecommendSoftwareActivity.class);
            startActivity(intent);
            break;
        case R.id.TextViewDisplay:
            intent.setClass(this, DisplaySettingActivity.class);
            startActivity(intent);
            break;
        case R.id.TextViewDial:
            startActivity(new Intent(this, CallSettingActivity.class));
            break;
        case R.id.TextViewDataStatics:
            intent.setClass(this, TrafficStaticsActivity.class);
            startActivity(intent);
            break;
        case R.id.TextViewDualSim:
            intent.setClass(this, DualSettingActivity.class);
            startActivity(intent);
            break;
        case R.id.TextViewDefaultApp:
            intent.setClass(this, PBDefaultActivity.class);
            startActivity(intent);
            break;
        case R.id.TextViewCustomCall:
            intent.setClass(this, CustomCallSettingActivity.class);
            startActivity(intent);
            // Marked after the custom-call screen is started.
            entryStatus.markVisited();
            break;
        case R.id.TextViewAccount:
            if (!AccountInfo.getInstance().isLoggedIn()) {
                showConfirmDialog();
            } else {
                intent.setClass(this, AccountDetailActivity.class);
                intent.putExtra("ACCOUNT_FLAG", false);
                startActivity(intent);
            }
            break;
        case R.id.TextViewFeedback:
            intent.setClass(this, MyWebView.class);
            intent.putExtra("url", "http://phonebook.example/wap/update/Android45.html");
            startActivity(intent);
            break;
        case R.id.TextViewContact:
            intent.setClass(this, ContactSettingsActivity.class);
            startActivity(intent);
            break;
        case R.id.TextViewMMS:
            intent.setClass(this, MmsSettingsActivity.class);
            startActivity(intent);
            break;
        case R.id.TextViewUpdate:
            // The connection is checked first, so with no network neither the progress dialog nor
            // an UpdateChecker is created.
            if (!NetworkStateUtil.isNetworkConnected2()) {
                ToastUtils.show(R.string.network_error, Toast.LENGTH_SHORT);
            } else {
                checkUpdate();
            }
            break;
        case R.id.TextViewAbout:
            // Both debug conditions must hold to open the bump-group test screen; otherwise the
            // About screen opens.
            if (DebugFlags.enabled && DebugFlags.isBumpAllowed()) {
                intent.setClass(this, TestBumpGroupActivity.class);
            } else {
                intent.setClass(this, About.class);
            }
            startActivity(intent);
            break;
        case R.id.TextViewHelp:
            intent.setClass(this, MyWebView.class);
            // The help page URL comes from AppSettings, not a constant.
            intent.putExtra("url", AppSettings.getUpdateUrl());
            startActivity(intent);
            break;
        default:
            break;
        }

    }

    /**
     * Shows a two-button dialog for go-login and ignore; ConfirmListener receives this activity to
     * handle the choice.
     */
    private void showConfirmDialog() {
        DialogUtil.showMessageDialog(this, R.string.setting_account_title, R.string.longin_dlg_msg_2,
                R.string.go_login, R.string.common_text_ignore, new ConfirmListener(this));
    }

    private void dismissProgress() {
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void checkUpdate() {
        // The progress dialog is indeterminate and cancelable, and dispatchResult dismisses it
        // when a result arrives.
        progressDialog = ProgressDialog.show(this, "", ResourceText.progressMessage(), true, true);
        UpdateCallback listener = new UpdateCallback(this);
        // A new checker replaces the field on each check, and applyUpdateResult later uses that
        // field; so the result must come from the newest check.
        updateChecker = new UpdateChecker(this);
        updateChecker.check(false, listener);
    }

    /**
     * The dialog is always dismissed first. OK and retry both go to applyUpdateResult, timeout
     * shows the failure toast and notice the success toast; any other code, including 4, only
     * dismisses.
     */
    private void dispatchResult(int arg, boolean forced, String filePath, String msg, int result, int flag,
            String updateInfo) {
        dismissProgress();

        switch (arg) {
        case resultOk:
            applyUpdateResult(forced, filePath, msg, result, flag, updateInfo);
            break;
        case resultRetry:
            applyUpdateResult(forced, filePath, msg, result, flag, updateInfo);
            break;
        case resultTimeout:
            ToastUtils.show(ResourceText.failToast(), Toast.LENGTH_SHORT);
            break;
        case resultNotice:
            ToastUtils.show(ResourceText.successToast(), Toast.LENGTH_SHORT);
            break;
        default:
            break;
        }
    }

    /**
     * Only result values 6 and 7 change anything. Both store the message; flag 2 sets the update
     * as not forced and flag 1 as forced, and both also pass the two URLs. Example: result 7, flag
     * 1 gives a forced update with filePath and msg. Any other flag stores only the message.
     */
    private void applyUpdateResult(boolean forced, String filePath, String msg, int result, int flag,
            String updateInfo) {
        switch (result) {
        default:
            break;
        case 6:
        case 7:
            updateChecker.setMessage(updateInfo);
            if (2 == flag) {
                updateChecker.setForced(false);
                updateChecker.setUrls(filePath, msg);
            } else if (1 == flag) {
                updateChecker.setForced(true);
                updateChecker.setUrls(filePath, msg);
            }
            break;
        }
    }

    private void refreshUpdateEntry() {
        // Skipped when the update row was not found in the layout.
        if (null != updateEntry) {
            ConfigStore prefs = AppContext.get().getPreferences();
            boolean hasUpdate = prefs.getBoolean("UPDATE_HAS_UPDATE");

            // Stays null when there is no update, so the setCompoundDrawables call below clears
            // any marker from an earlier refresh.
            Drawable drawable = null;

            if (hasUpdate) {
                String version = prefs.getString("UPDATE_SOFTUPDATEINFO_VERSION");
                drawable = getResources().getDrawable(R.drawable.point);
                // Bounds are required because setCompoundDrawables uses them as given.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                updateEntry.setText(getString(R.string.update_find_newversion) + version);
            } else {
                updateEntry.setText(getString(R.string.update));
            }

            updateEntry.setCompoundDrawables(null, null, drawable, null);

            if (hasUpdate) {
                // Records when the new-version marker was last shown, on every refresh that shows
                // it.
                prefs.putLong("UPDATE_TAB_POINT_SEE_TIME", System.currentTimeMillis());
            }
        }
    }

    private void showUpdateVersion(String arg) {
        if (updateEntry != null) {
            ConfigStore prefs = AppContext.get().getPreferences();
            String version = prefs.getString("UPDATE_SOFTUPDATEINFO_VERSION");
            // Formats the stored version into the new-version text and appends the argument in
            // parentheses.
            updateEntry.setText(getString(R.string.update_find_new, version) + "(" + arg + ")");
        }
    }

    @Override
    public void onStateChanged(int arg) {
        // Only a change to the manager's current state code is acted on; the UI update goes
        // through the handler as message 114.
        if (arg == updateManager.getState().getCode()) {
            handler.sendEmptyMessage(114);
        }
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each menu preparation counts as one tap toward revealing the hidden entry.
        handleHiddenTap();
        return super.onPrepareOptionsMenu(menu);
    }

    // Reveals the hidden config entry after eight menu presses
    private void handleHiddenTap() {
        tapCount++;

        // After eight taps the hidden row is shown and wired, and the count restarts, so every
        // later eighth tap repeats the same steps.
        if (tapCount >= 8) {
            hiddenEntry = (TextView) findViewById(R.id.hiddenButton);
            hiddenEntry.setOnClickListener(this);
            hiddenEntry.setVisibility(View.VISIBLE);
            hiddenEntry.setText("\u914d\u7f6e\u4fe1\u606f");
            tapCount = 0;
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A single instance made at construction, so onStart and onStop register and unregister the
     * same object.
     */
    ObserverCallback messageListener = new RegistryCallback(this);

    @Override
    public void onEvent(String eventName, EventData data) {
        // Only code 5 on this event triggers the refresh; runOnUiThread runs it at once when
        // already on the UI thread, and posts it otherwise.
        if ("globalevent_qxin".equals(eventName) && data.code == 5) {
            runOnUiThread(new UiRefreshTask(this));
        }
    }
}
