/*
 * Thread that clears the new-friend flags in the database. Only if that reports success does it
 * clear the owner's cache and schedule a contact cache reload.
 */
package unnamed;

class MarkNewFriendsThread extends Thread
{
   final FriendEngine owner;
   
   MarkNewFriendsThread(FriendEngine owner,String name)
   {
      super(name);
      this.owner = owner;
   }
   
   public void run()
   {
      Logger.d("fid", "markAllNewQxinFriendAsOld");
      FriendDao dao = FriendDao.create();
      boolean result = dao.clearNewFlags();
      if (result)
      {
         Logger.d("fid", "markAllNewFriendAsOldInCache");
         owner.clearAll(false);
         ContactEngine.getInstance().scheduleCacheReload();
      }
   }
}
