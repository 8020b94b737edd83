/*
 * Runnable that starts the owner's engine when it is run.
 */
package unnamed;

class ServiceStartTask implements Runnable
{
   final MicroMsgEngine owner;
   
   ServiceStartTask(MicroMsgEngine owner)
   {
      this.owner = owner;
   }
   
   public void run()
   {
      owner.engine.start();
   }
}
