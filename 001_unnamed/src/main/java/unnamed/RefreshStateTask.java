/*
 * Runnable that marks the owner busy by calling setBusy(true) when it is run.
 */
package unnamed;

class RefreshStateTask implements Runnable
{
   final MicroMsgEngine owner;
   
   RefreshStateTask(MicroMsgEngine owner)
   {
      this.owner = owner;
   }
   
   public void run()
   {
      owner.setBusy(true);
   }
}
