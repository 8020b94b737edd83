/*
 * Batch-adds the matched ids as friends. If a non-empty list yields a count of zero or less, it
 * logs this and records a report event. It then registers each nonzero id with the owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

class FriendMatchTask implements Runnable
{
   final MicroMsgEngine owner;
   final ArrayList list;
   
   FriendMatchTask(MicroMsgEngine owner,ArrayList list)
   {
      this.owner = owner;
      this.list = list;
   }
   
   public void run()
   {
      Logger.d("fid", "batchAddFriend");
      int rtn = owner.contactManager.batchAddFriends2(list);
      if (list.size() > 0 && rtn <= 0)
      {
         Logger.d("qxin_friend", "CHECK_ERRCODE", (byte) 9, "MicroMsgEngine handleFriendMatchAdd() count <= 0");
         ReportSettings.getInstance().recordTextEvent(10110, "sta_CHECK_ERRCODE_NO_HANDLEDATA_WELL", 1, new Date().getTime(), false);
      }
      
      Logger.d("qxin_friend", "MicroMsgEngine handleFriendMatchAdd() mFriendEngine.batchAddFriend() count", rtn);
      // Ids are registered whatever the batch count was; each element must be a QxinId or the cast
      // throws.
      for (Object obj : list)
      {
         QxinId userId = (QxinId) obj;
         long id = ConvertUtil.parseLong(userId.getId());
         Logger.d("fid", "mid=" + id);
         
         if(0 != id)
         {
            String fid = ConvertUtil.longToString(id);
            owner.addMatchedId(fid);
         }
      }
   }
}
