/*
 * Receives per-message playback position and duration; finish marks a stop or completion.
 */
package unnamed;

public interface PlaybackProgressListener
{
    public void onProgress(
        final long msgUniId,
        final int duration,
        final int position,
        final boolean finish
    );
}
