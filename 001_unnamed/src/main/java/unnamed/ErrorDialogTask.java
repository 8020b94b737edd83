/*
 * Reports a send error for the controller. The error code chooses either a short toast, which also
 * resets the controller, or a one-button dialog. Codes -1 to -3 format their texts with the string
 * resource messageResId.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.Toast;

class ErrorDialogTask implements Runnable {

    final MessageSendController controller;

    final int messageResId;

    final int errorCode;

    ErrorDialogTask(MessageSendController controller, int messageResId, int errorCode) {
        this.controller = controller;
        this.messageResId = messageResId;
        this.errorCode = errorCode;
    }

    public void run() {
        Resources resources = controller.context.getResources();
        String detail = resources.getString(messageResId);
        String title = null;
        String message = null;
        switch (errorCode) {
            default:
                // Any code other than -1 to -4 throws; for example, errorCode 5 gives the message
                // "unknown error 5".
                throw new IllegalArgumentException((new StringBuilder()).append("unknown error ").append(errorCode).toString());

            // This path returns early, so no dialog is shown, and the controller is reset.
            case -1:
                String toastText = resources.getString(2131165404, new Object[] {
                    detail
                });
                Toast.makeText(controller.context, toastText, Toast.LENGTH_SHORT).show();
                controller.reset();
                return;

            case -2:
                title = resources.getString(2131165402, new Object[] {
                    detail
                });
                message = resources.getString(2131165404, new Object[] {
                    detail
                });
                break;

            case -3:
                title = resources.getString(2131165400, new Object[] {
                    detail
                });
                message = resources.getString(2131165401, new Object[] {
                    detail
                });
                break;

            // Code -4 uses fixed texts and ignores the detail string.
            case -4:
                title = resources.getString(2131165405);
                message = resources.getString(2131165406);
                break;
        }
        // Both dialog texts come from the matching case; the single button's label is a fixed
        // resource, and the remaining arguments are null.
        DialogUtil.showButtonDialog(controller.context, title, message, resources.getString(2131166267), null, null);
    }
}
