/*
 * Plays a tone directly on the held ToneGenerator, doing nothing when it is null.
 */
package unnamed;

import android.media.ToneGenerator;

public class ToneGeneratorPlayer extends ToneGeneratorBase
{
    public ToneGeneratorPlayer(ToneGenerator tone)
    {
        super(tone);
    }

    public void playTone(int toneType, int durationMs)
    {

        if (tone != null)
        {
            // With the app's stop flag on, the tone is started and stopped at once and durationMs
            // is ignored; otherwise the tone plays for durationMs.
            if (AppConfig.stopToneImmediately)
            {
            	tone.startTone(toneType);
                tone.stopTone();
            }
            else
            {
                tone.startTone(toneType, durationMs);
            }
        }
    }
}
