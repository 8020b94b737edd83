/*
 * Static helpers: one builds a slow leftward slide for content wider than the screen, and the
 * other maps an id and a state to one of two integer values.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class ToolViewHelper
{
    /**
     * A 50 dp slack in pixels, computed once from the application context.
     */
    private static final int OFFSCREEN_MARGIN = ActivityLauncher.dpToPx(
            AppContext.context, 50.0f);

    public static Animation createSlideAnimation(int draggableWidth)
    {
        Animation ani = null;
        // Negative when the content is wider than the screen. Example: a screen of 480, content of
        // 600 and a margin of 75 px give -120, which is below -75, so a slide of 120 px to the
        // left is built. Content of 520 gives -40, so no animation is built and the method returns
        // null.
        int translateDist = AppContext.getScreenWidth()
                - draggableWidth;
        if (translateDist < -OFFSCREEN_MARGIN)
        {
            TranslateAnimation slide = new TranslateAnimation(0.0f,
                    translateDist,
                    0.0f, 0.0f);
            // The slide lasts 30 seconds.
            slide.setDuration(30000);
            slide.setFillAfter(true);// 让设置的属性在动画结束后保留结束时的状态
            ani = slide;
        }
        return ani;
    }

    /**
     * Ids are grouped so that each group shares an icon value and an invalid value. Id 1 and any
     * unlisted id keep the default icon value but differ in the invalid value. State 1 returns the
     * invalid value and every other state the icon value; for example, id 19 with state 0 gives
     * the same result as id 2.
     */
    public static int getIconResId(int id, int state)
    {
        int icon = 2130838414;
        int invalid_icon;
        switch (id)
        {
            case 1:
                invalid_icon = 2130837700;
            break;
            case 2:
            case 3:
            case 19:
                icon = 2130838410;
                invalid_icon = 2130837696;
            break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 20:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                icon = 2130838411;
                invalid_icon = 2130837697;
            break;
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 27:
            case 28:
            case 29:
                icon = 2130838413;
                invalid_icon = 2130837699;
            break;
            case 21:
            case 30:
            case 31:
            case 32:
                icon = 2130838412;
                invalid_icon = 2130837698;
            break;
            default:
                invalid_icon = 2130837649;
            break;
        }

        int resId = icon;
        switch (state)
        {
            case 1:
                resId = invalid_icon;
            break;
        }
        return resId;
    }
}
