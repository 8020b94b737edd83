package unnamed;

import android.content.res.Resources;
import android.widget.Toast;

class ErrorDialogTask implements Runnable {

    final MessageSendController controller;

    final int messageResId;

    final int errorCode;

    ErrorDialogTask(MessageSendController messagesendcontroller, int i, int j) {
        controller = messagesendcontroller;
        messageResId = i;
        errorCode = j;
    }

    public void run() {
        Resources resources = controller.context.getResources();
        String s = resources.getString(messageResId);
        String s1 = null;
        String s2 = null;
        // The message resource is fetched before the switch, so an unknown code still fails only
        // after that lookup; any code outside -1..-4 throws.
        switch (errorCode) {
            default:
                throw new IllegalArgumentException((new StringBuilder()).append("unknown error ").append(errorCode).toString());

            // Code -1 shows a toast and resets the controller instead of opening a dialog.
            case -1:
                String s3 = resources.getString(2131165404, new Object[] {
                    s
                });
                Toast.makeText(controller.context, s3, Toast.LENGTH_SHORT).show();
                controller.reset();
                return;

            case -2:
                s1 = resources.getString(2131165402, new Object[] {
                    s
                });
                s2 = resources.getString(2131165404, new Object[] {
                    s
                });
                break;

            case -3:
                s1 = resources.getString(2131165400, new Object[] {
                    s
                });
                s2 = resources.getString(2131165401, new Object[] {
                    s
                });
                break;

            case -4:
                s1 = resources.getString(2131165405);
                s2 = resources.getString(2131165406);
                break;
        }
        // Codes -2 to -4 end here with a title, a message and one button; the two trailing nulls
        // pass no listener.
        DialogUtil.showButtonDialog(controller.context, s1, s2, resources.getString(2131166267), null, null);
    }
}
