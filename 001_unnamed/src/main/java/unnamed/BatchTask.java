/*
 * Background task driven by ProgressDialogHelper: it runs the helper's runTask off the UI thread
 * on the first list passed in. The attached listener sends progress back through publishProgress
 * to the helper's dialog.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public class BatchTask extends ActivityBackgroundTask
{
   final ProgressDialogHelper owner;
   private BatchOperationProgressListener listener = new BatchTaskListener(this);
   
   public BatchTask(ProgressDialogHelper owner)
   {
      this.owner = owner;
   }
   
   protected Object doInBackground(Object[] params) 
   {
      return doWork((List[])params);
   }

   protected void updateProgress(Integer... progress) 
   {
      owner.updateProgress(progress[0]);
   }

   protected void onPreExecute(Activity context) 
   {
      owner.running = true;
   }
   
   protected void onDone(Activity context,Long result) 
   {
   }
   
   protected void onPostExecute(Activity context,Object result) 
   {
      onDone(context, (Long)result);
   }

   protected void onProgressUpdate(Object[] params) 
   {
      updateProgress((Integer[])params);
   }

   /**
    * Only datas[0] is used, and runTask is skipped when that list is null or empty; the result is
    * always 0.
    */
   protected Long doWork(List... datas) 
   {
      if(null != datas && datas.length > 0)
      {
         List opItems = datas[0];
         if(opItems != null && opItems.size() > 0)
         {
            owner.runTask(opItems, listener);
         }
      }
      return 0l;
   }
}
