/*
 * Shows three status rows for the "default" settings reported by DefaultHelper, plus a tip panel
 * and an underlined close text. Each row is marked done or made clickable according to its item's
 * action code; when all three are done, the screen closes itself. The listener classes reach
 * private state through the static methods, and they can set needRefresh so that onResume rebuilds
 * the rows. finish() may relaunch the main phone book screen, depending on a stored shortcut flag
 * and a static ActivityLauncher flag.
 */
package com.tencent.qqphonebook.ui.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import unnamed.DefaultSettingItem;
import unnamed.DefaultTempRefreshClickListener;
import unnamed.DefaultTempCloseClickListener;
import unnamed.DefaultTempItemClickListener;
import unnamed.ActivityLauncher;
import unnamed.DefaultHelper;
import unnamed.AppContext;
import unnamed.ConfigManager;
import unnamed.ConfigStore;

public class PBDefaultTempActivity extends BaseActivity {

    private LinearLayout tipLayout;

    private PackageManager packageManager;

    private ConfigStore prefs;

    private TextView firstStatusView;

    private DefaultSettingItem firstItem;

    private TextView secondStatusView;

    private DefaultSettingItem secondItem;

    private TextView thirdStatusView;

    private DefaultSettingItem thirdItem;

    private TextView shortcutText;

    /**
     * Counts rows found in the done state (action 1) during one initViews pass; reset at the start
     * of each pass.
     */
    private int completedCount = 0;

    /**
     * Set from outside through setNeedRefresh; when true, every onResume runs initViews again.
     */
    private boolean needRefresh = false;

    /**
     * Set and read only through the static accessors, for the listener classes.
     */
    private View pendingView;

    private DefaultHelper shortcutHelper;

    /**
     * A single listener shared by every clickable status row; the row's tag carries the item it
     * acts on.
     */
    private android.view.View.OnClickListener clickListener = new DefaultTempItemClickListener(this);

    // Accessors used by the listener classes.
    public static View setPendingView(PBDefaultTempActivity activity, View view) {
        activity.pendingView = view;
        return view;
    }

    public static void runHideTipLayout(PBDefaultTempActivity activity) {
        activity.hideTipLayout();
    }

    public static boolean setNeedRefresh(PBDefaultTempActivity activity, boolean needRefresh) {
        activity.needRefresh = needRefresh;
        return needRefresh;
    }

    public static View getPendingView(PBDefaultTempActivity activity) {
        return activity.pendingView;
    }

    public static ConfigStore getPrefs(PBDefaultTempActivity activity) {
        return activity.prefs;
    }

