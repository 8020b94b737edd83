package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.GraffitiTabActivity;

/**
 * "Cancel" button of the graffiti screen: closes it without a picture.
 */
public class CancelClickListener6 implements View.OnClickListener {
    final GraffitiTabActivity activity;

    public CancelClickListener6(GraffitiTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
