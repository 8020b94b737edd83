/*
 * Holds one queued playback: message id, file path and the flag that play() receives as
 * continueNextSound.
 */
package unnamed;

class PlayRequest
{
    public PlayRequest(
        final AudioPlayer player,
        long msgId,
        String path,
        boolean replay)
    {
        owner = player;
        this.msgId = msgId;
        this.path = path;
        this.repeat = replay;
    }
    
    long msgId;
    
    String path;
    
    boolean repeat;
    
    final AudioPlayer owner;
}
