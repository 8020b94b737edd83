package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a title bar: closes its screen.
 */
public class BackListener implements View.OnClickListener {
    final Activity activity;

    public BackListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
