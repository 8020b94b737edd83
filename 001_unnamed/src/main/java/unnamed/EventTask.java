/*
 * Runnable that passes the stored session data to owner.notifyGroupMembersAdded when it is run.
 */
package unnamed;

class EventTask implements Runnable
{
   final MicroMsgEngine owner;
   final SessionData event;
   
   EventTask(MicroMsgEngine owner,SessionData event)
   {
      this.owner = owner;
      this.event = event;
   }
   
   public void run()
   {
      owner.notifyGroupMembersAdded(event);
   }
}
