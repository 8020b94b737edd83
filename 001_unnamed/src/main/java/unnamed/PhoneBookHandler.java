/*
 * Runs the activity's messages on this handler's thread, dispatched by message code. It shows
 * toasts, updates SIM labels, drives the verify-code dialog and updates tab badges. It continues
 * the check chain: 203 comes from SendCheckMessageCallback, 229 from InstallShortcutListener, 230
 * carries a root result code in arg1, and 231 is a 30-second timeout. It also passes update-check
 * results (1000, from CheckFinishedListener) to the activity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.setting.PbSettingActivity;

public class PhoneBookHandler extends Handler {
    final PhoneBookActivity activity;

    public PhoneBookHandler(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean shouldShowBadge = true;
        switch (msg.what) {
            case 29:
                // arg1 is used as the toast duration; a null obj shows nothing.
                String toastText = null;
                if (msg.obj != null) {
                    toastText = (String) msg.obj;
                }
                if (toastText != null) {
                    ToastUtils.showToastWithDuration(toastText, msg.arg1);
                }
                break;
            case 58:
                this.activity.updateSimLabels(true);
                break;
            case 59:
                this.activity.updateSimLabels(false);
                break;
            case 85:
                // A null obj skips the message dialog.
                if (msg.obj != null) {
                    PhoneBookActivity.callShowMessageDialog(this.activity, (String) msg.obj);
                }
                break;
            // msg.obj is a verify-code picture. A null obj still runs the step below, so the
            // stored picture is shown again even when there is no new one.
            case 100:
                byte[] bytes = (byte[]) msg.obj;
                if (bytes != null) {
                    PhoneBookActivity.setVerifyCodeBitmap(this.activity, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                }
                // An open verify-code dialog takes the new picture; otherwise the dialog is shown.
                VerifyCodeDialog verifyDialog = PhoneBookActivity.getVerifyCodeDialog(this.activity);
                if (verifyDialog != null && verifyDialog.dialog.isShowing()) {
                    verifyDialog.codeBitmap = PhoneBookActivity.getVerifyCodeBitmap(this.activity);
                    verifyDialog.handleImageResult();
                } else {
                    PhoneBookActivity.callShowVerifyCode(this.activity, PhoneBookActivity.getVerifyCodeBitmap(this.activity));
                }
                break;
            case 101:
                // Codes 101 and 102 expect the activity to already hold a verify-code dialog.
                PhoneBookActivity.getVerifyCodeDialog(this.activity).handleVerifyResult();
                break;
            case 102:
                PhoneBookActivity.getVerifyCodeDialog(this.activity).handleImageResult();
                break;
            case 203:
                // When system messages need combining, the importer is handed resetCallback to
                // call; otherwise the callback is completed at once.
                if (SysMsgCombiner.isCombineNeeded()) {
                    new SysMsgCombineImporter().start(this.activity, this.activity.resetCallback);
                    return;
                } else {
                    this.activity.resetCallback.onComplete();
                    return;
                }
            case 229:
                // Enables the root check and arms message 231 for 30000 ms later. If no 230 has
                // cleared the flag by then, 231 turns into a 230 with arg1 3.
                PhoneBookActivity.setCheckRootEnable(this.activity, true);
                PhoneBookActivity.callShowUpdateTip(this.activity);
                PhoneBookActivity.getHandler(this.activity).sendEmptyMessageDelayed(231, 30000);
                break;
            case 230:
                PhoneBookActivity.setCheckRootEnable(this.activity, false);
                DialogUtil.dismissDialog();
                // arg1 is the result code, and only 1 is stored as success. Codes 2 and 3 show
                // their own toasts. Any code other than 1 also marks the shortcut end action and
                // opens the settings screen. Every path completes checkCallback.
                ConfigStore sp = ConfigManager.getInstance().getStore("com.tencent.qqphonebook.plugin.root");
                sp.putBoolean("ROOT_SETTING_ONE_KEY_DEFAULT_SUCEESS", msg.arg1 == 1);
                if (msg.arg1 == 1) {
                    ToastUtils.showToastResWithDuration(2131167498, Toast.LENGTH_LONG);
                } else {
                    if (msg.arg1 == 2) {
                        ToastUtils.showToastResWithDuration(2131167497, Toast.LENGTH_LONG);
                    } else if (msg.arg1 == 3) {
                        ToastUtils.showToastResWithDuration(2131167499, Toast.LENGTH_LONG);
                    }
                    sp.putBoolean("SHORTCUT_CREATED_END_ACTION", true);
                    Intent intent = new Intent();
                    intent.setClass(this.activity, PbSettingActivity.class);
                    this.activity.startActivity(intent);
                }
                this.activity.checkCallback.onComplete();
                break;
            case 231:
                // Acts only if the check is still enabled: a 230 handled earlier has cleared the
                // flag, so a late timeout does nothing.
                if (PhoneBookActivity.isCheckRootEnable(this.activity)) {
                    PhoneBookActivity.setCheckRootEnable(this.activity, false);
                    Message message = PhoneBookActivity.getHandler(this.activity).obtainMessage(230);
                    message.arg1 = 3;
                    PhoneBookActivity.getHandler(this.activity).sendMessage(message);
                    return;
                }
                return;
            case 233:
                // A 233 still queued for the same badge is newer, so only that latest count is applied.
                if (PhoneBookActivity.getHandler(this.activity).hasMessages(233, msg.obj)) {
                    return;
                }
                // arg1 names the badge view and arg2 holds its count.
                int id = Integer.valueOf(msg.arg1).intValue();
                int count = msg.arg2;
                if (id == 2131428374) {
                    // The tools badge shows for a positive count, and also for zero when the main
                    // app is absent and the update manager has a red point.
                    if (UpdateManager.isMainAppInstalled() || !UpdateManager.getInstance().hasRedPoint()) {
                        shouldShowBadge = false;
                    }
                    PhoneBookActivity.callEnsureTmsBadge(this.activity);
                    PhoneBookActivity.getTmsUnreadCountView(this.activity).setVisibility(count <= 0 && !shouldShowBadge ? 8 : 0);
                    return;
                } else if (id == 2131428369) {
                    PhoneBookActivity.callEnsureMsgBadge(this.activity);
                    // This badge shows only when count > 0; 8 and 0 are View.GONE and
                    // View.VISIBLE.
                    PhoneBookActivity.getUnreadMsgImg(this.activity).setVisibility(count <= 0 ? 8 : 0);
                    return;
                } else {
                    return;
                }
            case 1000:
                // A null result is ignored; otherwise every field of it goes to the tab
                // update-result handling.
                if (msg.obj != null) {
                    ToolItemData rs = (ToolItemData) msg.obj;
                    PhoneBookActivity.callHandleTabUpdateResult(this.activity, rs.resultCode, rs.hasNewVersion, rs.version, rs.desc, rs.channelSelect, rs.commonChannelSelect, rs.googleLink, rs.commonLink, rs.plink);
                    return;
                }
                return;
            case 6665:
                PhoneBookActivity.callDismissProgress(this.activity);
                break;
            default:
                break;
        }
    }
}
