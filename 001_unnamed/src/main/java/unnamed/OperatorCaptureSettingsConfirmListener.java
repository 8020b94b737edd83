/*
 * Dialog click handler that opens the wireless settings for the stored context when the positive
 * button is pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class OperatorCaptureSettingsConfirmListener implements
        DialogInterface.OnClickListener
{
    final Context context;

    OperatorCaptureSettingsConfirmListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Negative and any other button values do nothing here.
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                ActivityLauncher.openWirelessSettings(context);
            break;
        }
    }
}
