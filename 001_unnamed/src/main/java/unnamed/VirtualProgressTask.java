/*
 * Runs on its own thread and sends simulated 8195 progress updates to the owner's observer through
 * one reused message. It paces itself against the real progress and total that the owner stores
 * from engine messages. The owner ends it by setting virtualProgressStopped.
 */
package unnamed;

class VirtualProgressTask implements Runnable {

    final SyncProcessor owner;
    VirtualProgressTask(SyncProcessor sp){
        owner = sp;
    }

    @Override
    public void run() {
        owner.virtualProgressStopped = false;
        owner.virtualMessage.msgId = 8195;
        // advances a simulated progress up to 96, waiting for the real progress when ahead of it
        while(!owner.virtualProgressStopped&&owner.virtualProgress++<96){
            // The delay in seconds is syncTotal/200, e.g. a total of 400 gives 2 s. With a total
            // of 0 it grows every ten steps, e.g. progress 25 gives 3 s. If real progress leads by
            // more than 10, the delay drops to 0.1 s; if it leads by more than 5, the delay is cut
            // by a quarter. If virtual progress is ahead, it is stepped back, so the same value
            // repeats. The post-increment test caps reported values at 96.
            owner.virtualSleepTime = owner.syncTotal/200f;
            if(owner.virtualSleepTime == 0){
                owner.virtualSleepTime = (owner.virtualProgress/10+1)*1f;
            }
            if(owner.virtualProgress <= owner.syncProgress){
                if(owner.syncProgress-owner.virtualProgress>10){
                    owner.virtualSleepTime = 0.1f;
                }else if(owner.syncProgress-owner.virtualProgress>5){
                    owner.virtualSleepTime = owner.virtualSleepTime*0.75f;
                }
            }else{
                owner.virtualProgress--;
            }

            owner.virtualMessage.arg1 = owner.virtualProgress;
            owner.observer.onSyncStateChanged(owner.virtualMessage);
            FileLogger.verbose("SyncProcessor","virtualThreadSleepTime:"+owner.virtualSleepTime);
            try {
                Thread.sleep((long)(owner.virtualSleepTime*1000));
            } catch (InterruptedException e) {
                // An interrupt from stopVirtualProgress lands here. The loop then sees
                // virtualProgressStopped set and ends.
                e.printStackTrace();
            }
        }
        owner.virtualProgressStopped = true;
    }
}
