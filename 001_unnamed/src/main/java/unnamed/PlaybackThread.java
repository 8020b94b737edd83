/*
 * Runs AudioPlayer.play() for one PlayRequest on its own thread, so the synchronous prepare()
 * doesn't block the caller; the result of play() is discarded.
 */
package unnamed;

class PlaybackThread extends Thread
{
    PlaybackThread(
        final AudioPlayer player,
        final String name,
        PlayRequest request)
    {
        super(name);
        owner = player;
        reqeust = request;
    }
    
    @Override
    public void run()
    {
        owner.play(reqeust.msgId,
            reqeust.path,
            reqeust.repeat,
            false);
    }
    
    final AudioPlayer owner;
    
    final PlayRequest reqeust;
}
