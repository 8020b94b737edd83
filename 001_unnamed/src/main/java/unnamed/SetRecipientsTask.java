/*
 * Filters recipients off the UI thread and applies them to the compose activity. onPreExecute
 * posts a progress dialog when the data manager holds more than 20 items. doInBackground copies
 * the first list argument and passes it through filterRecipients. onPostExecute hands the result
 * to updateRecipients, dismisses the dialog and sets hasFinished, which the posted runnable checks
 * before showing a dialog.
 */
package unnamed;

import android.app.Activity;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

import java.util.ArrayList;
import java.util.List;

public class SetRecipientsTask extends ActivityBackgroundTask {
    final AbsComposeMsgActivity activity;
    /**
     * Read by SetRecipientsProgressRunnable; set to true only in onRecipientsLoaded.
     */
    boolean hasFinished;

    private SetRecipientsTask(AbsComposeMsgActivity absComposeMsgActivity) {
        this.hasFinished = false;
        this.activity = absComposeMsgActivity;
    }

    public SetRecipientsTask(AbsComposeMsgActivity absComposeMsgActivity, ComposeAccessTag accessTag) {
        this(absComposeMsgActivity);
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return addRecipients((List[]) objArr);
    }

    @Override
    protected void onPostExecute(Activity activity, Object result) {
        onRecipientsLoaded(activity, (List) result);
    }

    @Override
    protected void onPreExecute(Activity activity) {
        int size = this.activity.dataManager.getItems().size();
        Logger.d("SetRecipientsTask", "onPreExecute size", Integer.valueOf(size));
        // E.g. 21 items post the progress runnable, while 20 show no dialog at all.
        if (size > 20) {
            this.activity.uiHandler.post(new SetRecipientsProgressRunnable(this, activity));
        }
        super.onPreExecute(activity);
    }

    protected List addRecipients(List... listArr) {
        Logger.d("SetRecipientsTask", "doInBackground ");
        List arrayList = new ArrayList();
        // Only the first list is used, and filterRecipients works on this copy rather than on the
        // caller's list.
        arrayList.addAll(listArr[0]);
        Logger.d("SetRecipientsTask", "addRecipientsInBackground ");
        return this.activity.filterRecipients(arrayList);
    }

    protected void onRecipientsLoaded(Activity activity, List list) {
        Logger.d("addRecipientView", "AbsComposeMsgActivity onPostExecute(Activity activity, List<Recipient> recipients)");
        this.activity.updateRecipients(list);
        DialogUtil.dismissDialog();
        this.hasFinished = true;
    }
}
