/*
 * Runnable that hands the stored group info to owner.onGroupInfoReceived when it is run.
 */
package unnamed;

import WelvaLia.GrpInfo;

class GroupInfoTask implements Runnable
{
   final MicroMsgEngine owner;
   final GrpInfo groupInfo;
   
   GroupInfoTask(MicroMsgEngine owner,GrpInfo groupInfo)
   {
      this.owner = owner;
      this.groupInfo = groupInfo;
   }
   
   public void run()
   {
      owner.onGroupInfoReceived(groupInfo);
   }
}
