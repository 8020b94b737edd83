/*
 * Runnable that passes its stored list to countMatching on the MicroMsgEngine instance when it is
 * run.
 */
package unnamed;

import java.util.List;

class FriendListAddTask implements Runnable
{
   final FriendEngine owner;
   final List list;
   
   FriendListAddTask(FriendEngine owner,List list)
   {
      this.owner = owner;
      this.list = list;
   }
   
   public void run()
   {
      MicroMsgEngine.getInstance().countMatching(list);
   }
}
