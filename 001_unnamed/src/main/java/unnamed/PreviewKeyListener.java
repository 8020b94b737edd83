/*
 * Closes the preview popup on any key event, down or up, and returns false so the key is not
 * consumed and normal key handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.tencent.qqphonebook.component.customcall.ui.CustomCallPreviewActivity;

/** 预览界面按键监听器 */
public class PreviewKeyListener implements View.OnKeyListener {
    final CustomCallPreviewActivity activity;
    
    public PreviewKeyListener(CustomCallPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        CustomCallPreviewActivity.invokeDismissPopup(activity);
        return false;
    }
}
