/*
 * Resolves a theme attribute of a context into a drawable or a resource id. resolveThemeAttribute
 * does the lookup, following references, and returns null when the theme lacks the attribute.
 * Callers turn null into a null drawable or an id of 0.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ThemeResources {

    public static Drawable getThemeDrawable(Context context, int attrId) {
        Drawable retValue = null;
        TypedValue resolvedValue = resolveThemeAttribute(context, attrId);
        if (resolvedValue != null) {
            // String values are loaded as drawable resources by their resource id. The four colour
            // types become a ColorDrawable of that colour. Any other type is logged and gives
            // null.
            switch (resolvedValue.type) {
                case TypedValue.TYPE_STRING:
                    retValue = context.getResources().getDrawable(resolvedValue.resourceId);
                    break;
                case TypedValue.TYPE_INT_COLOR_ARGB8:
                case TypedValue.TYPE_INT_COLOR_ARGB4:
                case TypedValue.TYPE_INT_COLOR_RGB8:
                case TypedValue.TYPE_INT_COLOR_RGB4:
                    retValue = new ColorDrawable(resolvedValue.data);
                    break;
                default:
                    Logger.w("ThemeResourceUtil", "getAttributeDrawable() type not process: "
                            + resolvedValue.type);
                    break;
            }
        }
        return retValue;
    }

    public static int getThemeResourceId(Context context, int attrId) {
        int resourceId = 0;
        TypedValue resolvedValue = resolveThemeAttribute(context, attrId);
        if (resolvedValue != null) {
            resourceId = resolvedValue.resourceId;
        }
        return resourceId;
    }

    /**
     * The two flags pick one of four attribute ids: important and locked, important only, locked
     * only, or neither.
     */
    public static Drawable getThemeDrawableByState(Context context, boolean important,
            boolean locked) {
        int attrId = important ? (locked ? 2130772015
                : 2130772017) : (locked ? 2130772016 : 2130772018);
        return getThemeDrawable(context, attrId);
    }

    /**
     * Only important affects the chosen attribute; normal is ignored.
     */
    public static Drawable getThemeDrawableAlt(Context context, boolean important, boolean normal) {
        int attrId = important ? 2130772019
                : 2130772020;
        return getThemeDrawable(context, attrId);
    }

    public static TypedValue resolveThemeAttribute(Context context, int attrId) {
        TypedValue outValue = new TypedValue();
        Theme theme = context.getTheme();
        // Passing true follows references, so outValue holds the final value rather than a link to
        // another attribute.
        boolean resolvedAttribute = theme.resolveAttribute(attrId, outValue, true);
        return resolvedAttribute ? outValue : null;
    }
}
