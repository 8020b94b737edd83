/*
 * Background task that saves the lock filter's app choices. onPreExecute shows a ProgressDialog
 * over the list activity and keeps it through a WeakReference. doInBackground copies the adapter's
 * items back into the list's app list and saves the locked apps. onPostExecute dismisses the
 * dialog if it still exists and is showing, shows a toast and finishes the list activity.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.lock.LockFilterAppList;

import java.lang.ref.WeakReference;

public class LockFilterAppSaveTask extends ActivityBackgroundTask
{
	final LockFilterAppList list;
	/**
	 * Set only in onPreExecute, which has to run before onSaveFinished because that method
	 * dereferences it; being weak, it does not keep the dialog alive.
	 */
	private WeakReference progressDialogRef;
	
	public LockFilterAppSaveTask(LockFilterAppList list)
    {
        this.list = list;
    }

	protected Integer saveAppList(Intent aintent[])
    {
        // The adapter's items are what get saved, so choices made through the adapter's check
        // boxes reach storage.
        LockFilterAppList.setAppList(list, LockFilterAppList.getAppAdapter(list).getItems());
        LockFilterAppList.saveLockedAppsFor(list, LockFilterAppList.getAppList(list));
        return 1;
    }

	protected void onSaveFinished(Activity activity, Integer integer)
    {
        ProgressDialog progressdialog = (ProgressDialog)progressDialogRef.get();
        if (progressdialog != null && progressdialog.isShowing())
            progressdialog.dismiss();
        ToastUtils.showToastWithDuration("\u4FDD\u5B58\u6210\u529F", Toast.LENGTH_LONG);
        // Finishes the list activity held by this task, not the activity passed in.
        list.finish();
    }

	@Override
	protected Object doInBackground(Object params[])
    {
        return saveAppList((Intent[])params);
    }

	@Override
	protected void onPostExecute(Activity activity, Object result)
    {
        onSaveFinished(activity, (Integer)result);
    }

	@Override
	protected void onPreExecute(Activity activity)
    {
        progressDialogRef = new WeakReference(ProgressDialog.show(list, null, "\u6B63\u5728\u4FDD\u5B58"));
    }

}
