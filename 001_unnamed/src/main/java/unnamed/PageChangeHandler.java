/*
 * Keeps the page-indicator dots in step with the TabToolItemManager scroll layout, reading its
 * fields directly.
 */
package unnamed;

import android.widget.ImageView;
import com.tencent.qqphonebook.R;

class PageChangeHandler implements ScrollRangeListener
{
    final TabToolItemManager owner;

    PageChangeHandler(TabToolItemManager owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onScrolled(int t, int o)
    {
        // Dot t is reset to the unselected image and dot o gets the theme's selected image.
        // pageItemIndex returns its first argument, and getChildAt gives null for an index outside
        // the indicator, so a missing dot is skipped.
        int pageIndex = owner.pageItemIndex(t, owner.scrollLayout.getChildCount());
        ImageView iv = (ImageView) owner.pageIndicator.getChildAt(pageIndex);
        if (iv != null)
        {
            iv.setImageResource(R.drawable.page_circle_unselected);
        }
        pageIndex = owner.pageItemIndex(o, owner.scrollLayout.getChildCount());
        iv = (ImageView) owner.pageIndicator.getChildAt(pageIndex);
        if (iv != null)
        {
            iv.setImageResource(ThemeResources.getThemeResourceId(owner.activity,
                    R.attr.page_circle_selected));
        }
    }
}
