/*
 * Padding sizes in pixels, converted from fixed dp values with the application context when the
 * class first loads. The application context must therefore already be set before any of these
 * constants is first read.
 */
package unnamed;

public class PaddingConstants {
    public static final int PAD_TINY = ActivityLauncher.dpToPx(AppContext.context, 3.0F);
    public static final int PAD_SMALL = ActivityLauncher.dpToPx(AppContext.context, 5.0F);
    public static final int PAD_MEDIUM = ActivityLauncher.dpToPx(AppContext.context, 10.0F);
    public static final int PAD_LARGE = ActivityLauncher.dpToPx(AppContext.context, 13.0F);
    public static final int PAD_XLARGE = ActivityLauncher.dpToPx(AppContext.context, 33.0F);
    public static final int PAD_XXLARGE = ActivityLauncher.dpToPx(AppContext.context, 75.0F);
}
