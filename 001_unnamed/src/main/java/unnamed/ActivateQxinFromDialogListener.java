/*
 * Dialog button handler that records a report event stamped with the current time, then opens the
 * wireless settings screen from the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

final class ActivateQxinFromDialogListener implements DialogInterface.OnClickListener {
    final Context context;

    ActivateQxinFromDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The event is recorded before the settings screen opens, whichever button was pressed.
        ReportSettings.getInstance().recordEvent(10175, ReportKey.ACTIVATEQXIN_FROM_DIALOG, 1, (new Date()).getTime(), false);
        ActivityLauncher.openWirelessSettings(this.context);
    }
}
