package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Only the positive button does anything. Any other button just lets the dialog close.
 */
final class ConfirmDialogListener2 implements
        DialogInterface.OnClickListener
{
    final Context context;

    ConfirmDialogListener2(Context context)
    {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                ActivityLauncher.openWirelessSettings(context);
            break;
        }
    }
}
