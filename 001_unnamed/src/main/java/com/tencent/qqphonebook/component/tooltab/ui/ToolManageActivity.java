/*
 * Shows the detail screen of one plugin, chosen by the "SymbolicName" intent extra. The screen
 * holds its icon, title and description, up to five action buttons, and a bottom button that
 * uninstalls an enabled plugin or installs a disabled one. Action buttons pass their stored action
 * id to the plugin's PluginInvoker. The toggle runs through confirmToggle and then handleToggle,
 * which either starts PluginToggleTask or, for a locked enabled plugin with a signed-in account,
 * first opens SyncLoginForPrivateMsg and continues in onActivityResult. For the privatemsg plugin,
 * privacy verification is registered in onResume and undone in onPause.
 */
package com.tencent.qqphonebook.component.tooltab.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.SyncLoginForPrivateMsg;

import java.util.Date;
import java.util.Set;

import unnamed.ActivityRegistry;
import unnamed.PluginEntryInfo;
import unnamed.PluginInvoker;
import unnamed.AppUtils;
import unnamed.PimSupport;
import unnamed.VerifyCallback;
import unnamed.ReportKey;
import unnamed.PluginInfo;
import unnamed.DialogUtil;
import unnamed.PrivateMsgVerifyCallback;
import unnamed.UninstallConfirmListener;
import unnamed.ToolManageHandler;
import unnamed.PluginEntryType;
import unnamed.PluginManager;
import unnamed.SettingItemInfo;
import unnamed.PluginAction;
import unnamed.ReportSettings;
import unnamed.ActionPosition;
import unnamed.PluginCallback;
import unnamed.DialogBuilder;
import unnamed.UiHelper;
import unnamed.UserConfig;
import unnamed.CallModeHelper;
import unnamed.ServiceLocator;
import unnamed.PluginToggleTask;
import unnamed.TextHelper;
import unnamed.PrivacyVerifier;

