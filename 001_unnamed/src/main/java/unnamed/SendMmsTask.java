/*
 * Sends the controller's MMS. It resolves the thread once and lets prepareSend decide whether to
 * stop and whether the image needs resizing. It then tells the callback and either sends directly
 * or resizes the image first.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import com.android.mms.MessageUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

class SendMmsTask implements Runnable {

    final MessageSendController controller;

    final ArrayList recipients;

    SendMmsTask(MessageSendController messagesendcontroller, ArrayList arraylist) {
        controller = messagesendcontroller;
        recipients = arraylist;
    }

    public void run() {
        if (controller.threadId == null) controller.threadId = controller.conversation.findConvByNames(recipients);
        Logger.e("sendmms", (new StringBuilder()).append("ready to send mms threadID=").append(controller.threadId).toString());
        Uri uri = controller.imageUri;
        // prepareSend sets this flag to stop the send; the callback then receives a null
        // persister, and nothing is sent.
        AtomicBoolean stopped = new AtomicBoolean();
        boolean needsResize = controller.prepareSend(stopped);
        if (stopped.get()) controller.callback.onRecipientsChanged(controller.threadId, false, null); else {
            controller.callback.onRecipientsChanged(controller.threadId, false, controller.providePersister(recipients));
            // Without a resize, the send runs on this thread. Otherwise resizeImageAsync works on
            // the image uri read before prepareSend and reports to the controller through a
            // main-looper handler.
            if (!needsResize) controller.sendMms(controller.simSlotPos);
            else MessageUtils.resizeImageAsync(controller.context, uri, new Handler(controller.context.getMainLooper()), controller, false);
        }
    }
}
