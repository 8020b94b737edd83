package unnamed;

import android.app.Activity;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.GraffitiActivity;
import com.tencent.qqphonebook.ui.msg.GraffitiDrawActivity;
import com.tencent.qqphonebook.ui.msg.GraffitiTabActivity;

/**
 * "Use" button of the graffiti screen: saves what the tab in front holds, the handwriting or the
 * drawing; the tab's save thread returns the picture and closes the screen.
 */
public class ConfirmClickListener implements View.OnClickListener {
    final GraffitiTabActivity activity;

    public ConfirmClickListener(GraffitiTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity current = activity.getCurrentActivity();
        if (current instanceof GraffitiActivity) {
            ((GraffitiActivity) current).saveGraffiti();
        } else if (current instanceof GraffitiDrawActivity) {
            ((GraffitiDrawActivity) current).saveDrawing();
        }
    }
}