public class ToolManageActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Container shown only while the plugin is enabled; updateToggleView switches it.
     */
    private View toggleContainer;
    private ImageView toggleIcon;
    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;

    private Button primaryButton;
    private Button secondaryButton;
    private Button thirdButton;
    private Button fourthButton;
    private Button fifthButton;
    private Button toggleButton;

    /**
     * Copied from the plugin in loadPlugin. It decides both the toggle button's look and which way
     * the toggle goes; other classes change it through setPluginEnabled.
     */
    private boolean pluginEnabled;
    private String pluginName;
    /**
     * Uninstall confirmation text taken from the plugin's setting info. When it is null or empty,
     * confirmToggle replaces it with a default string, which then stays for later clicks.
     */
    private String confirmMessage = "";
    /**
     * Whether toggling must pass through the login screen first; it is read from the setting info,
     * and checkLockMode may force it to true.
     */
    private boolean locked;

    private PluginManager pluginManager;

    private PluginInfo plugin;

    private UiHelper helper;

    /**
     * Request code for the login screen started in handleToggle; onActivityResult checks for the
     * same value, 101.
     */
    private final int requestCode = 101;

    // Accessors used by the callback and handler classes.
    public static void doToggle(ToolManageActivity activity, boolean enable, boolean locked) {
        activity.handleToggle(enable, locked);
    }

    public static boolean isPluginEnabled(ToolManageActivity activity) {
        return activity.pluginEnabled;
    }

    public static boolean setPluginEnabled(ToolManageActivity activity, boolean pluginEnabled) {
        activity.pluginEnabled = pluginEnabled;
        return pluginEnabled;
    }

    public static void logUninstall(ToolManageActivity activity) {
        activity.reportUninstall();
    }

    public static PluginInfo getPlugin(ToolManageActivity activity) {
        return activity.plugin;
    }

    public static PluginManager getPluginManager(ToolManageActivity activity) {
        return activity.pluginManager;
    }

    public static void refreshToggleView(ToolManageActivity activity) {
        activity.updateToggleView();
    }

    public static String getPluginName(ToolManageActivity activity) {
        return activity.pluginName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder cb = new DialogBuilder(this);
        cb.setLayout(R.layout.plugin_management);
        cb.setTitle(R.string.im_input_diskfull);
        final View container = cb.build();
        setContentView(container);

        // The helper is released in onStop, and its host is passed to every PluginCallback created
        // in onClick.
        helper = new UiHelper(this);
        initViews();
        loadPlugin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the login screen returns OK, the toggle runs again with locked false, so
        // handleToggle skips the login branch and starts PluginToggleTask. Any other result does
        // nothing and leaves the plugin as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    handleToggle(pluginEnabled, false);
                    break;

                default:
                    break;
            }
        }
    }

    private void initViews() {
        iconView = (ImageView)findViewById(R.id.icon);
        titleView = (TextView)findViewById(R.id.title);
        descriptionView = (TextView)findViewById(R.id.description);
        // Adds 6 pixels of extra spacing between description lines and keeps the multiplier at 1.
        descriptionView.setLineSpacing(6f, 1f);

        primaryButton = (Button)findViewById(R.id.primary);
        secondaryButton = (Button)findViewById(R.id.secondary);
        thirdButton = (Button)findViewById(R.id.third);
        fourthButton = (Button)findViewById(R.id.fourth);
        fifthButton = (Button)findViewById(R.id.fifth);
        toggleButton = (Button)findViewById(R.id.uninstall);
        toggleContainer = findViewById(R.id.bottom_container);
        toggleIcon = (ImageView)findViewById(R.id.uninstall_icon);

        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        fourthButton.setOnClickListener(this);
        fifthButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
    }

    private void loadPlugin() {
        // The symbolic name passed by the caller selects which plugin this screen manages.
        pluginName = getIntent().getStringExtra("SymbolicName");
        if (TextHelper.isEmpty(pluginName)) {
            finish();
        }

        pluginManager = (PluginManager)ServiceLocator.getService("PluginManager");
        if (pluginManager == null) {
            finish();
        } else {
            plugin = pluginManager.getPlugin(pluginName);
            if (plugin == null) {
                finish();
            } else {
                pluginEnabled = plugin.enabled;
                // Views, the lock flag and the buttons are filled only when the plugin has a
                // PERSONAL_CENTER entry; otherwise they keep their layout defaults and locked
                // stays false unless checkLockMode sets it.
                PluginEntryInfo itemInfo = (PluginEntryInfo)plugin.entries.get(PluginEntryType.PERSONAL_CENTER);
                if (itemInfo != null) {
                    SettingItemInfo settingItemInfo = (SettingItemInfo)itemInfo.data;
                    iconView.setImageResource(settingItemInfo.iconRes);
                    titleView.setText(settingItemInfo.title);
                    descriptionView.setText(settingItemInfo.description);
                    locked = settingItemInfo.locked;
                    confirmMessage = settingItemInfo.confirmMessage;

                    // Each of the five positions maps to one button. A present action stores its
                    // action id as the button's tag, which onClick reads, and shows the button; a
                    // missing action hides it.
                    PluginAction item = itemInfo.getAction(ActionPosition.FIRST);
                    if (item != null) {
                        primaryButton.setTag(item.actionId);
                        primaryButton.setText(item.text);
                        primaryButton.setVisibility(View.VISIBLE);
                    } else {
                        primaryButton.setVisibility(View.GONE);
                    }

                    item = itemInfo.getAction(ActionPosition.SECOND);
                    if (item != null) {
                        secondaryButton.setTag(item.actionId);
                        secondaryButton.setText(item.text);
                        secondaryButton.setVisibility(View.VISIBLE);
                    } else {
                        secondaryButton.setVisibility(View.GONE);
                    }

                    item = itemInfo.getAction(ActionPosition.THIRD);
                    if (item != null) {
                        thirdButton.setTag(item.actionId);
                        thirdButton.setText(item.text);
                        thirdButton.setVisibility(View.VISIBLE);
                    } else {
                        thirdButton.setVisibility(View.GONE);
                    }

                    item = itemInfo.getAction(ActionPosition.FOURTH);
                    if (item != null) {
                        fourthButton.setTag(item.actionId);
                        fourthButton.setText(item.text);
                        fourthButton.setVisibility(View.VISIBLE);
                    } else {
                        fourthButton.setVisibility(View.GONE);
                    }

                    item = itemInfo.getAction(ActionPosition.FIFTH);
                    if (item != null) {
                        fifthButton.setTag(item.actionId);
                        fifthButton.setText(item.text);
                        fifthButton.setVisibility(View.VISIBLE);
                    } else {
                        fifthButton.setVisibility(View.GONE);
                    }
                }

                // checkLockMode runs after locked is read from the setting info, so it can only
                // raise it to true, never clear it.
                checkLockMode();
                updateToggleView();
            }
        }
    }

    private void checkLockMode() {
        // Lock is forced only when the "lockMode" config value is the string "1", the plugin is
        // pim or tms, and ActivityRegistry.activityNames holds either the SyncActivity or the
        // InterruptCenterActivity name.
        if ("1".equals(UserConfig.getValue("lockMode")))
        {
            if ("com.tencent.qqphonebook.plugin.pim".equals(pluginName)
                || "com.tencent.qqphonebook.plugin.tms".equals(pluginName))
            {
                Set list = ActivityRegistry.activityNames;
                if (list
                    .contains("com.tencent.qqphonebook.ui.SyncActivity")
                    || list
                    .contains("com.tencent.qqphonebook.ui.InterruptCenterActivity"))
                {
                    locked = true;

                }
            }
        }
    }

    private void updateToggleView() {
        // A disabled plugin hides the bottom container and gets the install text, icon and
        // background; an enabled one shows the container with the uninstall text, icon and
        // background.
        if (!pluginEnabled) {
            toggleContainer.setVisibility(View.GONE);
            toggleButton.setText(R.string.plugin_btn_install);
            toggleIcon.setImageResource(R.drawable.ic_set_install);
            toggleButton.setBackgroundResource(R.drawable.btn_delete);
        } else {
            toggleContainer.setVisibility(View.VISIBLE);
            toggleButton.setText(R.string.plugin_btn_uninstall);
            toggleIcon.setImageResource(R.drawable.ic_set_delete);
            toggleButton.setBackgroundResource(R.drawable.btn_common_gray);
        }
    }

    protected void onResume() {
        super.onResume();
        // Privacy verification applies only to the privatemsg plugin; its callback is registered
        // on each resume and unregistered in onPause.
        if (pluginName
            .equals("com.tencent.qqphonebook.plugin.privatemsg")) {
            PrivacyVerifier.register(callback, this);
            // If the user is not yet verified and verification is needed, a verification dialog is
            // shown and started with the shared verify listener; otherwise PrivacyVerifier.resume
            // is called.
            if ((!PrivacyVerifier.verified)
                && (PrivacyVerifier.needVerify(this))) {
                DialogUtil.showVerifyDialog(this,
                    getString(R.string.verification_tips), "", -1,
                    null, PrivacyVerifier.verifyListener);
                DialogUtil.startVerify(PrivacyVerifier.verifyListener);
            } else {
                PrivacyVerifier.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pluginName.equals("com.tencent.qqphonebook.plugin.privatemsg")) {
            PrivacyVerifier.unregister();
            // Dismisses the dialog that onResume may have opened, so it is not left showing while
            // paused.
            DialogUtil.dismissDialog();
        }
    }

    protected void onStop() {
        super.onStop();
        helper.release();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.primary:
            case R.id.secondary:
            case R.id.third:
            case R.id.fourth:
            case R.id.fifth:
                // The tag holds the action id set in loadPlugin and is cast to String, so the
                // action id must be a String here.
                String eventTag = (String)v.getTag();
                // Fetched again from the ServiceLocator instead of the field, and used without a
                // null check.
                PluginManager pluginManager = (PluginManager)ServiceLocator.getService("PluginManager");
                PluginInvoker pluginInteraction = pluginManager
                    .getPluginInvoker(plugin);
                // If the plugin has no invoker, the action is skipped, but the plugin is still
                // reported as used below.
                if (pluginInteraction != null) {
                    PluginCallback callback = new PluginCallback(this,
                        helper.getHost());
                    pluginInteraction.invoke(PluginEntryType.PERSONAL_CENTER,
                        eventTag, callback);
                }

                pluginManager.notifyPluginUsed(plugin.symbolicName);
                break;

            case R.id.uninstall:
                // Passes the current state: enabled means the click uninstalls, disabled means it
                // installs.
                confirmToggle(pluginEnabled, locked);
                break;

            default:
                break;
        }
    }

    /**
     * Uninstalling (enable true) needs confirmation through a dialog whose listener carries enable
     * and locked; installing goes straight to handleToggle.
     */
    private void confirmToggle(final boolean enable, final boolean locked) {
        if (enable) {
            if (confirmMessage == null || confirmMessage.length() == 0) {
                confirmMessage = getString(R.string.plugin_manage_uninstall_confirm_msg);
            }

            DialogUtil.showButtonDialog(this,
                getString(R.string.plugin_manage_uninstall_confirm_title),
                confirmMessage,
                getString(R.string.plugin_manage_uninstall_continue),
                getString(R.string.readcontact_note_cancel),
                new UninstallConfirmListener(this, enable, locked));
        } else {
            handleToggle(pluginEnabled, locked);
        }
    }

    private void handleToggle(final boolean enable, final boolean locked) {
        // The pim plugin cannot be installed when PimSupport reports the device unsupported; a
        // failure dialog is shown and nothing else changes.
        if ("com.tencent.qqphonebook.plugin.pim".equals(pluginName) && !enable
            && !PimSupport.getInstance(AppUtils.appContext).isSupported()) {
            DialogUtil.showMessageDialog(this,
                R.string.plugin_manage_install_failed_title,
                R.string.plugin_manage_install_failed_msg,
                R.string.plugin_manage_install_failed_retry, null);
        } else {
            String user = UserConfig.getAccount();
            // An account counts as signed in only when it is non-null and non-empty.
            boolean isLogined = user != null && user.length() > 0;
            // Tests the pluginEnabled field, not the enable argument. Example: an enabled pim
            // plugin locked by checkLockMode, with an account set, opens SyncLoginForPrivateMsg
            // with request 101. On RESULT_OK, onActivityResult calls handleToggle with locked
            // false, which reaches the task branch.
            if (pluginEnabled && locked && isLogined) {
                Intent intent = new Intent();
                intent.setClass(this, SyncLoginForPrivateMsg.class);
                if ("com.tencent.qqphonebook.plugin.privatemsg"
                    .equals(pluginName)) {
                    // Extra that marks the login as started for the privatemsg plugin.
                    intent.putExtra(CallModeHelper.EXTRA_PRIVATE_MSG, true);
                }
                startActivityForResult(intent, requestCode);
            }else {
                // The task receives the current pluginEnabled value rather than the enable
                // argument.
                PluginToggleTask task = new PluginToggleTask(this, pluginEnabled);
                task.start(this);
            }
        }
    }

    /**
     * Passed to PrivacyVerifier.register in onResume; it is built when the activity object is
     * created, so it exists before onResume runs.
     */
    public VerifyCallback callback = new PrivateMsgVerifyCallback(this);

    /**
     * Sends one uninstall report for each known plugin name, each with its own id and ReportKey.
     * For any other name, id stays 0 and tmp stays null, so nothing is sent.
     */
    private void reportUninstall() {
        ReportKey tmp = null;
        int id = 0;
        if ("com.tencent.qqphonebook.plugin.privatemsg".equals(pluginName)) {
            id = 10412;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_PRIVATE_MSG;
        } else if ("com.tencent.qqphonebook.plugin.pim"
            .equals(pluginName)) {
            id = 10410;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_SYNC;
        } else if ("com.tencent.qqphonebook.plugin.tms"
            .equals(pluginName)) {
            id = 10411;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_TMS;
        } else if ("com.tencent.qqphonebook.plugin.mergecontact"
            .equals(pluginName)) {
            id = 10415;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_CONTACT_MERGE;
        } else if ("com.tencent.qqphonebook.plugin.findfriends"
            .equals(pluginName)) {
            id = 10413;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_FIND_FRIEND;
        } else if ("com.tencent.qqphonebook.plugin.yellowpage"
            .equals(pluginName)) {
            id = 10416;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_SEARCH_NUMBER;
        } else if ("com.tencent.qqphonebook.plugin.privatelock"
            .equals(pluginName)) {
            id = 10417;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_PRIVATE_LOCK;
        } else if ("com.tencent.qqphonebook.plugin.quickdial"
            .equals(pluginName)) {
            id = 10420;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_QUICK_DIAL;
        } else if ("com.tencent.qqphonebook.plugin.pengyounet"
            .equals(pluginName)) {
            id = 10418;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_FRIEND_IMPORT;
        } else if ("com.tencent.qqphonebook.plugin.ipdial"
            .equals(pluginName)) {
            id = 10419;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_AUTO_IP;
        } else if ("com.tencent.qqphonebook.plugin.exchangelbscard"
            .equals(pluginName)) {
            id = 10414;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_CHANGE_CARD;
        } else if ("com.tencent.qqphonebook.plugin.simimport"
            .equals(pluginName)) {
            id = 10421;
            tmp = ReportKey.TOOL_MANAGER_UNINSTALL_SIM_IMPORT;
        }
        if (id != 0 && tmp != null) {
            ReportSettings.getInstance().report(id, tmp, 1,
                new Date().getTime(), false);
        }
    }

    /**
     * Created along with the activity object and public, so code holding the activity can post to
     * it.
     */
    public Handler handler = new ToolManageHandler(this);
}
