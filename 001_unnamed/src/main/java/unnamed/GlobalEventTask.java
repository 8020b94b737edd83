/*
 * Posts event 9 on the globalevent_qxin channel with ref's string and resets the avatar model.
 * This happens only when the portal login check passes and leaves a non-blank string in ref.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

class GlobalEventTask implements Runnable
{
   final MicroMsgEngine owner;
   final AtomicReference ref;
   
   GlobalEventTask(MicroMsgEngine owner,AtomicReference ref)
   {
      this.owner = owner;
      this.ref = ref;
   }
   
   public void run()
   {
      if(NetworkStateUtil.checkPortalLogin(ref) && !StringUtils.isBlank((String)ref.get()))
      {
         EventCenter center = (EventCenter) ServiceLocator.get("EventCenter");
         center.post("globalevent_qxin", 9, 0,0,ref.get());
         owner.avatarModel.reset();
      }
   }
}
