/*
 * Click listener that forwards every click on its view to the guide activity's delayedDismiss,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.FirstGuideActivity;

public class GuideClickListener implements View.OnClickListener {

    final FirstGuideActivity activity;

    public GuideClickListener(FirstGuideActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.delayedDismiss();
    }

}
