/*
 * Background thread that moves admin status from an old number to a new one. It first marks the
 * new number as admin in the recipients cache, then waits three seconds. After that it rewrites
 * the stored messages and refreshes the notification.
 */
package unnamed;

class AdminInfoUpdater extends Thread 
{
	final FriendEngine owner;
	final long oldNumber;
	final long newNumber;
	
	AdminInfoUpdater(FriendEngine owner,String name, long oldNumber, long newNumber) 
	{
		super(name);
		this.owner = owner;
		this.oldNumber = oldNumber;
		this.newNumber = newNumber;
	}
	
	public void run() 
	{
		Logger.d("test", "updateAdminInfo," + "oldNumber=" + oldNumber + "|"
				+ "newNumber=" + newNumber);
		RecipientsCache cache = MicroMsgEngine.getInstance().getRecipientsCache();
		if(null != cache && cache instanceof ConversationAddressCache)
		{
		   ConversationAddressCache castedCache = (ConversationAddressCache)cache;
		   castedCache.markAsAdmin(String.valueOf(newNumber));
		}
		
		// An interrupt only cuts the wait short and is printed, and the storage update still runs.
		try {
			sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		Logger.d("test", "updateAdminInfo:update address"
				+ new MessageStorage(Thread.MIN_PRIORITY)
						.updateAdminMsg(oldNumber, newNumber));

		MessageNotifier.postNotificationUpdate(AppContext.context);
	}
}
