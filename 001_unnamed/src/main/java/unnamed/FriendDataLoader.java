/*
 * Reloads the owner's friend maps from the database while holding dataLock. Before each load it
 * clears both maps and resets the ready and queueFlushed flags.
 */
package unnamed;

class FriendDataLoader implements Runnable
{
   final FriendEngine owner;
   
   FriendDataLoader(FriendEngine owner)
   {
      this.owner = owner;
   }
   
   public void run()
   {
      // Holds dataLock so that loads never overlap.
      synchronized(owner.dataLock)
      {
         // The load repeats as long as owner.ready is true after loadFriends returns.
         do
         {
            owner.ready = false;
            owner.friendsById.clear();
            owner.uuidToId.clear();
            owner.queueFlushed = false;
            owner.friendDb.loadFriends(owner.friendsById, owner.uuidToId,owner.loadQueue);
         }
         
         while(owner.ready);
         
         Logger.d("friendEngine", "loadData");
      }
   }
}
