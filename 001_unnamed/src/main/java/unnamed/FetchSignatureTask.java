/*
 * Runs in the background to make the signature manager set up its defaults, then stores all of the
 * manager's entries as the activity's signature list. On completion it asks the activity to
 * refresh that list. The Integer 1 from the background step is passed to refreshView, which
 * ignores it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qqphonebook.ui.profile.SignatureSetActivity;

public class FetchSignatureTask extends ActivityBackgroundTask {

    public FetchSignatureTask(SignatureSetActivity signatureSetActivity) {
        super();
        signatureActivity = signatureSetActivity;
    }


    @Override
    protected Object doInBackground(Object[] params) {
        // The params array is cast to Intent[]; SignatureFetchRunnable starts this task with an
        // empty Intent array.
        return loadSignature((Intent[]) params);
    }


    @Override
    protected void onPostExecute(Activity activity, Object result) {
        refreshView(activity, (Integer) result);
    }


    @Override
    protected void onPreExecute(Activity activity) {
    }


    protected Integer loadSignature(Intent... params) {
        // Defaults are set up before getAll, so the list copied into the activity is read after
        // that step.
        SignatureSetActivity.getManager(signatureActivity).initDefaults();
        SignatureSetActivity.setSignatureList(signatureActivity, SignatureSetActivity
            .getManager(signatureActivity).getAll());
        return Integer.valueOf(1);
    }


    protected void refreshView(Activity activity, Integer result) {
        SignatureSetActivity.callRefreshList(signatureActivity);
    }

    final SignatureSetActivity signatureActivity;
}
