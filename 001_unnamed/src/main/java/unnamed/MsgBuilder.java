package unnamed;

import android.content.Context;
import android.net.Uri;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.List;

/**
 * What is being composed outside the compose screen (quick reply, background send, forwarding,
 * the attach menu): recipients, thread, route and attachment. Text is sent through the SMS compose
 * model, which stores each message as queued and hands it to the engine.
 */
public class MsgBuilder {
    private final SmsComposeModel smsModel;
    private List recipients = new ArrayList();
    private Id threadId;

    // route: sessions of the recipients on the smart route, or qxin-only / sms-only
    private List routeSessions;
    private boolean qxinOnly;
    private boolean smsOnly;

    private boolean attachHandled;
    private boolean mmsMode;
    private String subject;
    private Uri messageUri;
    private Uri imageUri;
    private byte attachmentType;
    private String attachmentId;
    private boolean forwardAttachment;
    private boolean forwardQxinImage;
    private CharSequence text;

    public MsgBuilder(Context context, ComposeCallback callback) {
        smsModel = new SmsComposeModel(context, callback, MatchStrategy.getEngine());
    }

    public void setRecipients(List list) {
        recipients = list != null ? new ArrayList(list) : new ArrayList();
    }

    public List<String> getRecipientNumbers() {
        return recipients;
    }

    public boolean isSingleRecipient() {
        return recipients.size() == 1;
    }

    public void setThreadId(Id id) {
        threadId = id;
    }

    public Id getThreadId() {
        return threadId;
    }

    public void send(String text) {
        send(-1, text);
    }

    /** Sends text to the recipients on the given SIM slot (-1 for the default one). */
    public void send(int simSlot, String text) {
        if (text == null && this.text != null) {
            text = this.text.toString();
        }
        smsModel.setItems(new ArrayList(recipients));
        smsModel.setThreadId(threadId);
        smsModel.setText(text);
        smsModel.insertText(simSlot, text);
    }

    /** Text sent by send(null). */
    public void setText(CharSequence text) {
        this.text = text;
    }

    /** Clears the recipients, thread and text before they are set again. */
    public void reset() {
        recipients = new ArrayList();
        threadId = null;
        text = null;
    }

    public void setRoute(List sessions, boolean qxinOnly, boolean smsOnly) {
        this.routeSessions = sessions;
        this.qxinOnly = qxinOnly;
        this.smsOnly = smsOnly;
    }

    /** Net (micro) messages may be used unless the route is system SMS only. */
    public boolean isNetMsgEnabled() {
        return !smsOnly;
    }

    /** The conversation goes as micro messages: qxin-only route, or a qxin (group) thread. */
    public boolean isMicroMsg() {
        return qxinOnly || (!smsOnly && threadId != null && threadId.isGroup());
    }

    public void setAttachHandled(boolean handled) {
        attachHandled = handled;
    }

    public void setMmsMode(boolean mms) {
        mmsMode = mms;
    }

    public void setSubject(String subject, boolean notify) {
        this.subject = subject;
        if (notify) {
            updateSubjectView();
        }
    }

    /** Puts the subject into the composed text, where it is shown and sent. */
    public void updateSubjectView() {
        if (subject != null) {
            smsModel.setText(subject);
        }
    }

    public void setMessageUri(Uri uri) {
        messageUri = uri;
        smsModel.setUri(uri);
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Uri getMessageUri() {
        return messageUri;
    }

    public void setAttachmentType(byte type) {
        attachmentType = type;
    }

    public void setAttachmentId(String id) {
        attachmentId = id;
    }

    public void setForwardAttachment(boolean forward) {
        forwardAttachment = forward;
    }

    public void setForwardQxinImage(boolean forward) {
        forwardQxinImage = forward;
    }
}
