package unnamed;

import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * Builds the display span of a message text: a copy with the links the Linkify mask asks for.
 */
public class SpanUtils {
    public static CharSequence createSpanned(CharSequence text, int linkifyMask) {
        SpannableString span = new SpannableString(text);
        Linkify.addLinks(span, linkifyMask);
        return span;
    }
}
