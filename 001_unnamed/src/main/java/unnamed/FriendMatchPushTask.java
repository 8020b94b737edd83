/*
 * Processes a pushed batch of UserRecords against known friends and phone contacts. Each record
 * with an id is refreshed if it is already a known friend, added as a friend if it matches a
 * contact, and otherwise given relation 3. The entries given relation 3 are gathered and written
 * back in one batch, followed by a tips reload and event 9.
 */
package unnamed;

import QXIN.ID_TYPE;

import java.util.ArrayList;
import java.util.List;

class FriendMatchPushTask implements JobRunnable
{
   final MicroMsgEngine owner;
   final ArrayList list;
   
   FriendMatchPushTask(MicroMsgEngine owner,ArrayList list)
   {
      this.owner = owner;
      this.list = list;
   }
   
   public void run()
   {
      int size = list.size();
      boolean isContactsUpdated = false;
      // convIds, uinIds and qxinIds are filled together, so the same index refers to the same
      // record.
      ArrayList<Long> convIds = new ArrayList<Long>();
      ArrayList<Long> uinIds = new ArrayList<Long>();
      ArrayList<QxinId> qxinIds = new ArrayList<QxinId>();
      for (int i = 0; i < size; i++)
      {
         UserRecord item = (UserRecord) list.get(i);
         if (null == item.id)
         {
            continue;
         }
         
         boolean isFriend = false;  
         long uin = item.id.getIdAsLong();
         DownloadTask conv = owner.contactManager.getFriend(uin);
         // A friend entry whose total size is known counts as an existing friend, and its session
         // is fetched from its last update time.
         if (conv != null && !conv.isTotalSizeUnknown()) 
         {
            owner.fetchSession(uin, null, null, false, conv.getLastUpdateTime(), null);
            isFriend = true;
         }
         
         List contacts = ContactEngine.getInstance().search(PhoneFormatter.formatLong(uin));
         if (null != contacts && contacts.size() > 0)// 好友了！！
         {
            // A record already counted as a friend is left as it is; in both cases a contact match
            // skips the relation step below.
            if (!isFriend) 
            {
               owner.contactManager.addFriend(item.id.getUuid(), uin, false);
               owner.addMatchedId(PhoneFormatter.formatUserPhone(item.id));
               isContactsUpdated = true;
            }
            continue;
         }

         // The entry is finished or created, and queued for the batch type update, only when
         // updateRelation returns false.
         if (!owner.contactManager.updateRelation(uin, item.id.getUuid(), 3)) 
         {
            if (conv != null) 
            {
               if (conv.getState() != 3) 
               {
                  conv.setFinished(true);
               }
            } 
            else
            {
               conv = owner.contactManager.addFriend(3,ID_TYPE.ID_MB,item.id.getUuid(), uin, false, true, true, false);
            }

            Logger.d("MayKnow", "asyncProcessFriendMatchPush ",
                  conv.getCurrentSize(), " phone", conv.getFileName());
            if (conv != null)
            {
               convIds.add(conv.getCurrentSize());
               uinIds.add(uin);
               qxinIds.add(item.id);
            }
         }
      }
      
      if (convIds.size() > 0)
      {
         owner.contactManager.updateFriendTypes(convIds, uinIds, 3);
         ToolsTabTipsManager.getInstance().loadDataAsync(2);
         EventPoster.getInstance().postEvent(9,0,qxinIds);
      }

      if (isContactsUpdated)
      {
         ContactEngine.getInstance().notifyCacheChanged();
      }
      // Runs at the end of every call, even when nothing was queued.
      FriendEngine.getInstance().attachEngine(owner.engine);
   }
}
