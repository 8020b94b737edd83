/*
 * Handles the confirm dialog of the preview screen: only the positive button starts the activity's
 * update task, and the negative, neutral or any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.customcall.ui.CustomCallPreviewActivity;

/** 确认启用来电秀对话框监听器 */
public class PreviewDialogClickListener implements DialogInterface.OnClickListener {
    
    final CustomCallPreviewActivity activity;
    
    public PreviewDialogClickListener(CustomCallPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            CustomCallPreviewActivity.invokeRunUpdateTask(activity);
        }
    }
}
