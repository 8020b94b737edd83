/*
 * Bridges batch progress to BatchTask: onProgress publishes n alone and drops total.
 * onProgressDetail clears the helper's running flag before handing the final counts to onResult.
 */
package unnamed;

class BatchTaskListener implements BatchOperationProgressListener
{
   final BatchTask owner;
   
   BatchTaskListener(BatchTask owner)
   {
      this.owner = owner;
   }
   
   public void onProgress(int n, int total) 
   {
    Integer[] snapshot = new Integer[1];
    snapshot[0] = n;

    owner.publishProgress(snapshot);
   }

	public void onProgressDetail(int total, int n,int failed) 
    {
       owner.owner.running = false;
       owner.owner.onResult(total, n, failed);
   }
}
