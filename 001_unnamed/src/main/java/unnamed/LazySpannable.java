/*
 * Turns a byte array into display text on first request and caches it. Each byte's low seven bits
 * become a character, and bytes with the high bit set are drawn in the color passed to getText.
 * The raw bytes are released after the build, so the color from the first successful call is the
 * one kept.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class LazySpannable
{

    public LazySpannable(byte chars[], int count, boolean isMarked)
    {
        cachedText = null;
        rawBytes = null;
        length = -1;
        marked = false;
        rawBytes = chars;
        length = count;
        marked = isMarked;
    }

    public CharSequence getText(int color)
    {
        if(cachedText == null)
        {
            CharSequence text = buildText(color);
            if(text != null)
                cachedText = text;
        }
        return cachedText;
    }

    public boolean isMarked()
    {
        return marked;
    }

    // bytes with the high bit set are drawn in the given color
    private synchronized CharSequence buildText(int color)
    {
        // Returns null when the length is unset or longer than the array; the cache then stays
        // empty and a later call tries again.
        if(length < 0 || rawBytes == null || length > rawBytes.length)
            return null;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for(int i = 0; i < length; i++)
        {
            byte value = rawBytes[i];
            // For example 0xC1 gives 'A' (0x41) with the high bit set, so that character is
            // colored.
            char c = (char)(value & 0x7f);
            boolean highBitSet = (value & 0x80) == 128;
            if(!highBitSet)
            {
                builder.append(c);
                continue;
            }
            SpannableStringBuilder charBuilder = new SpannableStringBuilder();
            charBuilder.append(c);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            charBuilder.setSpan(span, 0, 1, 33);
            builder.append(charBuilder);
        }

        rawBytes = null;
        length = -1;
        return builder;
    }

    private CharSequence cachedText;
    private byte rawBytes[];
    private int length;
    private boolean marked;
}
