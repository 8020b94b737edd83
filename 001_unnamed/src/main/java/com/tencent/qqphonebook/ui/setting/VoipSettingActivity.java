/*
 * Runs a call-audio settings screen with two tabs, earpiece and speaker, each holding a two-way
 * choice that is stored as a boolean in ConfigManager's settings. The two *_left_container views
 * switch tabs through selectEarMode or selectFreeMode, which set earModeSelected, switch the
 * CallAudioRouter's speaker mode, mark the stored choice and redraw the tab. ear_mode_container
 * and free_mode_container change and save the choice for whichever tab earModeSelected names. The
 * router is built and given its listener in onCreate, started in onStart and stopped in onStop,
 * and outside code reaches the handler and showSelectedIcon through the two static accessors.
 */
package com.tencent.qqphonebook.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.ConfigManager;
import unnamed.CallAudioRouter;
import unnamed.DrawableProvider;
import unnamed.LayoutBuilder;
import unnamed.RouteChangeListener;
import unnamed.RouteListener;
import unnamed.ThemeColors;
import unnamed.UiHandler;

public class VoipSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Check-mark icons for the two choices, index 0 for ear_mode_select_ic and 1 for
     * free_mode_select_ic; updateModeIcons matches them by view id rather than by index.
     */
    private ImageView[] modeIcons = new ImageView[2];
    /**
     * Three state icons for the earpiece tab, in the order plain, bluetooth, nopeak;
     * showSelectedIcon leaves at most one of them visible.
     */
    private ImageView[] earIcons = new ImageView[3];
    /**
     * The speaker tab's three state icons, in the same order as earIcons, so one index means the
     * same state in both sets.
     */
    private ImageView[] freeIcons = new ImageView[3];
    private CallAudioRouter router;
    private RouteListener routeListener = new RouteChangeListener(this);
    private Handler handler = new UiHandler(this);
    /**
     * Which tab is open; it decides which icon set showSelectedIcon changes and which settings key
     * onClick writes. Only selectEarMode and selectFreeMode set it.
     */
    private boolean earModeSelected = true;

    /**
     * Static accessor that lets code outside the activity post to its UI handler.
     */
    public static Handler getHandler(VoipSettingActivity activity) {
        return activity.handler;
    }

    /**
     * Static entry point to the private showSelectedIcon, so outside code can update the state
     * icons of the open tab.
     */
    public static void showSelectedIconFor(VoipSettingActivity activity, int state) {
        activity.showSelectedIcon(state);
    }

    /**
     * The index is applied to the open tab's set: index 1 while the earpiece tab is open shows
     * earphone_connect_icon_bluetooth and hides the other two earphone icons.
     */
    private void showSelectedIcon(int index) {
        if (this.earModeSelected) {
            setVisibleIndex(this.earIcons, index);
        } else {
            setVisibleIndex(this.freeIcons, index);
        }
    }

    /**
     * Makes list[index] VISIBLE (0) and every other entry GONE (8); an index outside 0..length-1
     * hides them all.
     */
    private void setVisibleIndex(ImageView[] list, int index) {
        for (int i = 0; i < list.length; i++) {
            if (i == index) {
                list[i].setVisibility(0);
            } else {
                list[i].setVisibility(8);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LayoutBuilder(this).setContentLayout(R.layout.voip_setting_page).setTitle(R.string.voip_main_title_txt).build());
        this.modeIcons[0] = (ImageView) findViewById(R.id.ear_mode_select_ic);
        this.modeIcons[1] = (ImageView) findViewById(R.id.free_mode_select_ic);
        findViewById(R.id.ear_mode_container).setOnClickListener(this);
        findViewById(R.id.free_mode_container).setOnClickListener(this);
        findViewById(R.id.ear_mode_left_container).setOnClickListener(this);
        findViewById(R.id.free_mode_left_container).setOnClickListener(this);
        this.earIcons[0] = (ImageView) findViewById(R.id.earphone_connect_icon);
        this.earIcons[1] = (ImageView) findViewById(R.id.earphone_connect_icon_bluetooth);
        this.earIcons[2] = (ImageView) findViewById(R.id.earphone_connect_icon_nopeak);
        this.freeIcons[0] = (ImageView) findViewById(R.id.speaker_connect_icon);
        this.freeIcons[1] = (ImageView) findViewById(R.id.speaker_connect_icon_bluetooth);
        this.freeIcons[2] = (ImageView) findViewById(R.id.speaker_connect_icon_nopeak);
        // The listener is attached as soon as the router exists, before onStart calls start.
        this.router = new CallAudioRouter(this);
        this.router.setListener(this.routeListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.router != null) {
            this.router.start();
        }
        // Every start reopens the earpiece tab, whichever tab was open before the activity was
        // stopped.
        selectEarMode();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.router != null) {
            this.router.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the reference makes the null checks in onStart and onStop skip the router after
        // destruction.
        this.router = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ear_mode_container:
                // The check mark moves before the save; which key is written then depends on the
                // open tab.
                updateModeIcons(R.id.ear_mode_select_ic);
                if (this.earModeSelected) {
                    // Earpiece tab, earpiece choice: stores disable_ear_mode_incall as false and
                    // keeps the speaker off.
                    saveEarModeSetting(true);
                    return;
                } else {
                    // Speaker tab, earpiece choice: stores free_mode_incall as false, and the
                    // speaker stays on because the speaker tab is open.
                    saveFreeModeSetting(false);
                    return;
                }
            case R.id.free_mode_container:
                updateModeIcons(R.id.free_mode_select_ic);
                if (this.earModeSelected) {
                    // Earpiece tab, speaker choice: stores disable_ear_mode_incall as true, yet
                    // the speaker stays off because routing follows the tab.
                    saveEarModeSetting(false);
                    return;
                } else {
                    // Speaker tab, speaker choice: stores free_mode_incall as true and keeps the
                    // speaker on.
                    saveFreeModeSetting(true);
                    return;
                }
            case R.id.free_mode_left_container:
                selectFreeMode();
                return;
            case R.id.ear_mode_left_container:
                selectEarMode();
                return;
            default:
                return;
        }
    }

    // Hook for mode-specific updates; currently does nothing.
    private void applyEarMode(boolean earMode) {
    }

    private void selectEarMode() {
        this.earModeSelected = true;
        // Routing follows the tab, not the stored choice: the earpiece tab turns the speaker off.
        this.router.setSpeakerMode(false);
        // This key is negated, so false checks the earpiece option and true checks the speaker
        // option.
        if (!ConfigManager.getInstance().getSettings().getBoolean("disable_ear_mode_incall")) {
            updateModeIcons(R.id.ear_mode_select_ic);
        } else {
            updateModeIcons(R.id.free_mode_select_ic);
        }
        showEarModeUi();
    }

    private void selectFreeMode() {
        this.earModeSelected = false;
        this.router.setSpeakerMode(true);
        // Unlike the earpiece key, this one is positive: true checks the speaker option and false
        // checks the earpiece option.
        if (!ConfigManager.getInstance().getSettings().getBoolean("free_mode_incall")) {
            updateModeIcons(R.id.ear_mode_select_ic);
        } else {
            updateModeIcons(R.id.free_mode_select_ic);
        }
        showFreeModeUi();
    }

    /**
     * Shows both icon containers and hides both "no" containers, colours the earpiece icon and
     * label with ThemeColors.colors[1] and the speaker ones with colors[0], and shows the earphone
     * message.
     */
    private void showEarModeUi() {
        findViewById(R.id.ear_icons_container).setVisibility(0);
        findViewById(R.id.no_earphone_icon_container).setVisibility(8);
        findViewById(R.id.free_mode_icons_container).setVisibility(0);
        findViewById(R.id.no_speaker_icons_container).setVisibility(8);
        ((ImageView) findViewById(R.id.ear_mode_icon)).setImageResource(R.drawable.voip_setting_left_color_earphone_ic);
        ((ImageView) findViewById(R.id.free_mode_icon)).setImageResource(R.drawable.voip_setting_right_gray_speaker_ic);
        ((TextView) findViewById(R.id.ear_mode_txt)).setTextColor(ThemeColors.colors[1]);
        ((TextView) findViewById(R.id.free_mode_txt)).setTextColor(ThemeColors.colors[0]);
        ((TextView) findViewById(R.id.top_msg_txt)).setText(getString(R.string.voip_setting_earphone_ok));
        applyEarMode(true);
    }

    /**
     * Mirror of showEarModeUi: every visibility is flipped, the earpiece side is greyed, and the
     * speaker side takes colors[1].
     */
    private void showFreeModeUi() {
        findViewById(R.id.ear_icons_container).setVisibility(8);
        findViewById(R.id.no_earphone_icon_container).setVisibility(0);
        findViewById(R.id.free_mode_icons_container).setVisibility(8);
        findViewById(R.id.no_speaker_icons_container).setVisibility(0);
        ((ImageView) findViewById(R.id.ear_mode_icon)).setImageResource(R.drawable.voip_setting_left_gray_earphone_ic);
        ((ImageView) findViewById(R.id.free_mode_icon)).setImageResource(R.drawable.voip_setting_right_color_speaker_ic);
        ((TextView) findViewById(R.id.ear_mode_txt)).setTextColor(ThemeColors.colors[0]);
        ((TextView) findViewById(R.id.free_mode_txt)).setTextColor(ThemeColors.colors[1]);
        ((TextView) findViewById(R.id.top_msg_txt)).setText(getString(R.string.voip_setting_speaker_ok));
        applyEarMode(false);
    }

    private void saveEarModeSetting(boolean isEarModeSelected) {
        // The stored flag is inverted, so choosing the earpiece saves false.
        ConfigManager.getInstance().getSettings().putBoolean("disable_ear_mode_incall", !isEarModeSelected);
        this.router.setSpeakerMode(false);
    }

    private void saveFreeModeSetting(boolean isFreeModeSelected) {
        ConfigManager.getInstance().getSettings().putBoolean("free_mode_incall", isFreeModeSelected);
        // The speaker mode is set again from the tab, so saving never switches routing away from
        // the open tab.
        this.router.setSpeakerMode(true);
    }

    /**
     * The icon whose id equals selectedID gets the drawable built with second argument true and
     * the other icon gets false; an id matching neither gives both false.
     */
    private void updateModeIcons(int selectedID) {
        for (int i = 0; i < this.modeIcons.length; i++) {
            if (this.modeIcons[i].getId() == selectedID) {
                this.modeIcons[i].setImageDrawable(DrawableProvider.getCheckMarkDrawable(this, true, true));
            } else {
                this.modeIcons[i].setImageDrawable(DrawableProvider.getCheckMarkDrawable(this, false, true));
            }
        }
    }
}
