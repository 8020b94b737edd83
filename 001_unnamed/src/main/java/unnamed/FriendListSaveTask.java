/*
 * Runnable that calls the owner's friendDb.updateTypes with its stored list and the type value 6.
 */
package unnamed;

import java.util.ArrayList;

class FriendListSaveTask implements Runnable
{
   final FriendEngine owner;
   final ArrayList list;
   
   FriendListSaveTask(FriendEngine owner,ArrayList list)
   {
      this.owner = owner;
      this.list = list;
   }
   
   public void run()
   {
      owner.friendDb.updateTypes(list,6);
   }
}
