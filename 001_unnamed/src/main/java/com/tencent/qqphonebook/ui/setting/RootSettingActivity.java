/*
 * Shows two switches, one for root access and one for the clear-missed-call notification feature,
 * both backed by the root plugin from the PluginRegistry. onCreate closes the screen when the
 * plugin is missing; otherwise refreshState copies the plugin's state into the switches. Turning
 * root off happens at once in onClick, while turning it on goes through showConfirmDialog, which
 * runs RootStatusRunnable in the background. RootSettingHandler and RootStatusRunnable reach the
 * plugin, the handler and refreshState through the static accessors.
 */
package com.tencent.qqphonebook.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import unnamed.DialogUtil;
import unnamed.FeatureKey;
import unnamed.FeatureState;
import unnamed.FullScreenDialogBuilder;
import unnamed.PluginRegistry;
import unnamed.RootPluginManager;
import unnamed.RootSettingHandler;
import unnamed.RootStatusRunnable;
import unnamed.ServiceLocator;
import unnamed.AppRuntime;
import unnamed.ToastUtils;

/**
 * ROOT权限设置界面
 *
 */
public class RootSettingActivity extends BaseActivity implements
        View.OnClickListener {

    private SettingItemOneLine rootItem;
    private SettingItemOneLine clearMisscallItem;
    // 插件RootPlugin
    private RootPluginManager rootPlugin;
    // ROOT是否已获取
    private boolean rootEnabled;
    // 清除未接电话提醒
    private FeatureState clearMisscallState;
    private final Handler handler = new RootSettingHandler(this);

    public static RootPluginManager getRootPlugin(RootSettingActivity activity) {
        return activity.rootPlugin;
    }

    public static Handler getHandler(RootSettingActivity activity) {
        return activity.handler;
    }

    public static void refreshStateFor(RootSettingActivity activity) {
        activity.refreshState();
    }

    /**
     * <pre>
     * 1、设置Activity的View。
     * 2、添加监听器。
     * 3、从ServiceLocator里取出插件RootPlugin，取不到则关闭界面。
     * 4、通过RootPlugin获取设置的状态。
     * </pre>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.root_setting);
        builder.setTitleRes(R.string.root_setting_title_text);
        setContentView(builder.build());
        rootItem = (SettingItemOneLine) findViewById(R.id.rootSwitch);
        clearMisscallItem = (SettingItemOneLine) findViewById(R.id.clearMisscall);
        rootItem.setOnClickListener(this);
        clearMisscallItem.setOnClickListener(this);
        PluginRegistry pluginManager = (PluginRegistry) ServiceLocator
                .get("PluginManager");
        rootPlugin = pluginManager == null ?
                null : (RootPluginManager) pluginManager
                        .getPlugin("com.tencent.qqphonebook.plugin.root");
        if (rootPlugin == null) {
            finish();
        } else {
            refreshState();
        }
    }

    /**
     * <pre>
     * 1、通过插件RootPlugin获取ROOT状态。
     * 2、设置条目选中状态。
     * </pre>
     */
    private void refreshState() {
        // The second switch is enabled only when root is on, and checked only when root is on and
        // the feature is ENABLE. For example, root off with the feature ENABLE shows it unchecked
        // and disabled.
        rootEnabled = rootPlugin.isStatusEnabled();
        rootItem.setChecked(rootEnabled);
        clearMisscallState = rootPlugin
                .getFeatureState(FeatureKey.CLEAR_MISSCALL_NOTIFICATION);
        clearMisscallItem.setEnabled(rootEnabled);
        clearMisscallItem.setChecked(rootEnabled
                && clearMisscallState == FeatureState.ENABLE);
    }

    /**
     * <pre>
     * 1、点击获取/关闭ROOT按钮。
     *      1.1 没有ROOT权限，授予ROOT权限。
     *      1.2 已有ROOT权限，撤销权限。
     * 2、点击选中/未选中“防误清除通知”按钮。
     * </pre>
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 一、ROOT 二、防误清除通知
            case R.id.rootSwitch:
                // When root isn't supported, only a toast is shown and nothing changes.
                if (rootPlugin.isStatusNotSupported()) {
                    ToastUtils
                            .showToastResWithDuration(R.string.root_not_support_fix_notice,
                                    Toast.LENGTH_LONG);
                } else {
                    // Turning off disables the second switch but leaves its checked state and the
                    // feature state as they were.
                    if (rootItem.isChecked()) {
                        rootItem.toggle();
                        clearMisscallItem.setEnabled(false);
                        rootPlugin.setStatusDisabled();
                    } else {
                        // The root switch isn't toggled here; it changes only when refreshState
                        // runs again.
                        showConfirmDialog();
                    }
                }
                break;
            case R.id.clearMisscall:
                if (clearMisscallState == FeatureState.ENABLE_BUT_NOT_SUPPORT) {
                    ToastUtils
                            .showToastResWithDuration(R.string.root_not_support_fix_notice,
                                    Toast.LENGTH_LONG);
                } else {
                    // The switch is toggled first, so isChecked already gives the new value that
                    // is written to the plugin.
                    clearMisscallItem.toggle();
                    if (clearMisscallItem.isChecked()) {
                        rootPlugin.setFeatureState(
                                FeatureKey.CLEAR_MISSCALL_NOTIFICATION,
                                FeatureState.ENABLE);
                    } else {
                        rootPlugin.setFeatureState(
                                FeatureKey.CLEAR_MISSCALL_NOTIFICATION,
                                FeatureState.DISABLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * <pre>
     * 1、显示提示框。
     * 2、在后台线程执行RootStatusRunnable。
     * </pre>
     */
    private void showConfirmDialog() {
        DialogUtil.showTextDialog(this, 2131167494,
                R.string.setrootlevel_re_check, false, null);
        AppRuntime.getCoreConfig().execute(new RootStatusRunnable(RootSettingActivity.this));
    }
}
