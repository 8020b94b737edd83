/*
 * Start-up job for the push service: starts its notifier, creates and starts a PushTickScheduler
 * as the call-state object only when none is set, then enables a StartCounter.
 */
package unnamed;

import com.tencent.qqphonebook.component.remote.PushService;

public class PushServiceStartTask implements Runnable{
   
   final PushService service; 
   
   public PushServiceStartTask(PushService service){
       this.service = service; 
   }

   @Override
   public void run (){
        PushService.getNotifier(service).start();
        
        // The null check keeps a rerun of this job from creating and starting a second scheduler.
        if(PushService.getCallState(service) == null)
        {
            PushService.setCallState(service, new PushTickScheduler(service));
            PushService.getCallState(service).start();
        }
        new StartCounter(service).setEnabled(true);
    }
}
