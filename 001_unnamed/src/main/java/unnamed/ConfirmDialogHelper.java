/*
 * Shows a two-button message dialog whose positive button opens the wireless settings screen
 * through OperatorCaptureSettingsConfirmListener.
 */
package unnamed;

import android.content.Context;
import com.tencent.qqphonebook.R;

public final class ConfirmDialogHelper
{
    public static void showConfirmDialog(Context context)
    {
        // A null context is ignored, because the dialog text is read from it and the listener
        // keeps it for launching settings.
        if (context != null)
        {
            DialogUtil.showMessageDialog(
                    context,
                    context.getString(R.string.setting_title_setting),
                    context.getString(R.string.operator_capture_prompt_text2),
                    R.string.operator_capture_enter_wireless_setting,
                    R.string.operator_capture_cancel,
                    new OperatorCaptureSettingsConfirmListener(context));
        }
    }
}
