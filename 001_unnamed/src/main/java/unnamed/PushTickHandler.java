/*
 * Runs the keep-alive loop on the main looper. Each message asks the message hub, when present, to
 * check its connection and then queues the next message 60 seconds later, so the loop never stops
 * once started.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.component.remote.PushService;

class PushTickHandler extends Handler
{

    final PushTickScheduler model;

    PushTickHandler(PushTickScheduler pushtickscheduler, Looper looper)
    {
        super(looper);
        model = pushtickscheduler;
    }

    @Override
    public void handleMessage(Message message)
    {
        if(PushService.messageHub != null)
            PushService.messageHub.checkAlive();
        model.tickHandler.sendEmptyMessageDelayed(0, 60000L);
    }
}
