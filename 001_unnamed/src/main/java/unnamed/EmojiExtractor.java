package unnamed;

import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.Arrays;

/**
 * Collects the picture spans (smileys, emoji) that SmileyTypeResolver put into a message text.
 */
public class EmojiExtractor {

    /**
     * The first max image spans of text, in text order; an empty array when it has none.
     */
    public static ImageSpan[] extractEmojis(Spanned text, int max) {
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(spans, new SpanStartComparator(text));
        return spans.length > max ? Arrays.copyOf(spans, max) : spans;
    }
}
