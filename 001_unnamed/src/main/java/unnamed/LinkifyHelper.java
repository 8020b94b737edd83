package unnamed;

import android.text.Spannable;
import android.text.util.Linkify;

/**
 * Turns the web addresses, mail addresses and phone numbers (as the mask of Linkify says) in a
 * text into links; true when it found any.
 */
public class LinkifyHelper {
    public static boolean addLinks(Spannable text, int mask) {
        return Linkify.addLinks(text, mask);
    }
}
