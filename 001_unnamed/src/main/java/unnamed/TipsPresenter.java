/*
 * Drives the contact tab's tip bar, shortcut bar and ad header. Lifecycle hooks and check methods
 * decide which tip is due, mostly by reading and setting one-time flags in config stores. They
 * then post message codes to the presenter's own handler, which does the view work. Click
 * listeners call back into the presenter for the follow-up action. The ad controller holds the ad
 * position and slot index, which updateMenuState sets from the display mode before each ad check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqphonebook.views.otherview.YellowTipView;

import java.util.ArrayList;

public class TipsPresenter implements View.OnClickListener, ProgressListener, DataLoader, UpdateTipCallback {

    private final PluginManager pluginManager;

    private final ContactAutoSync autoSync;

    /**
     * Close button of the shortcut bar, bound only when the bar is inflated.
     */
    private ImageView closeButton;
    private final View rootView;
    /**
     * Starts true and is cleared the first time the photo check gets past its preconditions, so
     * that check runs at most once per presenter.
     */
    private boolean photoTipPending = true;
    private final DisplayState displayState;
    /**
     * Null until inflateShortcutBar first runs, so the hide methods check it for null.
     */
    View shortcutBar;
    AdController statusController = null;
    final Context context;
    /**
     * Created during field initialisation, before the constructor body runs, so the handler exists
     * as soon as the presenter does.
     */
    final Handler handler = new TipsMessageHandler(this);

    final UpdateInfoManager updateManager;
    YellowTipView tipView;

    public TipsPresenter(DisplayState displayState, View view, Activity activity) {
        this.context = activity;
        this.displayState = displayState;
        this.rootView = view;
        this.statusController = new AdController(activity);
        this.updateManager = new UpdateInfoManager(activity, this);
        // The ad content view and the tip view are looked up in the supplied root view, so that
        // view must already contain both.
        this.statusController.setContentView(this.rootView.findViewById(2131427806));
        this.pluginManager = new PluginManager(activity);
        this.autoSync = new ContactAutoSync(activity);
        this.tipView = (YellowTipView) this.rootView.findViewById(2131427718);
    }

    private void showLocationTip(String str) {
        this.tipView.setVisibility(View.VISIBLE);
        // The caller supplies the text of the location tip, and a click on the tip starts an
        // update through the focus listener.
        this.tipView.setData(str, "TipsPresenter.sfLocationTipsBar", new TipsFocusClickListener(this));
    }

    final void showSyncTip() {
        this.tipView.setVisibility(View.VISIBLE);
        this.tipView.setData(this.context.getString(2131166930), "TipsPresenter.sfSyncTipsBar", new TipsSyncClickListener(this));
    }

    final void showSetPhotoTip() {
        this.tipView.setVisibility(View.VISIBLE);
        this.tipView.setData("设置个人头像，方便好友快速认出你!  现在设置", "TipsPresenter.sfSetPhotoTipsBar", new CardEditClickListener(this));
    }

    /**
     * Display mode -2 selects ad position 4203 in slot 1, and any other mode selects 4201 in slot
     * 0. These values must be set before positions are compared or the slot's entry is read.
     */
    private void updateMenuState() {
        if (this.displayState.getMode() == -2) {
            this.statusController.setAdPosition(4203);
            this.statusController.setSlotIndex(1);
            return;
        }
        this.statusController.setAdPosition(4201);
        this.statusController.setSlotIndex(0);
    }

    /**
     * Does the lookups and listener setup only once; later calls keep the existing bar.
     */
    final void inflateShortcutBar() {
        if (this.shortcutBar == null) {
            this.rootView.findViewById(2131428348).setVisibility(View.VISIBLE);
            this.shortcutBar = this.rootView.findViewById(2131427502);
            this.shortcutBar.setOnClickListener(this);
            this.closeButton = (ImageView) this.rootView.findViewById(2131427504);
            this.closeButton.setOnClickListener(this);
        }
    }

    final void showShortcutTip() {
        this.tipView.setVisibility(View.VISIBLE);
        // The shortcut tip is shown without a click listener.
        this.tipView.setData(this.context.getString(2131167257), "TipsPresenter.sfAddShortCutTipsBar", null);
    }

    /**
     * In mode -2, the photo tip check is posted rather than run inline. The ad header is then
     * hidden, and showAd is called again for the newly selected position.
     */
    public void refreshOnResume() {
        if (this.displayState.getMode() == -2) {
            this.handler.post(new TipsRefreshTask(this));
        }
        updateMenuState();
        if (this.statusController.getContentView() != null) {
            this.statusController.getContentView().setVisibility(View.GONE);
        }
        this.statusController.showAd(this.handler);
    }

    final void startSyncActivity() {
        Intent intent = new Intent(this.context, SyncActivity.class);
        intent.putExtra("extra_sync_type", true);
        this.context.startActivity(intent);
    }

    final void showConfirmDialog() {
        DialogUtil.showMessageDialog(this.context, 2131166198, 2131166725, 2131167119, 2131166259, new ClearConfirmListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A click on the shortcut bar hides it and opens batch focus, while the close button
            // only hides it.
            case 2131427502:
                hideShortcutBar();
                new FocusShortcutHelper().openBatchFocus((Activity) this.context);
                return;
            case 2131427504:
                hideShortcutBar();
                return;
            default:
                return;
        }
    }

    @Override
    public void onProgress(int position) {
        updateMenuState();
        // Only progress for the current ad position queues message 114, so the ad is shown from
        // the handler. For example, in mode -2 only position 4203 triggers it.
        if (position == this.statusController.getAdPosition()) {
            this.handler.sendEmptyMessage(114);
        }
    }

    @Override
    public void onResume() {
        this.statusController.setSmsMode(false);
        // Registering here pairs with the removal in onPause, so progress callbacks arrive only
        // between resume and pause.
        this.statusController.addAdListener(this);
        this.statusController.showAd(this.handler);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onUpdateDone() {
    }

    @Override
    public void onCreate() {
        this.updateManager.checkUpdate();
    }

    @Override
    public void onPause() {
        this.statusController.removeAdListener(this);
        this.tipView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
    }

    public void showFocusShortcutTip() {
        ConfigStore config = ConfigManager.getInstance().getMainConfig();
        // The tip is considered only while its flag is unset and at least one focus contact
        // exists. The flag is set before any message is sent, and message 224 is sent only when
        // the head contact id is not positive.
        if (!(config.getBoolean("HAS_SHOW_FOCUS_SHORTCUT_TIP") || FocusContactCache.getInstance().count() <= 0)) {
            config.putBoolean("HAS_SHOW_FOCUS_SHORTCUT_TIP", true);
            FocusShortcutHelper focusShortcutHelper = new FocusShortcutHelper();
            focusShortcutHelper.updateShortcutNotification();
            if (focusShortcutHelper.getAddHeadContactId() <= 0) {
                this.handler.sendEmptyMessage(224);
            }
        }
    }

    public void showFocusInviteTip() {
        ConfigStore config = ConfigManager.getInstance().getMainConfig();
        // The flag is set even when the bar is not shown, so this check runs at most once. The bar
        // appears only while focus setup is not done.
        if (!config.getBoolean("HAS_SHOW_FOCUS_INVITE_TIP")) {
            if (!isFocusTipDone()) {
                this.handler.sendEmptyMessage(225);
            }
            config.putBoolean("HAS_SHOW_FOCUS_INVITE_TIP", true);
        }
    }

    private boolean isFocusTipDone() {
        ConfigStore config = ConfigManager.getInstance().getFocusConfig();
        boolean loaded = config.getBoolean("FOCUS_CONTACT_LOADING_SUCCESS");
        boolean notFirstSelect = config.getBoolean("FOCUS_CONTACT_NOT_FIRST_SELECT");
        // Focus setup counts as done if loading succeeded with at least one focus contact, or if a
        // non-first selection was recorded. For example, a successful load with zero contacts and
        // no later selection gives false.
        if ((loaded && FocusContactCache.getInstance().count() > 0) || notFirstSelect) {
            return true;
        }
        return false;
    }

    public void hideFocusTip() {
        // Only a visible bar is hidden, and only once focus setup is done.
        if (this.shortcutBar != null && this.shortcutBar.getVisibility() == View.VISIBLE && isFocusTipDone()) {
            this.shortcutBar.setVisibility(View.GONE);
        }
    }

    public void showMergeResultDialog() {
        ConfigStore config = ConfigManager.getInstance().getMainConfig();
        // When the merge flag is set, a status notification is posted, then the four change
        // counters and the flag are reset, so the notice appears once per merge.
        if (config.getBoolean("contacts_merge_or_not")) {
            SyncNotifier.notifyStatus(true, true, this.context.getString(2131166931), this.context.getString(2131166936));
            config.putInt("contacts_add_count", 0);
            config.putInt("contacts_delete_count", 0);
            config.putInt("contacts_modify_count", 0);
            config.putInt("contacts_change_count", 0);
            config.putBoolean("contacts_merge_or_not", false);
        }
    }

    public void checkPhotoBarTip() {
        ConfigStore config = ConfigManager.getInstance().getAccountConfig();
        // Requires a pending check, a connected engine and the account flag unset. The pending
        // field is cleared straight away, so a check that finds no tip due is not repeated.
        if (this.photoTipPending && MicroMsgEngine.getInstance().isConnected() && !config.getBoolean("CHECK_INVITE_SET_PHOTO_BAR")) {
            this.photoTipPending = false;
            boolean showTip = false;
            DownloadTask selfFriend = FriendEngine.getInstance().getSelfFriend();
            ArrayList<UserInfoRecord> queryRecords = new UserInfoStore().queryRecords(selfFriend.getCurrentSize(), false);
            if (queryRecords != null && queryRecords.size() > 0) {
                boolean hasPhoto = false;
                for (UserInfoRecord userInfoRecord : queryRecords) {
                    // A record of type 11 with non-blank text counts as present. The tip is due
                    // only when records exist and none of them qualifies.
                    if (userInfoRecord.infoType == 11 && !StringUtils.isBlank(StringUtils.nullToEmpty(userInfoRecord.textValue))) {
                        hasPhoto = true;
                    }
                }
                if (!hasPhoto) {
                    showTip = true;
                }
            }
            if (showTip) {
                // The static skipNextResume flag tells TipsRefreshTask whether to keep the tip
                // view visible. It is set true when the tip is queued and false otherwise.
                TabContactActivity.skipNextResume = true;
                config.putBoolean("CHECK_INVITE_SET_PHOTO_BAR", true);
                Message obtain = Message.obtain();
                obtain.what = 51;
                this.handler.sendMessage(obtain);
                return;
            }
            TabContactActivity.skipNextResume = false;
        }
    }

    public void checkSyncTip() {
        // Mode -2 skips the sync check entirely.
        if (this.displayState.getMode() != -2) {
            if (this.pluginManager.isPluginInstalled("com.tencent.qqphonebook.plugin.pim")) {
                // With the named plugin installed, ten or more changes queue the sync tip and
                // reset the counts, while nine changes do nothing. Without the plugin, the tip
                // view is hidden.
                if (this.autoSync.getChangeCount() >= 10) {
                    this.handler.sendEmptyMessage(41);
                    this.autoSync.resetChangeCounts();
                }
            } else {
                this.tipView.setVisibility(View.GONE);
            }
        }
    }

    public void hideTipHeader() {
        if (this.statusController.getContentView() != null) {
            this.statusController.getContentView().setVisibility(View.GONE);
        }
    }

    public void hideShortcutBar() {
        if (this.shortcutBar != null) {
            this.shortcutBar.setVisibility(View.GONE);
        }
    }

    /**
     * Location tip text from the update callback goes straight to the tip view.
     */
    @Override
    public void showTipBar(String str) {
        showLocationTip(str);
    }
}
