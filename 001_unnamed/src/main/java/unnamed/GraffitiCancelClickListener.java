package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.GraffitiTabActivity;

/**
 * "Cancel" button of the graffiti screen: closes it without a picture.
 */
public class GraffitiCancelClickListener implements View.OnClickListener {
    final GraffitiTabActivity activity;

    public GraffitiCancelClickListener(GraffitiTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
