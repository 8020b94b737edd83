/*
 * Thread that waits thirty seconds and then asks the owner to report its pending status, but only
 * if the engine is not empty; an interrupt just ends the wait early.
 */
package unnamed;

class DelayedCheckThread extends Thread
{
   final FriendEngine owner;
   
   DelayedCheckThread(FriendEngine owner,String name)
   {
      super(name);
      this.owner = owner;
   }
   
	public void run() 
	{
		try 
		{
			sleep(1000 * 30);
		} 
		catch (InterruptedException e) 
		{
		}
		
		MicroMsgEngine engine = MicroMsgEngine.getInstance();
		boolean empty = engine.isEmpty();
		if (!empty) 
		{
			owner.reportPendingStatus();
		}
	}
}
