/*
 * Closes the preview popup on any touch event and returns false, so the touch is not consumed and
 * the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.component.customcall.ui.CustomCallPreviewActivity;

/** 预览界面触摸监听器 */
public class PreviewTouchListener implements View.OnTouchListener {
    final CustomCallPreviewActivity activity;
    
    public PreviewTouchListener(CustomCallPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        CustomCallPreviewActivity.invokeDismissPopup(activity);
        return false;
    }
}
