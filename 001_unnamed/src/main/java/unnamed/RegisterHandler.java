/*
 * Main-thread side of AutoRegister. It receives the codes posted by onActivateSmsResult and
 * CountdownTask and turns them into toasts, dialogs and calls to onRegisterFinished. Codes 3 and 9
 * set registerFinished themselves and show a dialog instead of calling onRegisterFinished.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Date;

public class RegisterHandler extends Handler {

    final AutoRegister owner;

    public RegisterHandler(AutoRegister owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Success: clears the first-time friend check and toasts the pending title if one is set,
        // or else a default string. It then clears the pending title, records activeSuccess,
        // finishes, and calls the callback once before dropping it.
        case 2:
            ConfigManager.getInstance().getPreferences().putBoolean("FIRSTTIME_CHECK_FRIEND", false);
            if (StartupRouter.pendingTitle != null) {
                ToastUtils.showToastWithDuration(StartupRouter.pendingTitle, Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToastWithDuration(owner.context.getString(2131166641), Toast.LENGTH_SHORT);
            }
            StartupRouter.pendingTitle = null;
            owner.activeSuccess = true;
            owner.onRegisterFinished(true);
            if (owner.callback != null) {
                owner.callback.onLogin();
            }
            owner.clearCallback();
            break;
        // Finishes as success without the toast or the callback.
        case 7:
            owner.onRegisterFinished(true);
            break;
        case 3:
            // Only the first such report after the countdown starts shows a dialog.
            // BadTokenException is swallowed, so a context whose window is gone does not crash.
            if (!owner.registerFinished) {
                owner.registerFinished = true;
                try {
                    DialogUtil.showButtonDialog(owner.context,
                                      owner.context.getString(2131166198),
                                      (String) msg.obj,
                                      owner.context.getString(2131166247),
                                      null,
                                      new HandlerDismissListener(this), false);
                } catch (WindowManager.BadTokenException badtoken) {
                }
            }
            break;
        case 9:
            // Same as code 3, but with a second button wired to RetryRegisterListener.
            if (!owner.registerFinished) {
                owner.registerFinished = true;
                try {
                    DialogUtil.showButtonDialog(owner.context,
                                      owner.context.getString(2131166198),
                                      (String) msg.obj,
                                      owner.context.getString(2131166247),
                                      owner.context.getString(2131166259),
                                      new RetryRegisterListener(this), false);
                } catch (WindowManager.BadTokenException badtoken) {
                }
            }
            break;
        case 4:
            // Failure path: routes to the verification-code screen, or shows only a toast when
            // offline.
            owner.onRegisterFinished(false);
            break;
        case 5:
            // only the last tick (arg1 <= 0) of an unfinished registration counts as a timeout
            if (msg.arg1 > 0 && !owner.registerFinished || owner.registerFinished) {
                break;
            }
            ReportSettings.getInstance().recordEvent(10040, ReportKey.Register_Auto_TimeOut, 1, new Date().getTime(), false);
            Logger.d("MSG_QXIN_STATE", "MSG_RIGESTER_TIMER registerFinish time="
                    + System.currentTimeMillis() / 1000L
                    + " activeSucce=" + owner.activeSuccess);
            // activeSuccess is set to true only in the code 2 branch of this class.
            owner.onRegisterFinished(owner.activeSuccess);
            break;
        case 8:
        default:
            break;
        }
    }

}
