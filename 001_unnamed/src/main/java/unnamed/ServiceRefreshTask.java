/*
 * Runnable that calls owner.setBusy(true) when it is run.
 */
package unnamed;

class ServiceRefreshTask implements Runnable
{
   final MicroMsgEngine owner;
   
   ServiceRefreshTask(MicroMsgEngine owner)
   {
      this.owner = owner;
   }
   
   public void run()
   {
      owner.setBusy(true);
   }
}
