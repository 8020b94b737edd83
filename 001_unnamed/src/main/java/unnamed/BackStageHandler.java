/*
 * Runs on the main looper and turns the delayed message 0, which the SMS change observer posts,
 * into a background run that skips the flush of held messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BackStageHandler extends Handler
{
    final BackStageManager manager;

    BackStageHandler(BackStageManager mngr, Looper looper)
    {
        super(looper);
        manager = mngr;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 0: // '\0'
            if(manager.smsObserver != null)
            {
                Logger.debug("msgEngine", "handleMessage|MSG_DATA_CHANGE");
                // Passing false leaves the stop-window flush to setStop(false), which calls
                // doWork(true) itself.
                manager.smsObserver.doWork(false);
            }
            return;
        }
    }
}
