/*
 * Applies the results of the registration tasks to the activity on the thread that owns this
 * handler, with each message code in what selecting one UI action. The countdown task posts 0, the
 * SMS callback posts 1, CheckCodeTask posts 4, RegisterTask posts 9 and 14, and CheckAccountTask
 * posts 15. Most of the remaining codes hide the progress display and show a toast from a string
 * resource.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.company.CompanyRegisterActivity;

public class CompanyRegisterHandler extends Handler {
    final CompanyRegisterActivity activity;

    public CompanyRegisterHandler(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0: {
            // update countdown
            int seconds = msg.arg1;
            // An arg1 of 0 or less ends the countdown. A stop set on the activity also wins over a
            // late tick that still carries seconds, so the label is not rewritten after stopping.
            if (seconds <= 0 || activity.countdownStopped) {
                CompanyRegisterActivity.hideProgress(activity);
            } else {
                // Example: an arg1 of 42 shows 剩余42秒.
                CompanyRegisterActivity.getCountdownView(activity).setText("剩余" + seconds + "秒");
            }
            break;
        }
        case 1:
            // A null obj changes nothing, so the content observer stays registered and a later
            // message 1 can still fill the code.
            if (msg.obj != null) {
                CompanyRegisterActivity.setCodeState(activity, 0);
                String token = (String) msg.obj;
                CompanyRegisterActivity.getCodeInput(activity).setText(token);
                CompanyRegisterActivity.hideProgress(activity);
                ToastUtils.showToastAtGravity(
                        activity.getString(2131166710), Toast.LENGTH_SHORT,
                        Gravity.CENTER);
                activity.getContentResolver().unregisterContentObserver(
                        CompanyRegisterActivity.getContentObserver(activity));
            }
            break;
        case 2:
            CompanyRegisterActivity.hideProgress(activity);
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166671), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        // Codes 3, 4 and 16 only show a toast and leave the progress display as it is.
        case 3:
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166705), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        case 4:
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166700), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        case 5:
            CompanyRegisterActivity.hideProgress(activity);
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166674), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        case 6:
            CompanyRegisterActivity.hideProgress(activity);
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166673), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        case 7:
            CompanyRegisterActivity.hideProgress(activity);
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166675), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        case 8:
            CompanyRegisterActivity.hideProgress(activity);
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166676), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        // Dismisses the dialog through DialogUtil; RegisterTask posts this code before it checks
        // its status.
        case 9:
            DialogUtil.dismissDialog();
            break;
        case 10:
            CompanyRegisterActivity.hideProgress(activity);
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166680), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        case 11:
            CompanyRegisterActivity.hideProgress(activity);
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166681), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        case 12:
            CompanyRegisterActivity.hideProgress(activity);
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166682), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        case 13:
            CompanyRegisterActivity.getCodeInput(activity).setText("");
            break;
        // Confirms registration: after the toast it reads the current account and password fields
        // again and submits them with the id carried in obj, which RegisterTask sets to the reply
        // it received.
        case 14:
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166683), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            String account = CompanyRegisterActivity.getAccountInput(activity).getText().toString();
            String pass = CompanyRegisterActivity.getPasswordInput(activity).getText().toString();
            String id = (String) msg.obj;
            CompanyRegisterActivity.submitRegister(activity, pass, account, id);
            break;
        // Only the short name of the EnterpriseInfo reaches companySelector; the sending task
        // stores both names on EnterpriseSmsManager.
        case 15:
            if (msg.obj != null) {
                EnterpriseInfo info = (EnterpriseInfo) msg.obj;
                activity.companySelector.onCompanySelected(info
                        .getEnterpriseShortName());
            }
            break;
        case 16:
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166742), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        case 17:
            CompanyRegisterActivity.hideProgress(activity);
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166689), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        // Code 100 follows the same hide-and-toast pattern as 2, 5 to 8, 10 to 12 and 17.
        case 100:
            CompanyRegisterActivity.hideProgress(activity);
            ToastUtils.showToastAtGravity(
                    activity.getString(2131166679), Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            break;
        // Any code not listed, such as 18 to 99, is ignored without a UI change.
        default:
            break;
        }
    }
}
