/*
 * Timer task that reports the owner's duration and current position to listeners on each tick
 * while its player is playing. It cancels itself the first time playback is found stopped;
 * exceptions, such as one from a player in an illegal state, are printed.
 */
package unnamed;

import java.util.TimerTask;

class ProgressTask extends TimerTask
{
    ProgressTask(final AudioPlayer player)
    {
        owner = player;
    }
    
    @Override
    public void run()
    {
        try
        {
            if (!owner.isPlaying())
            {
                cancel();
            }
            else
            {
                owner.notifyProgress(
                    owner.currentMsgId,
                    owner.player.getDuration(),
                    owner.player.getCurrentPosition(),
                    false
                );
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    final AudioPlayer owner;
}
