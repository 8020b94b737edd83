/*
 * Continues a playback queue when MediaPlayer reports the end of a message. It plays the end sound
 * and tells listeners the message finished. It then either starts the next queued request and
 * marks the player as mid-queue, or shuts down sensing and mode and clears busy.
 */
package unnamed;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener
{
    CompletionListener(
        final AudioPlayer player,
        long id,
        boolean b)
    {
        owner = player;
        msgId = id;
        replay = b;
    }
    
    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        Logger.d("AudioProgress", "stopped: onCompletion");
        RingtonePlayer.getInstance().playEndSound();
        owner.notifyProgress(msgId, 0, 0, true);
        
        if (owner.playQueue.size() > 0)
        {
            owner.playNext(replay);
            owner.queued = true;
        }
        else
        {
            owner.shutdown();
            owner.busy = false;
        }
    }
    
    final long msgId;
    
    final boolean replay;
    
    final AudioPlayer owner;
}
