package unnamed;

import android.text.Spannable;
import android.text.util.Linkify;

/**
 * Makes the web addresses, e-mail addresses and phone numbers in a text clickable.
 */
public class LinkifyHelper {
    /** Adds the links the Linkify mask asks for; true when any was found. */
    public static boolean addLinks(Spannable text, int linkifyMask) {
        return Linkify.addLinks(text, linkifyMask);
    }
}
