/*
 * Background task that loads installed apps for the lock filter list. onPreExecute shows a
 * progress dialog. doInBackground clears the list's app list, replaces it with the app manager's
 * installed software and marks which apps are locked. onPostExecute, if the activity is still
 * alive, dismisses the dialog and hands the list to the adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qqphonebook.ui.lock.LockFilterAppList;

public class LockFilterAppLoadTask extends ActivityBackgroundTask
{
	final LockFilterAppList list;
	
	 public LockFilterAppLoadTask(LockFilterAppList list)
     {
         this.list = list;
     }
	 
	 protected Integer loadAppList(Intent aintent[])
     {
         LockFilterAppList.getAppList(list).clear();
         LockFilterAppList.setAppList(list, LockFilterAppList.getAppManager(list).getInstalledSoftware());
         LockFilterAppList.applyLockedFlagsFor(list, LockFilterAppList.getAppList(list));
        // Always returns 1; onAppListLoaded does not use the value.
        return 1;
     }

	 protected void onAppListLoaded(Activity activity, Integer integer)
     {
         // For a null or finishing activity, both the dialog dismissal and the adapter update are
         // skipped.
         if (activity != null && !activity.isFinishing())
         {
             DialogUtil.dismissDialog();
             LockFilterAppList.getAppAdapter(list).setItems(LockFilterAppList.getAppList(list));
         }
     }
	 
	 @Override
	 protected Object doInBackground(Object params[])
     {
         return loadAppList((Intent[])params);
     }
	 
	 @Override
	 protected void onPostExecute(Activity activity, Object result)
     {
         onAppListLoaded(activity, (Integer)result);
     }
	 
	 @Override
	 protected void onPreExecute(Activity activity)
     {
         DialogUtil.showProgressDialog(activity, "", "\u6B63\u5728\u52A0\u8F7D");
     }
}
