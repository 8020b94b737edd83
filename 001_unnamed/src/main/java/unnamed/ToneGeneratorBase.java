/*
 * Holds the ToneGenerator that subclasses play tones on.
 */
package unnamed;

import android.media.ToneGenerator;

public abstract class ToneGeneratorBase
{
    protected ToneGenerator tone;

    public ToneGeneratorBase(ToneGenerator tone)
    {
        this.tone = tone;
    }
}
