/*
 * Runnable that casts its data to ArrayList and hands it to handleReceivedUserInfo with the third
 * flag true, unlike SyncListTask.
 */
package unnamed;

import java.util.ArrayList;

class ForceSyncListTask implements Runnable
{
   final MicroMsgEngine owner;
   final Object data;
   
   ForceSyncListTask(MicroMsgEngine owner,Object data)
   {
      this.owner = owner;
      this.data = data;
   }
   
   public void run()
   {
      ArrayList infoList = (ArrayList) data;
      owner.handleReceivedUserInfo(infoList, false,true);
   }
}
