/*
 * Starts the periodic keep-alive checks done by PushTickHandler and the screen-on checks done by
 * ScreenOnReceiver; lastScreenOnTime is shared with that receiver for its throttle.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.tencent.qqphonebook.component.remote.PbPushReceiver;

public class PushTickScheduler
{

    public PushTickScheduler(Context appContext)
    {
        tickHandler = new PushTickHandler(this, AppRuntime.getApplication().getMainLooper());
        context = appContext;
    }

    /**
     * Synchronized and guarded by scheduled, so repeated calls start only one tick loop and
     * register only one receiver; the first tick comes 60 seconds after the first call.
     */
    public synchronized void start()
    {
        if(!scheduled)
        {
            scheduled = true;
            tickHandler.sendEmptyMessageDelayed(0, 60000L);
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("android.intent.action.SCREEN_ON");
            context.registerReceiver(new ScreenOnReceiver(this), intentfilter);
        }
    }

    /**
     * Independent of the tick loop: sends an explicit broadcast to PbPushReceiver.
     */
    public static void sendPushTick(Context context)
    {
        Intent intent = new Intent("com.tencent.qqphonebook.action_push_tick");
        intent.setClass(context, PbPushReceiver.class);
        context.sendBroadcast(intent);
    }

    private Context context;
    private boolean scheduled;
    Handler tickHandler;
    long lastScreenOnTime;
}
