package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

/**
 * Base of the icon sets (smileys, emotions, text styles, theme icons): a list of names paired by
 * index with drawable ids, and the replacement of those names in text with image spans.
 */
public abstract class ImageSpanHelper {

    protected final Context context;

    protected ImageSpanHelper(Context context) {
        this.context = context;
    }

    public abstract int[] getResIds();

    public abstract String[] getNames();

    /**
     * True when text is one of the names.
     */
    public boolean containsName(String text) {
        String[] names = getNames();
        if (names == null || text == null) {
            return false;
        }
        for (String name : names) {
            if (text.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts an image span over every name found in buf; a width or height of zero or less means the
     * drawable's own size. Returns whether any span was set.
     */
    public boolean replaceWithImage(SpannableStringBuilder buf, int width, int height, int verticalAlignment) {
        boolean hadChanges = false;
        if (TextUtils.isEmpty(buf)) {
            return false;
        }
        String[] names = getNames();
        int[] ids = getResIds();
        String text = buf.toString();
        for (int i = 0; i < names.length && i < ids.length; i++) {
            String name = names[i];
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            int start = text.indexOf(name);
            while (start >= 0) {
                Drawable d = context.getResources().getDrawable(ids[i]);
                int w = width <= 0 ? d.getIntrinsicWidth() : width;
                int h = height <= 0 ? d.getIntrinsicHeight() : height;
                d.setBounds(0, 0, w, h);
                buf.setSpan(new ImageSpan(d, verticalAlignment), start, start + name.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hadChanges = true;
                start = text.indexOf(name, start + name.length());
            }
        }
        return hadChanges;
    }
}
