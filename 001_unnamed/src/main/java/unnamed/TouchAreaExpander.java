/*
 * Widens the tap area of the font preview's resetText by 10 dp on every side by installing a
 * TouchDelegate on targetView.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.tencent.qqphonebook.ui.setting.view.FontMarkView;

public class TouchAreaExpander implements Runnable {

    final FontMarkView fontMarkView;
    final View targetView;

    public TouchAreaExpander(FontMarkView preview, View view) {
        this.fontMarkView = preview;
        targetView = view;
    }

    @Override
    public void run() {
        Rect touchDelegateBounds = new Rect();
        // getHitRect gives bounds in the parent's coordinates, so targetView must be resetText's
        // parent, and resetText must already be laid out.
        fontMarkView.resetText.getHitRect(touchDelegateBounds);
        int expand_pixels = ActivityLauncher.dpToPx(fontMarkView.getContext(),
                10.0f);

        // Example: at 2 px per dp this expands by 20 px, so a 100 by 40 rect becomes 140 by 80.
        touchDelegateBounds.top -= expand_pixels;
        touchDelegateBounds.bottom += expand_pixels;
        touchDelegateBounds.left -= expand_pixels;
        touchDelegateBounds.right += expand_pixels;

        targetView.setTouchDelegate(new TouchDelegate(touchDelegateBounds,
                fontMarkView.resetText));
    }

}
