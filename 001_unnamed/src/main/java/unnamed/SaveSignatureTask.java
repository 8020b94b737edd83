/*
 * Runs a signature save as a background task: onPreExecute shows a progress dialog,
 * saveSignatureInBackground checks the network and gets a result code from MicroMsgEngine, and
 * handleSaveResult either goes on to save the card or closes the dialog with a failure toast.
 * Negative codes mean failure: -3 is set here when there is no network, while -1 and -2 come from
 * the engine. Report events are recorded at the start and for each known failure.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

import java.util.Date;

public class SaveSignatureTask
extends ActivityBackgroundTask
{

	public SaveSignatureTask(PersonalCardEditActivity activity)
    {
		this.activity = activity;
    }

    protected Object doInBackground(Object params[])
    {
        // params[0] is taken as the signature text.
        return saveSignatureInBackground((String[])params);
    }

    protected void onPostExecute(Activity activity, Object result)
    {
        // The activity passed in is not used; the editor held in the field is.
        handleSaveResult(activity, (Integer)result);
    }

    protected void onPreExecute(Activity activity)
    {
        DialogUtil.showProgressDialog(this.activity, 2131165788, 2131166627);
    }

    protected Integer saveSignatureInBackground(String values[])
    {
        ReportSettings.getInstance().recordEvent(10304, ReportKey.Set_Signature, 1, (new Date()).getTime(), false);
        Integer result;
        if(!NetworkStateUtil.isNetworkConnected2())
        {
            ReportSettings.getInstance().recordEvent(10263, ReportKey.Set_Signature_Failed_NetworkBad, 1, (new Date()).getTime(), false);
            result = Integer.valueOf(-3);
        } else
        {
            String value = values[0];
            int res = MicroMsgEngine.getInstance().getCount(value);
            // The text is added to the saved signatures only when the engine succeeded, the
            // common-sign option is checked and the text is not blank, so whitespace alone is
            // never stored.
            if(res >= 0 && PersonalCardEditActivity.isCommonSignChecked(activity) && value != null && value.trim().length() > 0)
                PersonalCardEditActivity.getDataLoader(activity).addSignature(value);
            if(res < 0)
            {
                if(-1 == res)
                    ReportSettings.getInstance().recordEvent(10264, ReportKey.Set_Signature_Failed_SendBad, 1, (new Date()).getTime(), false);
                else
                if(-2 == res)
                    ReportSettings.getInstance().recordEvent(10265, ReportKey.Set_Signature_Failed_CheckLogin, 1, (new Date()).getTime(), false);
            }
            // A non-negative engine result passes through unchanged.
            result = res;
        }
        return result;
    }

    protected void handleSaveResult(Activity activity, Integer result)
    {
        // On success the progress dialog is not dismissed here while saving the card continues.
        if(result.intValue() < 0)
            DialogUtil.dismissDialog();
        // Each known failure code has its own toast; any other negative, such as -5, gets the
        // fallback toast.
        if(result.intValue() >= 0)
            PersonalCardEditActivity.invokeSaveCard(this.activity, false);
        else
        if(result.intValue() == -1)
            ToastUtils.showToastWithDuration("\u4FDD\u5B58\u5931\u8D25(\u7F51\u7EDC\u8D85\u65F6)", Toast.LENGTH_SHORT);
        else
        if(result.intValue() == -2)
            ToastUtils.showToastWithDuration("\u4FDD\u5B58\u5931\u8D25(\u68C0\u67E5\u767B\u5F55\u5931\u8D25)", Toast.LENGTH_SHORT);
        else
        if(result.intValue() == -3)
            ToastUtils.showToastWithDuration("\u4FDD\u5B58\u5931\u8D25(\u7F51\u7EDC\u4E0D\u53EF\u7528)", Toast.LENGTH_SHORT);
        else
            ToastUtils.showToastWithDuration("\u4FDD\u5B58\u5931\u8D25(\u672A\u77E5)", Toast.LENGTH_SHORT);
    }

    final PersonalCardEditActivity activity;

}
