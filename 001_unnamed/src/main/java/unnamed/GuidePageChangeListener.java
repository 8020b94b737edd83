/*
 * Keeps the guide's page indicator in step with scrolling. When the page changes, the previous
 * indicator child gets the plain mark and the current one the selected mark.
 */
package unnamed;

import android.widget.ImageView;

import com.tencent.qqphonebook.ui.FirstGuideActivity;
import com.tencent.qqphonebook.R;

public class GuidePageChangeListener implements ScrollOffsetListener {

    final FirstGuideActivity activity;

    public GuidePageChangeListener(FirstGuideActivity activity) {

        this.activity = activity;
    }

    // 标志当前的位置
    @Override
    public void onScrolled(int preScreenId, int curScreenId) {

        // getChildAt gives null for an index outside the indicator row, so at the edges either
        // step is skipped; the children are cast to ImageView.
        ImageView oldImageView = (ImageView) FirstGuideActivity
                .getIndicatorLayout(activity).getChildAt(preScreenId);

        if (oldImageView != null) {

            oldImageView.setImageResource(R.drawable.guide_mark);
        }

        ImageView newImageView = (ImageView) FirstGuideActivity
                .getIndicatorLayout(activity).getChildAt(curScreenId);

        if (newImageView != null) {

            newImageView.setImageResource(R.drawable.guide_mark_selected);
        }
    }

}
