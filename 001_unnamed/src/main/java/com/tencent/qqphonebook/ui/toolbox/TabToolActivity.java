package com.tencent.qqphonebook.ui.toolbox;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.AccountInfo;
import unnamed.DownloadTask;
import unnamed.MicroMsgEngine;
import unnamed.TabToolHandler;
import unnamed.TabToolItemManager;
import unnamed.TabToolLoginCheckTask;
import unnamed.TabToolSettingsListener;

/**
 * Tab 3 of the main screen: the user's name and login state, the settings entry, and the paged
 * grid of plug-in tiles (TabToolItemManager), whose "more" tile opens ToolsListActivity.
 */
public class TabToolActivity extends BaseActivity {

    /** Closes the settings menu before its entry opens the settings screen. */
    public class MenuHelper {
        public void hideMenu() {
            closeOptionsMenu();
        }
    }

    private TabToolHandler handler;

    private TabToolItemManager toolList;

    private final MenuHelper menuHelper = new MenuHelper();

    private DownloadTask myself;

    private TextView userInfoView;

    private TextView settingsView;

    /** When a login was started and is not yet resolved; 0 when none is pending. */
    private long loginStamp;

    private boolean checkingLogin;

    private boolean pendingLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new TabToolHandler(this);
        setContentView(R.layout.tab_tool_activity);
        initViews();
    }

    public void initViews() {
        userInfoView = (TextView) findViewById(R.id.tool_user_info);
        settingsView = (TextView) findViewById(R.id.tool_settings);
        settingsView.setText(R.string.setting);
        settingsView.setOnClickListener(new TabToolSettingsListener(this));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        toolList = new TabToolItemManager(this, dm.widthPixels, dm.heightPixels);
        toolList.updateLayout();
        updateLoginState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolList.reloadData();
        if (!MicroMsgEngine.getInstance().isOnline() && AccountInfo.getInstance().isQQLoggedIn() && !checkingLogin) {
            // Going online is checked in the background; message 223 marks the login as pending
            // until the check resolves it.
            checkingLogin = true;
            loginStamp = System.currentTimeMillis();
            handler.sendEmptyMessage(223);
            new TabToolLoginCheckTask(this).execute(this);
        }
    }

    @Override
    protected void onDestroy() {
        toolList.release();
        super.onDestroy();
    }

    /** Shows the user's name and whether the app is online. */
    public void updateLoginState() {
        String name = myself != null ? myself.getName() : AccountInfo.getInstance().getUinString();
        String state = getString(AccountInfo.getInstance().isQQLoggedIn() ? R.string.login
                : R.string.setting_account_status_not_logined);
        userInfoView.setText(name == null ? state : name + " " + state);
    }

    public static TabToolHandler getHandler(TabToolActivity activity) {
        return activity.handler;
    }

    public static TabToolItemManager getToolList(TabToolActivity activity) {
        return activity.toolList;
    }

    public static DownloadTask getMyself(TabToolActivity activity) {
        return activity.myself;
    }

    public static void setMyself(TabToolActivity activity, DownloadTask myself) {
        activity.myself = myself;
    }

    public static void refreshUserInfo(TabToolActivity activity) {
        activity.updateLoginState();
    }

    public static void refreshViews(TabToolActivity activity) {
        activity.toolList.refreshKeepingPage();
    }

    public static void refreshTools(TabToolActivity activity) {
        activity.toolList.reloadData();
    }

    /**
     * An update-check result (see ToolItemData): an offered update (0) or a downloaded one (4)
     * shows its title on the settings entry, where the update is taken; other outcomes change
     * nothing.
     */
    public static void updateToolItem(TabToolActivity activity, int updateType, boolean forceFlag, String title,
            String message, int checkType, int askType, String url, String patchUrl, String md5, String fileName,
            long size) {
        if ((updateType == 0 || updateType == 4) && title != null) {
            activity.settingsView.setText(activity.getString(R.string.setting) + " (" + title + ")");
        }
    }

    public static long getLoginStamp(TabToolActivity activity) {
        return activity.loginStamp;
    }

    public static void setLoginStamp(TabToolActivity activity, long stamp) {
        activity.loginStamp = stamp;
    }

    public static void setCheckingLogin(TabToolActivity activity, boolean checking) {
        activity.checkingLogin = checking;
    }

    public static void setPendingLogin(TabToolActivity activity, boolean pending) {
        activity.pendingLogin = pending;
    }

    public static MenuHelper getMenuHelper(TabToolActivity activity) {
        return activity.menuHelper;
    }
}
