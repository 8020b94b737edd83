package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Tapping the picture of the graffiti preview closes the preview.
 */
public class PreviewClickListener implements View.OnClickListener {
    final Activity activity;

    public PreviewClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