    public static void runShowTipLayout(PBDefaultTempActivity activity) {
        activity.showTipLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2130903220);
        this.packageManager = this.getPackageManager();
        // Uses the system store, so the shortcut flag read in finish() comes from the same store.
        this.prefs = ConfigManager.getInstance().getSystemPrefs();
        this.shortcutHelper = new DefaultHelper(this, this.packageManager);
        this.initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both launcher flags are set on each resume; finish() clears only defaultTempActive.
        ActivityLauncher.defaultTempActive = true;
        ActivityLauncher.defaultTempShown = true;
        if (needRefresh)
            this.initViews();
    }

    private void showTipLayout() {
        if (this.tipLayout != null) {
            if (this.tipLayout.getVisibility() != View.VISIBLE)
                this.tipLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideTipLayout() {
        if (this.tipLayout != null) {
            if (this.tipLayout.getVisibility() == View.VISIBLE)
                this.tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        ConfigStore store = ConfigManager.getInstance().getSystemPrefs();
        // The static flag is overwritten only when the stored value is true, so a true value set
        // elsewhere is never cleared here.
        if (store.getBoolean("NEED_CREATE_SHORTCUT_TEMP_LOCAL", false))
            ActivityLauncher.needCreateShortcut = store.getFlag("NEED_CREATE_SHORTCUT_TEMP_LOCAL");
        if (ActivityLauncher.needCreateShortcut) {
            // The stored flag is cleared before the main screen is launched, so a later finish
            // does not relaunch it through this stored value.
            store.putBoolean("NEED_CREATE_SHORTCUT_TEMP_LOCAL", false);
            Intent intent = new Intent();
            intent.setClass(this, PhoneBookActivity.class);
            intent.setAction("android.intent.action.MAIN");
            startActivity(intent);
        }
        ActivityLauncher.defaultTempActive = false;
        super.finish();
    }

    /**
     * Safe to call again on refresh: it finds the views again, attaches fresh listeners and
     * recounts from zero. Note the pairing: the second status view is bound to the helper's third
     * item, and the third view to its second item.
     */
    private void initViews() {
        this.tipLayout = ((LinearLayout) this.findViewById(2131427736));
        this.shortcutText = ((TextView) this.findViewById(2131428219));
        this.tipLayout.setOnClickListener(new DefaultTempRefreshClickListener(this));
        this.completedCount = 0;
        this.firstStatusView = ((TextView) this.findViewById(2131428216));
        this.firstItem = this.shortcutHelper.getFirstItem();
        this.bindStatus(this.firstStatusView, this.firstItem);
        this.secondStatusView = ((TextView) this.findViewById(2131428217));
        this.thirdItem = this.shortcutHelper.getThirdItem();
        this.bindStatus(this.secondStatusView, this.thirdItem);
        this.thirdStatusView = ((TextView) this.findViewById(2131428218));
        this.secondItem = this.shortcutHelper.getSecondItem();
        this.bindStatus(this.thirdStatusView, this.secondItem);
        this.setStatusText(this.shortcutText, 2131167317);
        this.shortcutText.setOnClickListener(new DefaultTempCloseClickListener(this));
        // Reached only when all three items have action 1, so the screen closes as soon as nothing
        // is left to do.
        if (this.completedCount == 3)
            this.finish();
    }

    private void setStatusText(TextView textView, int resid) {
        String text = this.getString(resid);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Underlines the whole string; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        builder.setSpan(new UnderlineSpan(), 0, text.length(), 33);
        textView.setText(builder);
    }

    private void bindStatus(TextView textView, DefaultSettingItem status) {
        Drawable icon;
        // Action 1 marks the row done: it counts toward completedCount, loses its click and tag,
        // and gets a green colour and a left icon. Actions 2 and 4 differ only in their text and
        // make the row clickable with the item stored as its tag. Any other code leaves the row as
        // it was.
        switch (status.getAction()) {
            case 1:
                ++this.completedCount;
                textView.setOnClickListener(null);
                textView.setTag(null);
                textView.setText(2131166253);
                icon = this.getResources().getDrawable(2130838425);
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                textView.setCompoundDrawables(icon, null, null, null);
                // Narrow screens of 300 px or less get 8 px left padding instead of 18.
                if (AppContext.screenWidth <= 300)
                    textView.setPadding(8, 0, 0, 0);
                else
                    textView.setPadding(18, 0, 0, 0);
                textView.setTextColor(Color.parseColor("#5CCA35"));
                break;
            case 2:
                textView.setCompoundDrawables(null, null, null, null);
                textView.setText(2131166251);
                textView.setOnClickListener(this.clickListener);
                textView.setTag(status);
                break;
            case 4:
                textView.setCompoundDrawables(null, null, null, null);
                textView.setText(2131166252);
                textView.setOnClickListener(this.clickListener);
                textView.setTag(status);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Any key pressed while the tip panel is visible only hides the panel and is consumed;
        // otherwise normal key handling runs.
        if (tipLayout != null) {
            if (tipLayout.getVisibility() == View.VISIBLE) {
                tipLayout.setVisibility(View.GONE);
                ret = true;
            } else
                ret = super.onKeyDown(keyCode, event);
        } else
            ret = super.onKeyDown(keyCode, event);
        return ret;
    }
}
