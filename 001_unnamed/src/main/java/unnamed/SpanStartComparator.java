package unnamed;

import android.text.Spanned;

import java.util.Comparator;

/**
 * Orders spans by where they start in the text.
 */
class SpanStartComparator implements Comparator<Object> {
    private final Spanned text;

    SpanStartComparator(Spanned text) {
        this.text = text;
    }

    @Override
    public int compare(Object a, Object b) {
        return text.getSpanStart(a) - text.getSpanStart(b);
    }
}
