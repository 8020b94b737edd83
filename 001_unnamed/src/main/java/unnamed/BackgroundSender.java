/*
 * Sends one text message to a set of addresses and returns a status code: -100 when there are no
 * addresses, -1000 when no conversation matches them, and 0 once sending has started. The SMS path
 * sends at once on the caller's thread. The other path lets a MessageRouteController pick the
 * route, and a SendTimeoutHandler on a private looper thread sends after a delay and then quits
 * that thread. The content and subscription fields are stored first, so sendPendingMessage can
 * read them later from either path.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.List;

public class BackgroundSender {

    private MsgBuilder msgSender;
    private MessageRouteController sendJob;
    private int subscriptionId;
    private String content;
    private boolean useSubscription;
    /**
     * ConvUpdateCallback is passed to MsgBuilder and pushes the sent messages into the cached
     * conversations.
     */
    ComposeCallback callback = new ConvUpdateCallback(this);

    public int sendMessagesInBackground(final Context ctx, List addresses, String content,
                                                   boolean useSubscription, int subscriptionId, boolean isSms) {
        if (addresses == null || addresses.size() == 0) {
            return -100;
        }

        // Stored for the delayed send, which runs 15 seconds after this method has returned.
        this.subscriptionId = subscriptionId;
        this.content = content;
        this.useSubscription = useSubscription;

        // This looper thread is left running on the -1000 path, because only the timeout handler
        // or the SMS send path quits it.
        final HandlerThread thread = new HandlerThread("sendMsgInBackground");
        thread.start();
        Handler handler = new SendTimeoutHandler(this, thread.getLooper(), thread);

        msgSender = new MsgBuilder(ctx, callback);

        Id id = MatchStrategy.getInstance().findConvByIds(addresses);
        if (id == null) {
            return -1000;
        } else {
            msgSender.setRecipients(addresses);
            msgSender.setThreadId(id);
        }
        if (!isSms) {
            sendJob = new MessageRouteController(handler);
            sendJob.setComposeView(msgSender);
            sendJob.registerListener();

            boolean shouldUseSmsProtocol = sendJob.shouldUseSystemSms(id);
            sendJob.updateRoute(1, shouldUseSmsProtocol, false);
            // the message is sent when the handler fires after the delay
            handler.sendEmptyMessageDelayed(200, 15000);
        } else {
            sendPendingMessage();
            thread.getLooper().quit();
        }

        return 0;
    }

    private void sendPendingMessage() {
        // The subscription id is used only when useSubscription was passed as true.
        if (!useSubscription) {
            msgSender.send(content);
        } else {
            msgSender.send(subscriptionId, content);
        }
    }

    /**
     * Only SendTimeoutHandler calls this, on message 200, and only the non-SMS branch posts that
     * message, so sendJob has been set by then.
     */
    final void finishSend() {
        sendPendingMessage();
        sendJob.unregisterListener();
    }
}
