/*
 * Plays a tone through ToneGenerator.startTone(int, int), which it finds by reflection.
 */
package unnamed;

import android.media.ToneGenerator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectToneGenerator extends ToneGeneratorBase
{
    Method startToneMethod;

    public ReflectToneGenerator(ToneGenerator tone)
    {
        super(tone);
    }

    public void playTone(int toneType, int durationMs)
            throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException
    {
        try
        {
            // The Method is looked up once and cached on this instance.
            if (startToneMethod == null)
            {
                startToneMethod = ToneGenerator.class
                        .getMethod("startTone", int.class, int.class);
            }
            startToneMethod.invoke(tone, toneType, durationMs);
        }
        catch (Exception e1)
        {
            // On any failure, the one-argument startTone still plays the tone, then the exception
            // is rethrown. Callers therefore see an error even though a tone started.
            e1.printStackTrace();
            tone.startTone(toneType);
            throw e1;
        }
    }
}
