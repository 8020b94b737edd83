/*
 * Splits recipient text into tokens for a MultiAutoCompleteTextView, taking the ASCII comma,
 * semicolon and full-width comma as separators. findTokenStart and findTokenEnd scan outward from
 * the cursor to the nearest separator. terminateToken appends the editor's separator and a space
 * unless the token already ends in one.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

import com.tencent.qqphonebook.views.edittext.RecipientsEditor;

/**
 * Implement a {@link MultiAutoCompleteTextView.Tokenizer} to break up by ',', ';' OR '，'.
 */
public final class RecipientsTokenizer
    implements MultiAutoCompleteTextView.Tokenizer {
    final RecipientsEditor editor;
    private final Context context;
    private final MultiAutoCompleteTextView anchorView;


    public RecipientsTokenizer(RecipientsEditor editor, Context context, MultiAutoCompleteTextView anchorView) {
        this.editor = editor;
        this.anchorView = anchorView;
        this.context = context;
    }

    /**
     * Finds the start after the previous separator and skips past spaces.
     */
    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        int i = cursor;

        // Steps back until the character before i is a separator or i reaches 0. For "a, bob" with
        // cursor 6, this stops at 2, and the space skip below returns 3.
        while (i > 0) {
            char c = text.charAt(i-1);

            if (c == ',' || c == ';' || c == '，') {
                break;
            } else {
                i--;
            }
        }

        // The i < cursor bound keeps the start at or before the cursor, even when everything in
        // between is spaces.
        while (i < cursor && text.charAt(i) == ' ') {
            i++;
        }

        return i;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();

        // Returns the separator's own index, or the length if there is none; for "bob; al" with
        // cursor 0 this gives 3.
        while (i < len) {
            char c = text.charAt(i);

            if (c == ',' || c == ';' || c == '，') {
                return i;
            } else {
                i++;
            }
        }

        return len;
    }

    /**
     * Terminates this token with the editor's separator, unless it already ends
     * with a separator (trailing spaces ignored).
     */
    @Override
    public CharSequence terminateToken(CharSequence text) {
        int i = text.length();

        // Trailing spaces are skipped first, so "bob, " counts as already terminated and comes
        // back unchanged.
        while (i > 0 && text.charAt(i - 1) == ' ') {
            i--;
        }

        if (i > 0) {
            char c = text.charAt(i-1);
            if (c == ',' || c == ';' || c == '，') {
                return text;
            }
        }

        // Append the editor's separator followed by a space.
        String separator = RecipientsEditor.getSeparator(editor) + " ";
        // Spanned input is rebuilt as a SpannableString, with its spans copied over the original
        // range so styling survives; plain input returns a String.
        if (text instanceof Spanned) {
            SpannableString sp = new SpannableString(text + separator);
            TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                Object.class, sp, 0);
            return sp;
        } else {
            return text + separator;
        }
    }
}
