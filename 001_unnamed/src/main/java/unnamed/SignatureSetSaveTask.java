/*
 * Saves the personal signature in the background behind a progress dialog. saveSignature records a
 * report event and returns -3 when there is no network. Otherwise it takes
 * MicroMsgEngine.getCount's value for the text, adds the text to the signature manager when that
 * value is non-negative, the list is expanded and the text is not blank, and records failure
 * events for -1 and -2. showSaveResult closes the dialog, maps the code to a toast, and closes the
 * activity on any non-negative value.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.SignatureSetActivity;

import java.lang.ref.WeakReference;
import java.util.Date;
import com.tencent.qqphonebook.R;

public class SignatureSetSaveTask extends ActivityBackgroundTask {

    /**
     * Reached through the public constructor, which drops its handler argument.
     */
    private SignatureSetSaveTask(SignatureSetActivity signatureSetActivity) {
        super();
        signatureActivity = signatureSetActivity;
    }


    public SignatureSetSaveTask(SignatureSetActivity signatureSetActivity,
                              SignatureHandler signaturehandler) {
        this(signatureSetActivity);
    }


    @Override
    protected Object doInBackground(Object[] params) {
        return saveSignature((String[]) params);
    }


    @Override
    protected void onPostExecute(Activity activity, Object result) {
        showSaveResult(activity, (Integer) result);
    }


    @Override
    protected void onPreExecute(Activity activity) {
        // The dialog is held weakly; showSaveResult reads it back and skips dismissal if it has
        // been collected.
        dialogRef = new WeakReference(ProgressDialog.show(signatureActivity, null,
            signatureActivity.getText(R.string.save_progress)));
    }


    protected Integer saveSignature(String... params) {
        ReportSettings.getInstance()
            .recordEvent(10304, ReportKey.Set_Signature, 1,
                new Date().getTime(), false);
        // The attempt event is recorded before the network check, so offline attempts are counted
        // as well.
        if (!NetworkStateUtil.isNetworkConnected2()) {
            ReportSettings.getInstance().recordEvent(
                10263,
                ReportKey.Set_Signature_Failed_NetworkBad, 1, new Date().getTime(),
                false);
            return Integer.valueOf(-3);
        }
        String signature = params[0];
        int result = MicroMsgEngine.getInstance().getCount(signature);
        // Example: result 0 with an expanded list and the text " hi " adds " hi " untrimmed; text
        // made only of spaces is not added.
        if (result >= 0 && SignatureSetActivity.isExpanded(signatureActivity)
                && signature != null && signature.trim().length() > 0) {
            SignatureSetActivity.getManager(signatureActivity).add(signature);
        }
        // Negative codes other than -1 and -2 are returned without a failure event.
        if (result < 0) {
            if (-1 == result) {
                ReportSettings
                    .getInstance()
                    .recordEvent(10264,
                        ReportKey.Set_Signature_Failed_SendBad, 1, new Date().getTime(),
                        false);
            } else if (-2 == result) {
                ReportSettings
                    .getInstance()
                    .recordEvent(10265,
                        ReportKey.Set_Signature_Failed_CheckLogin, 1,
                        new Date().getTime(), false);
            }
        }
        return Integer.valueOf(result);
    }


    protected void showSaveResult(Activity activity, Integer result) {
        ProgressDialog progressDialog = (ProgressDialog) dialogRef.get();
        if (progressDialog != null && progressDialog.isShowing()) {
            // A failure to dismiss is logged and caught, so the result toast still shows.
            try {
                progressDialog.dismiss();
            } catch (Throwable ex) {
                Logger.log("jdoe", ex);
            }
        }
        // Any non-negative code counts as success: the activity closes, then the toast shows.
        if (result.intValue() >= 0) {
            signatureActivity.finish();
            ToastUtils.showToastWithDuration(
                "个性签名更新成功",
                Toast.LENGTH_SHORT);
        } else if (result.intValue() == -1) {
            ToastUtils.showToastWithDuration(
                "保存失败(网络超时)", Toast.LENGTH_SHORT);
        } else if (result.intValue() == -2) {
            ToastUtils.showToastWithDuration(
                "保存失败(检查登录失败)", Toast.LENGTH_SHORT);
        } else if (result.intValue() == -3) {
            ToastUtils.showToastWithDuration(
                "保存失败(网络不可用)", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToastWithDuration(
                "保存失败(未知)", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Set in onPreExecute.
     */
    private WeakReference dialogRef;

    final SignatureSetActivity signatureActivity;
}
