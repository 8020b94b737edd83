/*
 * Lets screen-on broadcasts trigger a message hub check: a disconnected hub is checked every time,
 * and a connected one is checked through the time stamp kept in PushTickScheduler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.component.remote.PushService;

class ScreenOnReceiver extends BroadcastReceiver
{

    final PushTickScheduler model;

    ScreenOnReceiver(PushTickScheduler pushtickscheduler)
    {
        super();
        model = pushtickscheduler;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String s = intent.getAction();
        if(s != null && "android.intent.action.SCREEN_ON".equals(s) && PushService.messageHub != null)
        {
            if(!PushService.messageHub.isConnected())
            {
                PushService.messageHub.checkAlive();
            } else
            {
                // at most one tick per 30 seconds of screen-on events
                long l = System.currentTimeMillis();
                // The disconnected branch never updates lastScreenOnTime, and the stamp starts at
                // 0, so the first screen-on while connected always passes.
                if(l - model.lastScreenOnTime > 30000L)
                {
                    model.lastScreenOnTime = l;
                    PushService.messageHub.checkAlive();
                }
            }
        }
    }
}
