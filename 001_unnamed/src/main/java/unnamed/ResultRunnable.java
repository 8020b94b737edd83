/*
 * Applies a result code to the card editor when run, together with a local flag. Each listed
 * negative code shows its own toast and closes the editor; code 0 fills in the signature when the
 * flag is set and otherwise completes the fetch and rebuilds the card items; any other code does
 * nothing.
 */
package unnamed;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;
import android.widget.Toast;

public class ResultRunnable
implements Runnable
{

	public ResultRunnable(PersonalCardEditActivity activity, int code, boolean local)
    {
		this.activity = activity;
		this.code = code;
		fromLocal = local;
    }

    public void run()
    {
        switch(code)
        {
        case -110: 
            ToastUtils.showToastWithDuration("正在等待Q信登录，请稍后再试", Toast.LENGTH_SHORT);
            activity.finish();
            break;

        case -101: 
            ToastUtils.showToastWithDuration("网络错误，请稍后再试", Toast.LENGTH_SHORT);
            activity.finish();
            break;

        case -100: 
            // The message includes the code, so this case reads Error=-100.
            ToastUtils.showToastWithDuration("请稍后再试(Error=" + code + ")", Toast.LENGTH_SHORT);
            activity.finish();
            break;

        case -18: 
            ToastUtils.showToastWithDuration("无网络连接，请检查手机网络设置", Toast.LENGTH_SHORT);
            activity.finish();
            break;

        case -17: 
            ToastUtils.showToastWithDuration("服务器无响应，请稍后再试", Toast.LENGTH_SHORT);
            activity.finish();
            break;

        case 0: 
            // With the flag set, the own record's reason text goes into the signature input, the
            // cursor moves to its end, and the same text is kept as the original signature;
            // without the own record nothing changes.
            if(fromLocal)
            {
                if(PersonalCardEditActivity.getMyself(activity) != null)
                {
                    PersonalCardEditActivity.getSignatureInput(activity).setText(PersonalCardEditActivity.getMyself(activity).getReason());
                    PersonalCardEditActivity.invokeMoveSignatureCursorToEnd(activity);
                    PersonalCardEditActivity.setOriginalSignature(activity, PersonalCardEditActivity.getMyself(activity).getReason());
                }
            } else
            {
                Logger.d("PersonalCardEditActivity", "handleQxinEventFetchMyUserInfoSuccess()");
                // The progress dialog is closed before the toast, and the card items are rebuilt
                // afterwards.
                DialogUtil.dismissDialog();
                ToastUtils.showToastResWithDuration(2131166632, Toast.LENGTH_SHORT);
                activity.isMyselfReady(); // the own record the fetch just stored
                PersonalCardEditActivity.invokeInitCardItems(activity);
            }
            break;

        default: 
            break;
        }
    }

    final PersonalCardEditActivity activity;
    final int code;
    final boolean fromLocal;
}
