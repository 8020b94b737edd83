/*
 * Runnable that casts its data to ArrayList and hands it to handleReceivedUserInfo with both flags
 * false.
 */
package unnamed;

import java.util.ArrayList;

class SyncListTask implements Runnable
{
   final MicroMsgEngine owner;
   final Object data;
   
   SyncListTask(MicroMsgEngine owner,Object data)
   {
      this.owner = owner;
      this.data = data;
   }
   
   public void run()
   {
      ArrayList infoList = (ArrayList) data;
      owner.handleReceivedUserInfo(infoList, false,false);
   }
}
